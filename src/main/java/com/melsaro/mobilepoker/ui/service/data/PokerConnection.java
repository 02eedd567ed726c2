package com.melsaro.mobilepoker.ui.service.data;

import com.melsaro.mobilepoker.communication.server.messages.data.LoginMessageData;

/**
 * The connection and login state of the session: the credentials of the last login, whether the
 * user is logged in, and whether the socket is alive or being reconnected.
 */
public interface PokerConnection {

    /** Any value may be null; null values clear the stored credentials. */
    void setCredentials(String username, String password, LoginMessageData.LoginType loginType);

    /** Never null. */
    Credentials getCredentials();

    /** A login request has gone out; it is a re-login when the socket is being reconnected. */
    void loginStarted();

    void loginFailed();

    void setUserIsLoggedIn(boolean isLoggedIn);

    boolean isUserLoggedIn();

    PokerConnectionImpl.LoginStatus getLoginStatus();

    /** True while a login started during a reconnect is in progress. */
    boolean isReLogin();

    void connectionLost();

    /** The socket is up again; this also ends a reconnect. */
    void connectionRetrieved();

    boolean isConnectionAlive();

    void reconnecting();

    boolean isReconnecting();

    /**
     * The credentials of the last login.
     */
    class Credentials {

        private final String username;
        private final String password;
        private final LoginMessageData.LoginType loginType;

        public Credentials(String username, String password, LoginMessageData.LoginType loginType) {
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
}
