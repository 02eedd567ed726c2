/*
 * Holds a server reply whose "Data" JSON array Jackson reads into a list of Ticket entries.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;

import java.util.List;

/**
 * The player's own tickets.
 */
public class TicketsResponse extends MessageResponse {

    @JsonProperty("Data")
    private List<Ticket> data;

    /**
     * Returns the parsed list itself, or null when the reply carried no "Data".
     */
    public List<Ticket> getTickets() {
        return data;
    }
}
