/*
 * Wraps a decoded server message as the answer to a dealer tip, and getPlayerBalance returns the
 * message's Value as the player's balance.
 */
package com.melsaro.mobilepoker.communication.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * The answer to a dealer tip (messages 1224 and 1225).
 */
public class TipResponseData extends ServerMessageData implements Serializable {

    private TipResponseData(ServerMessageData msg) {
        super(msg);
    }

    /**
     * The constructor is private, so this factory is the only way to build one.
     */
    public static TipResponseData getInstance(ServerMessageData msg) {
        return new TipResponseData(msg);
    }

    public long getPlayerBalance() {
        return getValue();
    }
}
