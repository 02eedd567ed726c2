/*
 * Lists the ids of the players the user muted on one table. The table id comes from the envelope,
 * and the ids come from its list of long values.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;
import java.util.List;

/**
 * The players the user muted on a table (message 150).
 */
public class MutedPlayersData extends ServerMessageData implements Serializable {

    private MutedPlayersData(ServerMessageData msg) {
        super(msg);
    }

    public static MutedPlayersData getInstance(ServerMessageData msg) {
        return new MutedPlayersData(msg);
    }

    public int getTableId() {
        return getIdTable();
    }

    /**
     * May be null.
     */
    public List<Long> getPlayerIds() {
        // The ids come back as Long values from the envelope's values list, not as ints.
        return getValues();
    }
}
