/*
 * Wraps a received envelope as a game end notice. It adds no accessors of its own, so callers use
 * the inherited fields.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * The end of a game (message 2).
 */
public class GameEndData extends ServerMessageData implements Serializable {

    private GameEndData(ServerMessageData msg) {
        super(msg);
    }

    public static GameEndData getInstance(ServerMessageData msg) {
        return new GameEndData(msg);
    }
}
