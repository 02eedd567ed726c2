/*
 * Immutable payload with the username, password and login type entered for a login; the login type
 * reuses the enum of the server's login message data.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.communication.server.messages.data.LoginMessageData;
import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * The credentials and login type of a login started on the login screen.
 */
public class LocalLoginData extends BaseObject implements Serializable {
    private final String username;
    /**
     * Kept as a plain String for the whole life of the object and included in its Serializable
     * state.
     */
    private final String password;
    private final LoginMessageData.LoginType loginType;

    public LocalLoginData(String username, String password, LoginMessageData.LoginType loginType) {
        this.username = username;
        this.password = password;
        this.loginType = loginType;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public LoginMessageData.LoginType getLoginType() {
        return loginType;
    }
}
