/*
 * Holds a server reply whose JSON "Data" object Jackson reads into one LiveLobbyTournamentData,
 * returned unchanged by getData.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbyTournamentData;

/**
 * A live lobby change of one tournament.
 */
public class LiveLobbyTournamentResponse extends MessageResponse {

    /**
     * Has no initializer, so it stays null if the reply lacks "Data".
     */
    @JsonProperty("Data")
    private LiveLobbyTournamentData data;

    public LiveLobbyTournamentData getData() {
        return data;
    }
}
