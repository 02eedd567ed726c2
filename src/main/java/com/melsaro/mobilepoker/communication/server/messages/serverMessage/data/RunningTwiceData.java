/*
 * Marks a decoded server message as the start of running a hand twice; it adds no fields and is
 * created only through getInstance.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * The hand is run twice (message 28).
 */
public class RunningTwiceData extends ServerMessageData implements Serializable {

    private RunningTwiceData(ServerMessageData msg) {
        super(msg);
    }

    public static RunningTwiceData getInstance(ServerMessageData msg) {
        return new RunningTwiceData(msg);
    }
}
