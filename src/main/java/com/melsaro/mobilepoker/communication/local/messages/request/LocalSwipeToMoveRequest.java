/*
 * Builds the local request that turns swiping between tables on or off, pairing
 * LOCAL_TABLE_SWIPE_STATUS_MESSAGE with a payload holding one flag.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalSwipeToMoveData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.model.BaseObject;

/**
 * Turns moving between tables by swiping on or off.
 */
public class LocalSwipeToMoveRequest extends LocalMessageRequest {
    private LocalSwipeToMoveRequest(ResponseType type, BaseObject data) {
        super(type, data);
    }

    public static LocalMessageRequest create(boolean enabled) {
        // The type is LOCAL_TABLE_SWIPE_STATUS_MESSAGE, so receivers must listen for that
        // constant.
        return new LocalSwipeToMoveRequest(ResponseType.LOCAL_TABLE_SWIPE_STATUS_MESSAGE, new LocalSwipeToMoveData(enabled));
    }
}
