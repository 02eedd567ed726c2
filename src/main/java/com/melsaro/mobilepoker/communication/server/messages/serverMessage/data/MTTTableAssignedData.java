package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * A tournament player moved to another table (message 56).
 */
public class MTTTableAssignedData extends ServerMessageData implements Serializable {

    private MTTTableAssignedData(ServerMessageData msg) {
        super(msg);
    }

    public static MTTTableAssignedData getInstance(ServerMessageData msg) {
        return new MTTTableAssignedData(msg);
    }

    /**
     * The table the player leaves.
     */
    public int getIdTableOld() {
        return (int) getValue();
    }
}
