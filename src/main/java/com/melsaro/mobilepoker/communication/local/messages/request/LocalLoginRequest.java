/*
 * Creates a LOCAL_LOGIN request whose LocalLoginData holds nickname, password and login type. The
 * private constructor builds the payload so the factory fixes the type.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalLoginData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.data.LoginMessageData;

public class LocalLoginRequest extends LocalMessageRequest {

    private LocalLoginRequest(ResponseType type, String nickName, String password, LoginMessageData.LoginType loginType) {
        super(type, new LocalLoginData(nickName, password, loginType));
    }

    /**
     * Arguments pass in the same order to LocalLoginData; nickName and password are both Strings,
     * so swapping them compiles without error.
     */
    public static LocalMessageRequest create(String nickName, String password, LoginMessageData.LoginType loginType) {
        return new LocalLoginRequest(ResponseType.LOCAL_LOGIN, nickName, password, loginType);
    }
}
