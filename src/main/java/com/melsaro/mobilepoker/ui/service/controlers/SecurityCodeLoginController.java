/*
 * Reports the outcome of a security-code login to its callbacks. A login rejection error becomes a
 * failure, and any member-profile message becomes a success.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;

public class SecurityCodeLoginController extends DefaultController<SecurityCodeLoginCallback> {

    @Override
    protected void handleError(ErrorData error) {
        switch (ErrorType.getByValue(error.getErrorCode())) {
            case ACCOUNT_NOT_VERIFIED:
            case LOGIN_CONNECTION_DETECTED_IN_ANOTHER_DEVICE:
            case LOGIN_BLACK_LIST:
            case LOGIN_USER_NOT_FOUND:
            case LOGIN_WRONG_PASSWORD:
            case LOGIN_EMAIL_NOT_CONFIRMED:
            case LOGIN_ACCOUNT_LOCKED:
            case LOGIN_RESTRICTED_ACCOUNT:
            case CONNECTION_FROM_ANOTHER_DEVICE:
                // Any error code not listed in these cases is ignored and produces no callback.
                dispatchData(SecurityCodeLoginCallback::securityCodeLoginFailed);
                break;
        }
    }

    @Override
    protected void handleMemberProfile(MemberProfileMessageData memberProfileMessageData) {
        // Receiving a member profile is taken as proof that the login succeeded; the profile
        // content is not inspected.
        dispatchData(SecurityCodeLoginCallback::securityCodeLoginSuccess);
    }
}
