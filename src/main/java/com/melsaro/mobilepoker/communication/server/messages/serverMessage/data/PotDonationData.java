/*
 * Marks a decoded server message as a rock-game pot donation; it adds nothing to the inherited
 * fields and is built only through getInstance.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * A pot donation in a rock game (message 37).
 */
public class PotDonationData extends ServerMessageData implements Serializable {

    private PotDonationData(ServerMessageData msg) {
        super(msg);
    }

    public static PotDonationData getInstance(ServerMessageData msg) {
        return new PotDonationData(msg);
    }
}
