package com.melsaro.mobilepoker.communication;

import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.model.BaseObject;

/**
 * Handles messages of one side: the server handler routes decoded responses to broadcasts and
 * sends requests to the server, the local handler turns local requests into broadcasts.
 */
public interface MessageHandler {

    void handleMessage(BaseObject msg, ResponseType type);

    void sendMessage(BaseObject msg);
}
