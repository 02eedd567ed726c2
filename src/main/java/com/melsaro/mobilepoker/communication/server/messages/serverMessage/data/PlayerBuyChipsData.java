/*
 * Reads a chip purchase notice from the envelope. The table and player ids come from its id
 * fields, and the player's resulting stack comes from Value as a long.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * A player bought chips (message 42).
 */
public class PlayerBuyChipsData extends ServerMessageData implements Serializable {

    /**
     * Creation goes only through getInstance.
     */
    private PlayerBuyChipsData(ServerMessageData msg) {
        super(msg);
    }

    public static PlayerBuyChipsData getInstance(ServerMessageData msg) {
        return new PlayerBuyChipsData(msg);
    }

    public int getTableId() {
        return getIdTable();
    }

    public int getPlayerId() {
        return getIdPlayer();
    }

    /**
     * The player's new stack.
     */
    public long getChips() {
        return getValue();
    }
}
