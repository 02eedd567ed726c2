/*
 * Wraps a received server message envelope as a card discard notice. It adds no accessors, so
 * callers read the inherited envelope fields directly.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * A player discarded cards (message 25).
 */
public class CardDiscardData extends ServerMessageData implements Serializable {

    private CardDiscardData(ServerMessageData msg) {
        super(msg);
    }

    /**
     * Each call wraps the given message in a new object.
     */
    public static CardDiscardData getInstance(ServerMessageData msg) {
        return new CardDiscardData(msg);
    }
}
