/*
 * Listens for connectivity broadcasts and, whenever the device reports a usable network, sends a
 * local error message carrying the NETWORK_AVAILABLE code through the handler given at
 * construction. Losing the network sends nothing.
 */
package com.melsaro.mobilepoker.reconnect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.melsaro.mobilepoker.communication.MessageHandler;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalErrorRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.util.AndroidUtil;

public class NetworkChangeReceiver extends BroadcastReceiver {
    public static final String TAG = "NetworkChangeReceiver";
    private final MessageHandler localMessageHandler;

    public NetworkChangeReceiver(MessageHandler localMessageHandler) {
        this.localMessageHandler = localMessageHandler;
    }

    public static void registerReceiver(Context context, NetworkChangeReceiver receiver) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // The receiver stays registered on this context until the caller unregisters it.
        // CONNECTIVITY_ACTION is a sticky broadcast, so registering may trigger onReceive at once.
        context.registerReceiver(receiver, intentFilter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every connectivity broadcast that finds a network sends a message, so one network coming
        // back can produce several messages.
        if (AndroidUtil.isNetworkAvailable(context)) {
            ErrorData errorData = new ErrorData();
            errorData.setErrorCode(ErrorType.NETWORK_AVAILABLE.getValue());
            localMessageHandler.sendMessage(LocalErrorRequest.create(errorData));
        }
    }


}
