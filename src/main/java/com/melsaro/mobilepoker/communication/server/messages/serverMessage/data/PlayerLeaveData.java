package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * A player left the table; PlayerData is sent with it (message 43).
 */
public class PlayerLeaveData extends ServerMessageData implements Serializable {

    private PlayerLeaveData(ServerMessageData msg) {
        super(msg);
    }

    public static PlayerLeaveData getInstance(ServerMessageData msg) {
        return new PlayerLeaveData(msg);
    }
}
