package com.melsaro.mobilepoker.communication.server.services;

import android.content.Context;
import android.util.Log;

import com.melsaro.mobilepoker.communication.MessageHandler;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.util.JsonUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Decodes the text frames of the web socket and hands each response to the server message
 * handler. Frames are handled off the socket thread, one at a time and in arrival order, because
 * table events depend on their order.
 */
public class MessageHandlerService {

    private static final String TAG = "MessageHandlerService";

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private MessageHandlerService() {
    }

    public static void startMessageHandlerService(Context context, String message) {
        EXECUTOR.execute(() -> handleMessage(message, MessageHandlerProvider.getMessageHandler()));
    }

    /**
     * A frame that does not decode to a MessageResponse is dropped; JsonUtil logs why. A handler
     * that throws loses only its own frame.
     */
    static void handleMessage(String message, MessageHandler messageHandler) {
        MessageResponse response = JsonUtil.fromJson(message, MessageResponse.class);
        if (response == null) {
            return;
        }
        try {
            messageHandler.handleMessage(response, response.getResponseType());
        } catch (RuntimeException e) {
            Log.e(TAG, "Cannot handle received message!", e);
        }
    }
}
