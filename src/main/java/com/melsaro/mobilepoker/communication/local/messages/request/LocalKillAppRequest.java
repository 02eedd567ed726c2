/*
 * Builds the local request of type LOCAL_KILL_APP, which has no payload.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.model.BaseObject;

/**
 * Asks the service to end the app; carries no payload.
 */
public class LocalKillAppRequest extends LocalMessageRequest {
    private LocalKillAppRequest(ResponseType type, BaseObject data) {
        super(type, data);
    }

    public static LocalMessageRequest create() {
        // The data is null, so receivers must not read a payload from this request.
        return new LocalKillAppRequest(ResponseType.LOCAL_KILL_APP, null);
    }
}
