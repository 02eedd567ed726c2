/*
 * Drives the connection lifecycle from error codes and app events. A lost connection, a server
 * disconnect or a network that comes back starts a remote config fetch. When the fetch completes
 * the web socket is opened. A RECONNECTED code then replays the stored login, or reports the
 * connection as back. Connection and login state live in pokerConnection. Results meant for the UI
 * go out as LocalErrorRequest messages with UI error codes through the local message handler.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import android.content.Context;
import android.text.TextUtils;

import com.melsaro.mobilepoker.communication.MessageHandler;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalLoginData;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalErrorRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalLoginRequest;
import com.melsaro.mobilepoker.communication.remoteconfig.RemoteConfig;
import com.melsaro.mobilepoker.communication.remoteconfig.RemoteConfigFetchListener;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.communication.server.websocket.WebSocketClient;
import com.melsaro.mobilepoker.ui.service.data.PokerConnection;
import com.melsaro.mobilepoker.ui.service.data.PokerConnectionImpl;
import com.melsaro.mobilepoker.util.AndroidUtil;

public class PokerConnectionController extends DefaultController<Callback> implements RemoteConfigFetchListener {

    /**
     * CONNECTION_LOST starts a fetch while currentRetry is at most this value, so with 5 the
     * counts 0 through 5 allow six attempts. SOCKET_EXCEPTION reports to the UI once the count
     * reaches 5.
     */
    private static final int RETRY_NUMBER = 5;
    private final PokerConnection pokerConnection;
    private final MessageHandler localMessageHandler;
    /**
     * Makes the socket-exception UI error post only once each time retries run out; RECONNECTED
     * clears it.
     */
    private boolean retryErrorHandled = false;
    private final RemoteConfig remoteConfig;
    /**
     * Counts reconnect fetches started by CONNECTION_LOST or DISCONNECTED_BY_SERVER. Fetches from
     * NETWORK_AVAILABLE are not counted, and only RECONNECTED sets it back to 0.
     */
    private int currentRetry = 0;
    private final Context context;

    public PokerConnectionController(Context context, PokerConnection pokerConnection, MessageHandler messageHandler, MessageHandler localMessageHandler) {
        this.pokerConnection = pokerConnection;
        this.localMessageHandler = localMessageHandler;
        // The controller registers itself as the fetch listener, so onFetchComplete is what opens
        // the socket after each fetchFromRemote.
        this.remoteConfig = new RemoteConfig(this, messageHandler);
        this.context = context;
    }

    @Override
    protected void handleLogin(LocalLoginData loginData) {
        // The credentials are stored before the login starts, so a later RECONNECTED can replay
        // the same username, password and login type.
        pokerConnection.setCredentials(loginData.getUsername(), loginData.getPassword(), loginData.getLoginType());
        pokerConnection.loginStarted();
    }

    @Override
    protected void handleAppReadyToUse() {
        // The user counts as logged in when a non-empty username is stored. The connection is then
        // reported as retrieved.
        final boolean isLoggedIn = !TextUtils.isEmpty(pokerConnection.getCredentials().getUsername());
        pokerConnection.setUserIsLoggedIn(isLoggedIn);
        connectionRetrieved();
    }

    @Override
    protected void handleLogout() {
        // Logout only posts the DISCONNECTED_BY_SERVER_UI code; the connection state is left as it
        // is.
        disconnectedByServer();
    }

    @Override
    public void onFetchComplete() {
        WebSocketClient.connect(remoteConfig);
    }

    @Override
    protected void handleError(ErrorData error) {
        switch (ErrorType.getByValue(error.getErrorCode())) {
            case DISCONNECTED_BY_SERVER:
                // Clearing the credentials and the logged-in flag means the next RECONNECTED
                // reports connection retrieved instead of logging in again.
                pokerConnection.setUserIsLoggedIn(false);
                pokerConnection.setCredentials(null, null, null);
                // falls through: a server disconnect is also handled as a lost connection
            case CONNECTION_LOST:
                // The lost-connection work runs only while the connection is still marked alive. A
                // login that was in progress, and is not a re-login, is marked failed first.
                if (pokerConnection.isConnectionAlive()) {
                    if (pokerConnection.getLoginStatus() == PokerConnectionImpl.LoginStatus.LOGIN_STATUS_IN_PROGRESS && !pokerConnection.isReLogin()) {
                        pokerConnection.loginFailed();
                    }
                    connectionLost();
                }

                // A retry needs an available network and a budget left. Each retry puts
                // pokerConnection into reconnecting, which RECONNECTED later checks.
                if (AndroidUtil.isNetworkAvailable(context) && currentRetry <= RETRY_NUMBER) {
                    pokerConnection.reconnecting();
                    remoteConfig.fetchFromRemote();
                    currentRetry++;
                }
                break;
            case NETWORK_AVAILABLE:
                if(!pokerConnection.isConnectionAlive()) {
                    pokerConnection.reconnecting();
                    remoteConfig.fetchFromRemote();
                }
                break;
            case RECONNECTED:
                // A successful reconnect restores the full retry budget and lets a later run of
                // exhausted retries report its socket error again.
                currentRetry = 0;
                retryErrorHandled = false;
                // Nothing happens unless the reconnect was started by this controller's
                // reconnecting state.
                if (pokerConnection.isReconnecting()) {
                    if (pokerConnection.isUserLoggedIn())
                        localMessageHandler.sendMessage(LocalLoginRequest.create(
                                pokerConnection.getCredentials().getUsername(),
                                pokerConnection.getCredentials().getPassword(),
                                pokerConnection.getCredentials().getLoginType()));
                    else connectionRetrieved();
                }
                break;
            case SOCKET_EXCEPTION:
                // The error is posted at most once per exhausted retry run. Earlier socket
                // exceptions, and later ones after the first post, are silent.
                if (currentRetry >= RETRY_NUMBER && !retryErrorHandled) {
                    retryErrorHandled = true;
                    socketException();
                }
                break;
            case ACCOUNT_NOT_VERIFIED:
            case LOGIN_CONNECTION_DETECTED_IN_ANOTHER_DEVICE:
            case LOGIN_BLACK_LIST:
            case LOGIN_USER_NOT_FOUND:
            case LOGIN_WRONG_PASSWORD:
            case LOGIN_EMAIL_NOT_CONFIRMED:
            case LOGIN_ACCOUNT_LOCKED:
            case LOGIN_RESTRICTED_ACCOUNT:
            case LOGIN_SELF_EXCLUSION:
            case CONNECTION_FROM_ANOTHER_DEVICE:
                // Each listed login rejection only marks the login as failed here; error codes not
                // listed in any case are ignored.
                pokerConnection.loginFailed();
                break;
        }
    }

    private void disconnectedByServer() {
        ErrorData errorData = new ErrorData();
        errorData.setErrorCode(ErrorType.DISCONNECTED_BY_SERVER_UI.getValue());
        localMessageHandler.sendMessage(LocalErrorRequest.create(errorData));
    }

    private void connectionLost() {
        // The connection state is updated before the UI error is sent, so any listener that reads
        // pokerConnection sees it as lost.
        pokerConnection.connectionLost();
        ErrorData errorData = new ErrorData();
        errorData.setErrorCode(ErrorType.CONNECTION_LOST_UI.getValue());
        localMessageHandler.sendMessage(LocalErrorRequest.create(errorData));
    }

    private void connectionRetrieved() {
        // The connection is marked retrieved in pokerConnection before the CONNECTION_RETRIEVED_UI
        // code is sent.
        pokerConnection.connectionRetrieved();
        ErrorData errorData = new ErrorData();
        errorData.setErrorCode(ErrorType.CONNECTION_RETRIEVED_UI.getValue());
        localMessageHandler.sendMessage(LocalErrorRequest.create(errorData));
    }

    private void socketException() {
        ErrorData errorData = new ErrorData();
        errorData.setErrorCode(ErrorType.SOCKET_EXCEPTION_UI.getValue());
        localMessageHandler.sendMessage(LocalErrorRequest.create(errorData));
    }
}
