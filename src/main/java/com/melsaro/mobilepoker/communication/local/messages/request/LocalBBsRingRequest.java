/*
 * Builds a local message request tagged LOCAL_BBS_RING_STATUS that carries no payload, so the
 * response type alone says what is being asked.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.model.BaseObject;

public class LocalBBsRingRequest extends LocalMessageRequest {

    public LocalBBsRingRequest(ResponseType type, BaseObject data) {
        super(type, data);
    }

    /**
     * The data is null, so anything reading this request must rely on the type and not on
     * getData().
     */
    public static LocalMessageRequest create() {
        return new LocalBBsRingRequest(ResponseType.LOCAL_BBS_RING_STATUS, null);
    }
}
