package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * The start of a hand (message 3).
 */
public class HandStartData extends ServerMessageData implements Serializable {

    private HandStartData(ServerMessageData msg) {
        super(msg);
    }

    public static HandStartData getInstance(ServerMessageData msg) {
        return new HandStartData(msg);
    }

    /**
     * The number of the new hand.
     */
    public int getIdHand() {
        return (int) getValue();
    }
}
