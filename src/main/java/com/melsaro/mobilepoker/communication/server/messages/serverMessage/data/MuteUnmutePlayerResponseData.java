package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * The answer to muting or unmuting a player's emoticons (messages 148 and 149).
 */
public class MuteUnmutePlayerResponseData extends ServerMessageData implements Serializable {

    private MuteUnmutePlayerResponseData(ServerMessageData msg) {
        super(msg);
    }

    public static MuteUnmutePlayerResponseData getInstance(ServerMessageData msg) {
        return new MuteUnmutePlayerResponseData(msg);
    }

    public int getTableId() {
        return getIdTable();
    }

    /**
     * The player muted or unmuted.
     */
    public long getPlayerId() {
        return getValue();
    }

    public boolean isSuccess() {
        return getErrorCode() == 0;
    }
}
