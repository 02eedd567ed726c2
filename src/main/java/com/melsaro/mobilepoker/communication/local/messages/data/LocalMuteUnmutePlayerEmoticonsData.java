/*
 * Immutable payload naming a player at a table by two ids; it carries no flag saying whether to
 * mute or to unmute.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * The table and player whose emoticons are muted or unmuted.
 */
public class LocalMuteUnmutePlayerEmoticonsData extends BaseObject implements Serializable {
    private final int tableId;
    private final int playerId;

    public LocalMuteUnmutePlayerEmoticonsData(int tableId, int playerId) {
        this.tableId = tableId;
        this.playerId = playerId;
    }

    public int getTableId() {
        return tableId;
    }

    public int getPlayerId() {
        return playerId;
    }
}
