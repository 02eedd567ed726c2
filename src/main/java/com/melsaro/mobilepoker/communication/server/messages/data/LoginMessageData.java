package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * The login payload. With SECURITY_CODE the username is the e-mail and the password is the mailed
 * code.
 */
public class LoginMessageData extends BaseObject implements Serializable {

    /**
     * How the password is to be checked; sent by name.
     */
    public enum LoginType {
        PASSWORD,
        SECURITY_CODE
    }

    @JsonProperty("Username")
    private String username;

    @JsonProperty("Password")
    private String password;

    @JsonProperty("LoginType")
    private LoginType loginType;

    public LoginMessageData(String username, String password, LoginType loginType) {
        this.username = username;
        this.password = password;
        this.loginType = loginType;
    }
}
