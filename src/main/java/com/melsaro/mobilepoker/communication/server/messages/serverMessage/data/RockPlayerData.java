/*
 * Marks a decoded server message as the rock-player list of a table, adding only getTableId over
 * the inherited IdTable; getInstance is its sole factory.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * Rock players of a table (message 35).
 */
public class RockPlayerData extends ServerMessageData implements Serializable {

    private RockPlayerData(ServerMessageData msg) {
        super(msg);
    }

    public static RockPlayerData getInstance(ServerMessageData msg) {
        return new RockPlayerData(msg);
    }

    public int getTableId() {
        return getIdTable();
    }
}
