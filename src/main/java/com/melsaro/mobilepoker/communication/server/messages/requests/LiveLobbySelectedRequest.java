/*
 * Sends a LIVE_LOBBY_SELECTED request whose Subscribe flag is always false, since the only factory
 * is unsubscribe.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Stops the live updates of the selected table.
 */
public class LiveLobbySelectedRequest extends MessageRequest {

    /**
     * Kept as a field so the payload has the same Subscribe key as the lobby-wide request, though
     * only false is set here.
     */
    @JsonProperty("Subscribe")
    private final boolean subscribe;

    private LiveLobbySelectedRequest(boolean subscribe) {
        super(RequestType.LIVE_LOBBY_SELECTED.getValue());
        this.subscribe = subscribe;
    }

    public static MessageRequest unsubscribe() {
        return new LiveLobbySelectedRequest(false);
    }
}
