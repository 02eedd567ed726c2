/*
 * Wraps a hand strength message and adds only a table id accessor. Any strength details are read
 * from the inherited envelope fields.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * The strength of the player's hand (messages 70 and 74).
 */
public class HandStrengthData extends ServerMessageData implements Serializable {

    private HandStrengthData(ServerMessageData msg) {
        super(msg);
    }

    public static HandStrengthData getInstance(ServerMessageData msg) {
        return new HandStrengthData(msg);
    }

    /**
     * Renames the envelope's table id for this message.
     */
    public int getTableId() {
        return getIdTable();
    }
}
