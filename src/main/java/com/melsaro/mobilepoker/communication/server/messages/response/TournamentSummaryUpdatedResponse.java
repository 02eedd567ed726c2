/*
 * Holds a server reply whose JSON "Data" object Jackson reads into LiveLobbyTournamentData, the
 * same type the live lobby tournament reply parses.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbyTournamentData;

/**
 * A changed tournament summary, under "TournamentSummaries".
 */
public class TournamentSummaryUpdatedResponse extends MessageResponse {

    @JsonProperty("Data")
    private LiveLobbyTournamentData data;

    /**
     * Returns the parsed object itself, or null when the reply lacked "Data".
     */
    public LiveLobbyTournamentData getData() {
        return data;
    }
}
