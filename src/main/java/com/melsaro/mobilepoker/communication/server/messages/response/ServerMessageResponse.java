package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.util.List;

/**
 * The envelope of the in-game events, handled one by one in list order.
 */
public class ServerMessageResponse extends MessageResponse {

    @JsonProperty("Data")
    private List<ServerMessageData> data;

    public List<ServerMessageData> getData() {
        return data;
    }

    public void setData(List<ServerMessageData> data) {
        this.data = data;
    }
}
