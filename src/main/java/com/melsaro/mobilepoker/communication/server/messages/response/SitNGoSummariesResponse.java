/*
 * Holds a server reply whose "Data" JSON array Jackson reads into TournamentSummaries entries,
 * kept in array order.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;

import java.util.List;

/**
 * The sit-n-go lobby list.
 */
public class SitNGoSummariesResponse extends MessageResponse {

    @JsonProperty("Data")
    private List<TournamentSummaries> data;

    /**
     * Returns the parsed list itself, or null when "Data" was not sent.
     */
    public List<TournamentSummaries> getData() {
        return data;
    }
}
