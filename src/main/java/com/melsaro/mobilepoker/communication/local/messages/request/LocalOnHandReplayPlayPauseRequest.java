/*
 * Builds the request that plays or pauses the hand replay, typed
 * LOCAL_HAND_REPLAY_PLAY_PAUSE_MESSAGE, with no payload.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.model.BaseObject;

/**
 * Plays or pauses the hand replay; carries no payload.
 */
public class LocalOnHandReplayPlayPauseRequest extends LocalMessageRequest {
    private LocalOnHandReplayPlayPauseRequest(ResponseType type, BaseObject data) {
        super(type, data);
    }

    public static LocalMessageRequest create() {
        // The same request serves both play and pause, and the data is null.
        return new LocalOnHandReplayPlayPauseRequest(ResponseType.LOCAL_HAND_REPLAY_PLAY_PAUSE_MESSAGE, null);
    }
}
