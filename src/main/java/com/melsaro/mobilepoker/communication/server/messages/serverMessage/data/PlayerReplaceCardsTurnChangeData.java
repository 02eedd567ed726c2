/*
 * Wraps a decoded server message that passes the card-replacing turn; only getInstance constructs
 * it, and the table id is the inherited IdTable.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * The turn to replace cards in a draw game (message 38).
 */
public class PlayerReplaceCardsTurnChangeData extends ServerMessageData implements Serializable {

    private PlayerReplaceCardsTurnChangeData(ServerMessageData msg) {
        super(msg);
    }

    public static PlayerReplaceCardsTurnChangeData getInstance(ServerMessageData msg) {
        return new PlayerReplaceCardsTurnChangeData(msg);
    }

    /**
     * Same value as getIdTable, named like the getTableId of the other table messages.
     */
    public int getTableId() {
        return getIdTable();
    }
}
