/*
 * Wraps a message that moves bets into the pots. It exposes only the envelope's pot detail list,
 * under a name that fits this message.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;
import java.util.List;

/**
 * The bets moved into the pots (messages 27 and 80).
 */
public class MoveToPotData extends ServerMessageData implements Serializable {

    private MoveToPotData(ServerMessageData msg) {
        super(msg);
    }

    public static MoveToPotData getInstance(ServerMessageData msg) {
        return new MoveToPotData(msg);
    }

    /**
     * No other envelope field is read here.
     */
    public List<PotDetailData> getPots() {
        return getPotDetailsList();
    }
}
