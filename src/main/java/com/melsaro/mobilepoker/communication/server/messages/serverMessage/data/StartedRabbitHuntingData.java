/*
 * Marks a decoded server message as a player starting rabbit hunting. The player comes from
 * inherited getters and the table from getTableId, and getInstance is the only way to build it.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * A player started rabbit hunting (message 72).
 */
public class StartedRabbitHuntingData extends ServerMessageData implements Serializable {

    private StartedRabbitHuntingData(ServerMessageData msg) {
        super(msg);
    }

    public static StartedRabbitHuntingData getInstance(ServerMessageData msg) {
        return new StartedRabbitHuntingData(msg);
    }

    public int getTableId() {
        return getIdTable();
    }
}
