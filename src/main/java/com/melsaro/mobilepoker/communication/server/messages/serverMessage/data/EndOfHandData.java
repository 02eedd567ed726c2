/*
 * Gives the number of the hand that ended, read from the envelope's Value and cast to int. The
 * static factory wraps a fresh instance around each received message.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * The end of a hand (message 81).
 */
public class EndOfHandData extends ServerMessageData implements Serializable {

    private EndOfHandData(ServerMessageData msg) {
        super(msg);
    }

    public static EndOfHandData getInstance(ServerMessageData msg) {
        return new EndOfHandData(msg);
    }

    public int getIdHand() {
        return (int) getValue();
    }
}
