/*
 * Builds the request that skips the hand replay to its next step, typed
 * LOCAL_HAND_REPLAY_SKIP_NEXT_MESSAGE, with no payload.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.model.BaseObject;

/**
 * Skips to the next step of the hand replay; carries no payload.
 */
public class LocalOnHandReplaySkipNextRequest extends LocalMessageRequest {
    private LocalOnHandReplaySkipNextRequest(ResponseType type, BaseObject data) {
        super(type, data);
    }

    public static LocalMessageRequest create() {
        // Passes null as data, so receivers act on the type alone.
        return new LocalOnHandReplaySkipNextRequest(ResponseType.LOCAL_HAND_REPLAY_SKIP_NEXT_MESSAGE, null);
    }
}
