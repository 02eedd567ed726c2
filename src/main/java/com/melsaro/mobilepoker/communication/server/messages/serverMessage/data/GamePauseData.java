package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * A tournament break (message 53).
 */
public class GamePauseData extends ServerMessageData implements Serializable {

    private GamePauseData(ServerMessageData msg) {
        super(msg);
    }

    public static GamePauseData getInstance(ServerMessageData msg) {
        return new GamePauseData(msg);
    }

    /**
     * The end of the break, in epoch milliseconds.
     */
    public long getGamePauseEndTimestamp() {
        return getValue();
    }
}
