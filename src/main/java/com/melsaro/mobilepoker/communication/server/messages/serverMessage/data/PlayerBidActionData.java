/*
 * Reads a bid broadcast from the envelope. The table and player ids come from its id fields, the
 * amount bet from Value and the player's balance from Value2. The same class serves every bid
 * kind, so the action code tells them apart.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * A player's bid; the action it is broadcast under says which kind (messages 10 to 19 and 45).
 */
public class PlayerBidActionData extends ServerMessageData implements Serializable {

    /**
     * The private constructor forces creation through getInstance.
     */
    private PlayerBidActionData(ServerMessageData msg) {
        super(msg);
    }

    public static PlayerBidActionData getInstance(ServerMessageData msg) {
        return new PlayerBidActionData(msg);
    }

    public int getTableId() {
        return getIdTable();
    }

    public int getPlayerId() {
        return getIdPlayer();
    }

    public long getMoneyBet() {
        return getValue();
    }

    public long getPlayerBalance() {
        return getValue2();
    }
}
