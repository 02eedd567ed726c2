/*
 * Reads a wait-list change from a decoded server message: which table, which player, and whether
 * that player is now on the list.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * A player joined or left a table's wait list (message 1047).
 */
public class PlayerWaitingData extends ServerMessageData implements Serializable {

    private PlayerWaitingData(ServerMessageData msg) {
        super(msg);
    }

    public static PlayerWaitingData getInstance(ServerMessageData msg) {
        return new PlayerWaitingData(msg);
    }

    public int getTableId() {
        return getIdTable();
    }

    public int getPlayerId() {
        return getIdPlayer();
    }

    /**
     * Only Value 1 means waiting; 0 or any other value means the player left the list.
     */
    public boolean isPlayerWaiting() {
        return getValue() == 1;
    }
}
