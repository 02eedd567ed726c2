/*
 * Keeps one shared WebSocket built from the remote config and passes its events on to the app.
 * Incoming text goes to MessageHandlerService, each successful open sends a check-in request, and
 * connection changes reach the local message handler as ErrorType codes. connect must run first,
 * because it stores the config that getInstance needs to build a socket. When a disconnect clears
 * the instance, the next getInstance builds a new socket.
 */
package com.melsaro.mobilepoker.communication.server.websocket;

import android.util.Log;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.neovisionaries.ws.client.WebSocketState;
import com.melsaro.mobilepoker.PokerApplication;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalErrorRequest;
import com.melsaro.mobilepoker.communication.remoteconfig.RemoteConfig;
import com.melsaro.mobilepoker.communication.server.messages.requests.CheckinRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.services.MessageHandlerService;
import com.melsaro.mobilepoker.util.LoggingUtil;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class WebSocketClient {
    private static final String TAG = "WebSocketClient";

    /**
     * Volatile so the double-checked read in getInstance never sees a half-built socket.
     */
    private static volatile WebSocket INSTANCE;

    private static volatile RemoteConfig remoteConfig;

    /**
     * The socket whose connect has been started. Its state stays CREATED until the connect thread
     * runs, so the state alone does not show that it is already connecting.
     */
    private static volatile WebSocket connectStarted;

    /**
     * If create fails and returns null, INSTANCE stays null and the next call tries again, so
     * callers must handle null.
     */
    public static WebSocket getInstance() {
        if (INSTANCE == null) {
            synchronized (WebSocketClient.class) {
                if (INSTANCE == null) {
                    INSTANCE = create();
                }
            }
        }
        return INSTANCE;
    }

    public static void connect(RemoteConfig remoteConfig) {
        try {
            WebSocketClient.remoteConfig = remoteConfig;

            // A closed or closing socket is discarded here, so the getInstance calls below build a
            // new one from the config stored just above.
            if (getInstance().getState() == WebSocketState.CLOSED || getInstance().getState() == WebSocketState.CLOSING) {
                getInstance().clearListeners();
                clearInstance();
                sendError(ErrorType.CONNECTION_LOST);
            }

            // Starts a connect only for a socket not already started, open or connecting; after a
            // closed socket is replaced, CONNECTION_LOST is reported both above and here.
            if (getInstance() != connectStarted && getInstance().getState() != WebSocketState.OPEN && getInstance().getState() != WebSocketState.CONNECTING) {
                sendError(ErrorType.CONNECTION_LOST);

                // Clearing first leaves exactly one WebSocketListener attached, so events are not
                // delivered twice.
                getInstance().clearListeners();
                getInstance().addListener(new WebSocketListener());
                connectStarted = getInstance();
                // Returns at once; the result comes later through onConnected, onError or
                // onDisconnected.
                connectStarted.connectAsynchronously();
            }
        } catch (Exception e){
            Log.e(TAG, "Cannot connect web socket", e);
        }
    }


    /**
     * Builds the URL as the server URI, a colon and the port, and catches the NullPointerException
     * thrown when no config has been stored.
     */
    private static WebSocket create() {
        try {
            String serverUrl = remoteConfig.getServerUri() + ":" + remoteConfig.getServerPort();
            long serverPingInterval = remoteConfig.getServerPingInterval();
            return new WebSocketFactory()
                    .createSocket(serverUrl)
                    .setPingInterval(serverPingInterval);
        } catch (IOException | NullPointerException e) {
            Log.e(TAG, "Failed to getInstance web socket client!", e);
        }
        return null;
    }

    private static class WebSocketListener extends WebSocketAdapter {

        @Override
        public void onConnected(WebSocket websocket, Map<String, List<String>> headers) {
            // Runs on every successful connect, so each reconnect identifies the client again
            // before RECONNECTED is reported.
            MessageHandlerProvider.getMessageHandler().sendMessage(
                    CheckinRequest.create(
                            PokerApplication.getContext(),
                            remoteConfig.getPlatformVersion(),
                            remoteConfig.getSkinName()
                    )
            );
            WebSocketClient.sendError(ErrorType.RECONNECTED);
        }

        @Override
        public void onStateChanged(WebSocket websocket, WebSocketState newState) throws Exception {
            super.onStateChanged(websocket, newState);
        }

        @Override
        public void onTextMessage(WebSocket websocket, String text) {
            // Catches failures here so that one bad message is logged instead of escaping from the
            // listener callback.
            try {
                LoggingUtil.log(TAG, text);

                MessageHandlerService.startMessageHandlerService(PokerApplication.getContext(), text);
            } catch (Exception e) {
                Log.e(TAG, "Cannot handle received message!", e);
            }
        }


        @Override
        public void onError(WebSocket websocket, WebSocketException cause) {
            Log.e(TAG, "WebSocket exception occurred! code: " + cause.getError(), cause);
            // Only reports the error; the instance is cleared by onDisconnected, not here.
            WebSocketClient.sendError(ErrorType.SOCKET_EXCEPTION);
        }

        @Override
        public void onDisconnected(
                WebSocket websocket,
                WebSocketFrame serverCloseFrame,
                WebSocketFrame clientCloseFrame,
                boolean closedByServer
        ) {
            // Drops the socket after any disconnect so the next connect builds a new one instead
            // of reusing this closed instance. A socket that connect has already replaced is no
            // longer the app's connection, so its disconnect leaves the new one alone.
            synchronized (WebSocketClient.class) {
                if (websocket != INSTANCE) {
                    return;
                }
                clearInstance();
            }
            // Detaching listeners stops this dropped socket from sending more events into the app.
            websocket.clearListeners();
            if (closedByServer) {
                Log.d(TAG, "Closed by server");
                WebSocketClient.sendError(ErrorType.DISCONNECTED_BY_SERVER);
            } else {
                WebSocketClient.sendError(ErrorType.CONNECTION_LOST);
            }
        }

        @Override
        public void onUnexpectedError(WebSocket websocket, WebSocketException cause) {
            Log.d(TAG, "Unexpected error occurred!");
        }
    }

    /**
     * A message is dropped without notice unless the socket is open, and once the instance is
     * cleared this call builds a new unconnected socket but still sends nothing.
     */
    public static void sendText(String message) {
        if (getInstance() != null && getInstance().getState() == WebSocketState.OPEN) {
            getInstance().sendText(message);
        }
    }

    /**
     * When no instance exists, getInstance builds one from the stored config first and then calls
     * disconnect on it.
     */
    public static void disconnect() {
        if (getInstance() != null) {
            getInstance().disconnect();
        }
    }

    /**
     * Sends the code only to the app's local handler, never to the server, wrapped in an ErrorData
     * with just the code set.
     */
    private static void sendError(ErrorType errorType) {
        ErrorData errorData = new ErrorData();
        errorData.setErrorCode(errorType.getValue());
        MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalErrorRequest.create(errorData));
    }

    /**
     * Takes no lock itself; onDisconnected calls it inside the class lock, while connect calls it
     * without one.
     */
    private static void clearInstance() {
        INSTANCE = null;
    }

}
