/*
 * Wraps a replayed hand's seated player message and adds only a table id accessor. Player details
 * stay in the inherited envelope fields.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * A seated player of a replayed hand (message 9902).
 */
public class InfoPlayerData extends ServerMessageData implements Serializable {

    private InfoPlayerData(ServerMessageData msg) {
        super(msg);
    }

    public static InfoPlayerData getInstance(ServerMessageData msg) {
        return new InfoPlayerData(msg);
    }

    public int getTableId() {
        return getIdTable();
    }
}
