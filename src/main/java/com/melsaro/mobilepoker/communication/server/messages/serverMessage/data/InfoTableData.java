/*
 * Wraps a replayed hand's table message and exposes its table id. Other table details are read
 * from the inherited envelope fields.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * The table of a replayed hand (message 9900).
 */
public class InfoTableData extends ServerMessageData implements Serializable {

    private InfoTableData(ServerMessageData msg) {
        super(msg);
    }

    public static InfoTableData getInstance(ServerMessageData msg) {
        return new InfoTableData(msg);
    }

    public int getTableId() {
        return getIdTable();
    }
}
