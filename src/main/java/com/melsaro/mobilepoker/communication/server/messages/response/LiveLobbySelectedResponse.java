package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbySelectedData;

/**
 * The waiting list of the table the player has open.
 */
public class LiveLobbySelectedResponse extends MessageResponse {

    @JsonProperty("Data")
    private LiveLobbySelectedData data;

    public LiveLobbySelectedData getData() {
        return data;
    }
}
