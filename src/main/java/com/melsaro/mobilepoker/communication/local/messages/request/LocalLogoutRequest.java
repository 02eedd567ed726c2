/*
 * Builds a payload-free local request of type LOCAL_LOGOUT. The type alone tells handlers that the
 * session should end.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.model.BaseObject;

public class LocalLogoutRequest extends LocalMessageRequest {
    public LocalLogoutRequest(ResponseType type, BaseObject data) {
        super(type, data);
    }

    /**
     * The data is null, so the request carries no user or session detail.
     */
    public static LocalMessageRequest create() {

        return new LocalLogoutRequest(ResponseType.LOCAL_LOGOUT, null);
    }
}
