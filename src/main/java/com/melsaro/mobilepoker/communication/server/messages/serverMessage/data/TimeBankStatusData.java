/*
 * Reads a player's remaining time bank and the table it applies to from a decoded server message;
 * getInstance is the only way to build one.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * A player's time bank (messages 8 and 9).
 */
public class TimeBankStatusData extends ServerMessageData implements Serializable {

    private TimeBankStatusData(ServerMessageData msg) {
        super(msg);
    }

    public static TimeBankStatusData getInstance(ServerMessageData msg) {
        return new TimeBankStatusData(msg);
    }

    public int getTableId() {
        return getIdTable();
    }

    /**
     * The time bank left, in seconds.
     */
    public long getTimeBalance() {
        // Value is returned unconverted, so 30 means 30 seconds.
        return getValue();
    }
}
