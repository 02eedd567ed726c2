package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * One balance of the player: amount, account type and currency (message 1003).
 */
public class PlayerBalanceData extends ServerMessageData implements Serializable {

    private PlayerBalanceData(ServerMessageData msg) {
        super(msg);
    }

    public static PlayerBalanceData getInstance(ServerMessageData msg) {
        return new PlayerBalanceData(msg);
    }

    /**
     * The AccountType code.
     */
    public long getType() {
        return getValue2();
    }

    /**
     * The currency id.
     */
    public int getCurrency() {
        return (int) getValue3();
    }
}
