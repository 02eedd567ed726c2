/*
 * Builds the request that stops the hand replay, typed LOCAL_HAND_REPLAY_STOP_MESSAGE, with no
 * payload.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.model.BaseObject;

/**
 * Stops the hand replay; carries no payload.
 */
public class LocalOnHandReplayStopRequest extends LocalMessageRequest {
    private LocalOnHandReplayStopRequest(ResponseType type, BaseObject data) {
        super(type, data);
    }

    public static LocalMessageRequest create() {
        // Null data, so the type alone carries the request.
        return new LocalOnHandReplayStopRequest(ResponseType.LOCAL_HAND_REPLAY_STOP_MESSAGE, null);
    }
}
