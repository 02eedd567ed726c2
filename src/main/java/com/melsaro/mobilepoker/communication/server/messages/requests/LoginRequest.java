/*
 * Builds a LOGIN request by packing the user name, the password or code and the login type into a
 * LoginMessageData, nested under the key Data.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.messages.data.LoginMessageData;

/**
 * Logs in with a password or with a mailed security code.
 */
public class LoginRequest extends MessageRequest {

    @JsonProperty("Data")
    private final LoginMessageData data;

    private LoginRequest(LoginMessageData data) {
        super(RequestType.LOGIN.getValue());
        this.data = data;
    }

    /**
     * The factory passes all three values straight to LoginMessageData; the password argument also
     * carries the security code.
     */
    public static MessageRequest create(String username, String password, LoginMessageData.LoginType loginType) {
        return new LoginRequest(new LoginMessageData(username, password, loginType));
    }
}
