/*
 * Toggles the lobby subscription with one boolean; the two named factories fix it to true or
 * false, so callers never pass the flag themselves.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Starts or stops the live updates of the lobby lists.
 */
public class LiveLobbyRequest extends MessageRequest {

    /**
     * Written under the key Subscribe; true starts the updates and false stops them.
     */
    @JsonProperty("Subscribe")
    private final boolean subscribe;

    private LiveLobbyRequest(boolean subscribe) {
        super(RequestType.LIVE_LOBBY.getValue());
        this.subscribe = subscribe;
    }

    public static MessageRequest subscribe() {
        return new LiveLobbyRequest(true);
    }

    public static MessageRequest unsubscribe() {
        return new LiveLobbyRequest(false);
    }
}
