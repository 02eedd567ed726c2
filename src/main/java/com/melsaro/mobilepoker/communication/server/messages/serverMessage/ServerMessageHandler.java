package com.melsaro.mobilepoker.communication.server.messages.serverMessage;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

/**
 * Handles one decoded push message of the server.
 */
public interface ServerMessageHandler {

    void handleServerMessage(ServerMessageData data);
}
