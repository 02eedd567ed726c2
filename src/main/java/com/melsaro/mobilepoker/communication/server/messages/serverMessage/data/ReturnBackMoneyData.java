/*
 * Reads a returned uncalled bet from a decoded server message: Value is the amount given back,
 * Value2 the player's balance.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * Money returned to a player from an uncalled bet (message 26).
 */
public class ReturnBackMoneyData extends ServerMessageData implements Serializable {

    private ReturnBackMoneyData(ServerMessageData msg) {
        super(msg);
    }

    public static ReturnBackMoneyData getInstance(ServerMessageData msg) {
        return new ReturnBackMoneyData(msg);
    }

    /**
     * The balance is taken as sent, not computed from the returned amount.
     */
    public long getPlayerBalance() {
        return getValue2();
    }

    public long getReturnedMoney() {
        return getValue();
    }
}
