/*
 * Marks a decoded server message as the run-it-twice answer. It adds no fields or accessors of its
 * own, so callers read its content through the inherited getters.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * The answer to setting run it twice (message 47).
 */
public class PlayerSetRunItTwiceData extends ServerMessageData implements Serializable {

    private PlayerSetRunItTwiceData(ServerMessageData msg) {
        super(msg);
    }

    public static PlayerSetRunItTwiceData getInstance(ServerMessageData msg) {
        return new PlayerSetRunItTwiceData(msg);
    }
}
