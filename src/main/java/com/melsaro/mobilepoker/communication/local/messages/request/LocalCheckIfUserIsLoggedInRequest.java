/*
 * Builds a payload-free local request of type LOCAL_CHECK_IF_USER_IS_LOGGED_IN that asks whether a
 * user session is active.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.model.BaseObject;

public class LocalCheckIfUserIsLoggedInRequest extends LocalMessageRequest {
    public LocalCheckIfUserIsLoggedInRequest(ResponseType type, BaseObject data) {
        super(type, data);
    }

    /**
     * The data is null and the concrete class is returned, so callers get the specific request
     * type.
     */
    public static LocalCheckIfUserIsLoggedInRequest create() {
        return new LocalCheckIfUserIsLoggedInRequest(ResponseType.LOCAL_CHECK_IF_USER_IS_LOGGED_IN, null);
    }
}
