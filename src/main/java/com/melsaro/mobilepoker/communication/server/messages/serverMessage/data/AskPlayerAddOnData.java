/*
 * Gives a typed view of a generic ServerMessageData. The private constructor hands the message to
 * the superclass constructor, so instances come only from getInstance. getPlayerId reads the
 * inherited player id.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * Asks a player for a tournament add-on (message 61).
 */
public class AskPlayerAddOnData extends ServerMessageData implements Serializable {

    private AskPlayerAddOnData(ServerMessageData msg) {
        super(msg);
    }

    public static AskPlayerAddOnData getInstance(ServerMessageData msg) {
        return new AskPlayerAddOnData(msg);
    }

    /**
     * Returns the inherited getIdPlayer value under a clearer name; the class adds no fields of
     * its own.
     */
    public int getPlayerId() {
        return getIdPlayer();
    }
}
