package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.PlayerStatus;

import java.io.Serializable;

/**
 * A player's new seat status and chips (message 44).
 */
public class PlayerStatusData extends ServerMessageData implements Serializable {

    private PlayerStatusData(ServerMessageData msg) {
        super(msg);
    }

    public static PlayerStatusData getInstance(ServerMessageData msg) {
        return new PlayerStatusData(msg);
    }

    /**
     * Null for a status code with no constant.
     */
    public PlayerStatus getPlayerStatus() {
        return PlayerStatus.getByValue((int) getValue());
    }

    public long getChips() {
        return getValue2();
    }
}
