/*
 * Names the envelope's table and player ids for the notice that a muted player sat at a table.
 * Both are read unchanged from the inherited fields.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * A player the user muted joined the table (message 151).
 */
public class MutedPlayerJoinsData extends ServerMessageData implements Serializable {

    private MutedPlayerJoinsData(ServerMessageData msg) {
        super(msg);
    }

    public static MutedPlayerJoinsData getInstance(ServerMessageData msg) {
        return new MutedPlayerJoinsData(msg);
    }

    public int getTableId() {
        return getIdTable();
    }

    /**
     * The id is an int here, while MutedPlayersData returns muted ids as longs.
     */
    public int getPlayerId() {
        return getIdPlayer();
    }
}
