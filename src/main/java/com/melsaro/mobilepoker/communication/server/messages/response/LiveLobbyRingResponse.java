/*
 * Holds a server reply whose JSON "Data" object Jackson reads into one LiveLobbyRingData, returned
 * unchanged by getData.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbyRingData;

/**
 * A live lobby change of one ring table.
 */
public class LiveLobbyRingResponse extends MessageResponse {

    /**
     * Has no initializer, so it stays null if the reply lacks "Data".
     */
    @JsonProperty("Data")
    private LiveLobbyRingData data;

    public LiveLobbyRingData getData() {
        return data;
    }
}
