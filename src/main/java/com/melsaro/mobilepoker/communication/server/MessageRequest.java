package com.melsaro.mobilepoker.communication.server;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.model.BaseObject;

/**
 * A request to the server. Its RequestType value goes on the wire as "Type"; a request of type
 * RETROFIT goes over HTTP instead of the web socket.
 */
public class MessageRequest extends BaseObject {

    @JsonProperty("Type")
    private final int messageType;

    protected MessageRequest(int messageType) {
        this.messageType = messageType;
    }

    public int getMessageType() {
        return messageType;
    }
}
