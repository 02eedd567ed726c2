/*
 * Reads a pot win from a decoded server message: Value is the money won, Value2 the player's
 * balance.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * A player won a pot; the action says how (messages 31 to 33).
 */
public class WinnerData extends ServerMessageData implements Serializable {

    private WinnerData(ServerMessageData msg) {
        super(msg);
    }

    public static WinnerData getInstance(ServerMessageData msg) {
        return new WinnerData(msg);
    }

    public long getBalance() {
        return getValue2();
    }

    /**
     * Read alike for every way of winning; only the action tells the cases apart.
     */
    public long getMoneyWin() {
        return getValue();
    }
}
