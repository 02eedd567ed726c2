package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * The player may post the big blind now instead of waiting (message 39).
 */
public class SkipNextHandData extends ServerMessageData implements Serializable {

    private SkipNextHandData(ServerMessageData msg) {
        super(msg);
    }

    public static SkipNextHandData getInstance(ServerMessageData msg) {
        return new SkipNextHandData(msg);
    }
}
