/*
 * Picks login-related error codes out of server errors and reports them to LoginFailedCallback
 * listeners with the raw code and text. Other error types fall to the empty default branch and are
 * ignored here.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;

public class LoginFailedController extends DefaultController<LoginFailedCallback> {

    @Override
    protected void handleError(ErrorData serverData) {

        switch (ErrorType.getByValue(serverData.getErrorCode())) {
            case LOGIN_BLACK_LIST:
            case LOGIN_USER_NOT_FOUND:
            case LOGIN_WRONG_PASSWORD:
            case LOGIN_EMAIL_NOT_CONFIRMED:
            case LOGIN_CONNECTION_DETECTED_IN_ANOTHER_DEVICE:
            case LOGIN_ACCOUNT_LOCKED:
            case LOGIN_RESTRICTED_ACCOUNT:
            case LOGIN_SELF_EXCLUSION:
            case ACCOUNT_NOT_VERIFIED:
            case CONNECTION_FROM_ANOTHER_DEVICE:
            case DEVICE_USED_WITH_ANOTHER_ACCOUNT:
                // The callback gets the numeric code, not the ErrorType, along with the server's
                // error text.
                dispatchData(callback -> callback.onLoginFailed(serverData.getErrorCode(), serverData.getErrorText()));
                break;
            default:
        }
    }
}
