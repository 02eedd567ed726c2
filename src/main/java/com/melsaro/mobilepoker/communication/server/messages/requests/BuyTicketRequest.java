/*
 * Builds the ticket purchase message. create is the only entry point, the private constructor
 * stamps the BUY_TICKET type, and the ticket id goes out under "IdTicket" as given, with no check
 * here.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Buys a tournament ticket of the shop.
 */
public class BuyTicketRequest extends MessageRequest {

    @JsonProperty("IdTicket")
    private final int ticketId;

    private BuyTicketRequest(int ticketId) {
        super(RequestType.BUY_TICKET.getValue());
        this.ticketId = ticketId;
    }

    public static MessageRequest create(int ticketId) {
        return new BuyTicketRequest(ticketId);
    }
}
