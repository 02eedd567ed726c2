/*
 * Reads the player's own table settings from a decoded server message; the private constructor
 * leaves getInstance as the only factory.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * The player's own table settings (message 49).
 */
public class PlayerPrivateData extends ServerMessageData implements Serializable {

    private PlayerPrivateData(ServerMessageData msg) {
        super(msg);
    }

    public static PlayerPrivateData getInstance(ServerMessageData msg) {
        return new PlayerPrivateData(msg);
    }

    public int getTableId() {
        return getIdTable();
    }

    /**
     * Only a Value of exactly 1 means on; 0 or any other number reads as off.
     */
    public boolean isStraddleOn() {
        return getValue() == 1;
    }
}
