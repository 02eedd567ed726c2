/*
 * Login state and socket state are plain fields with no synchronisation, and they meet in one
 * place. loginStarted copies the reconnecting flag into reLogin, so a re-login is recognised only
 * if reconnecting() ran before loginStarted(). Every end of a login, whether success, failure or
 * logout, clears reLogin, and connectionRetrieved clears reconnecting.
 */
package com.melsaro.mobilepoker.ui.service.data;

import com.melsaro.mobilepoker.communication.server.messages.data.LoginMessageData;

/**
 * The in-memory connection and login state, owned by GameService.
 */
public class PokerConnectionImpl implements PokerConnection {

    public enum LoginStatus {
        LOGIN_STATUS_LOGGED_IN,
        LOGIN_STATUS_LOGGED_OUT,
        LOGIN_STATUS_IN_PROGRESS
    }

    /**
     * Starts as all-null credentials so that getCredentials never returns null. setCredentials
     * replaces the whole object.
     */
    private Credentials credentials = new Credentials(null, null, null);
    private LoginStatus loginStatus = LoginStatus.LOGIN_STATUS_LOGGED_OUT;
    private boolean reLogin;
    /**
     * False until connectionRetrieved is first called.
     */
    private boolean connectionAlive;
    private boolean reconnecting;

    @Override
    public void setCredentials(String username, String password, LoginMessageData.LoginType loginType) {
        credentials = new Credentials(username, password, loginType);
    }

    @Override
    public Credentials getCredentials() {
        return credentials;
    }

    @Override
    public void loginStarted() {
        loginStatus = LoginStatus.LOGIN_STATUS_IN_PROGRESS;
        // For example, connectionLost, reconnecting, then loginStarted gives IN_PROGRESS with
        // reLogin true. If connectionRetrieved ran before loginStarted, reconnecting is already
        // false and reLogin stays false.
        reLogin = reconnecting;
    }

    @Override
    public void loginFailed() {
        loginStatus = LoginStatus.LOGIN_STATUS_LOGGED_OUT;
        reLogin = false;
    }

    @Override
    public void setUserIsLoggedIn(boolean isLoggedIn) {
        loginStatus = isLoggedIn ? LoginStatus.LOGIN_STATUS_LOGGED_IN : LoginStatus.LOGIN_STATUS_LOGGED_OUT;
        reLogin = false;
    }

    @Override
    public boolean isUserLoggedIn() {
        return loginStatus == LoginStatus.LOGIN_STATUS_LOGGED_IN;
    }

    @Override
    public LoginStatus getLoginStatus() {
        return loginStatus;
    }

    @Override
    public boolean isReLogin() {
        return reLogin;
    }

    @Override
    public void connectionLost() {
        // Only the alive flag changes. The login status and the reconnecting flag stay as they
        // were.
        connectionAlive = false;
    }

    @Override
    public void connectionRetrieved() {
        connectionAlive = true;
        reconnecting = false;
    }

    @Override
    public boolean isConnectionAlive() {
        return connectionAlive;
    }

    @Override
    public void reconnecting() {
        reconnecting = true;
    }

    @Override
    public boolean isReconnecting() {
        return reconnecting;
    }
}
