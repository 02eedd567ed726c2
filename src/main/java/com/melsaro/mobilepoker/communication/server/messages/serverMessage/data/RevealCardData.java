/*
 * Marks a decoded server message as a card reveal. Callers read the shown cards and the player
 * through the inherited getters, because nothing is added here.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * A player's cards shown (message 24).
 */
public class RevealCardData extends ServerMessageData implements Serializable {

    private RevealCardData(ServerMessageData msg) {
        super(msg);
    }

    public static RevealCardData getInstance(ServerMessageData msg) {
        return new RevealCardData(msg);
    }
}
