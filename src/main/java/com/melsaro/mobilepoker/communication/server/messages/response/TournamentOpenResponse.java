/*
 * Holds a server reply whose JSON "Data" object Jackson reads into a single TournamentSummaries,
 * not a list as in the lobby replies.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;

/**
 * A tournament whose table the client must open.
 */
public class TournamentOpenResponse extends MessageResponse {

    @JsonProperty("Data")
    private TournamentSummaries data;

    /**
     * Returns the parsed object, or null when "Data" was missing.
     */
    public TournamentSummaries getData() {
        return data;
    }
}
