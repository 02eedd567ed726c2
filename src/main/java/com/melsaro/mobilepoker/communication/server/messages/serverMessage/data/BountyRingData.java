package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * A bounty collected or awarded on a ring table (messages 68 and 69).
 */
public class BountyRingData extends ServerMessageData implements Serializable {

    private BountyRingData(ServerMessageData msg) {
        super(msg);
    }

    public static BountyRingData getInstance(ServerMessageData msg) {
        return new BountyRingData(msg);
    }

    public int getTableId() {
        return getIdTable();
    }

    public int getPlayerId() {
        return getIdPlayer();
    }

    /**
     * The player's money after the bounty.
     */
    public long getPlayerMoney() {
        return getValue();
    }

    /**
     * The table's bounty pot after the change.
     */
    public long getBountyPot() {
        return getValue2();
    }
}
