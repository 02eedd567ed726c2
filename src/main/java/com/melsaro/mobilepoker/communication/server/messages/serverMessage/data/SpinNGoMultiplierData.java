/*
 * Reads a spin & go multiplier draw from a decoded server message: the tournament, the multiplier
 * chosen in Value, and the candidates in Values.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;
import java.util.List;

/**
 * The prize multiplier drawn for a spin & go (message 65).
 */
public class SpinNGoMultiplierData extends ServerMessageData implements Serializable {

    private SpinNGoMultiplierData(ServerMessageData msg) {
        super(msg);
    }

    public static SpinNGoMultiplierData getInstance(ServerMessageData msg) {
        return new SpinNGoMultiplierData(msg);
    }

    public int getTournamentId() {
        return getIdTournament();
    }

    /**
     * Narrows the long Value to int; a Value of 5 gives a multiplier of 5.
     */
    public int getMultiplier() {
        return (int) getValue();
    }

    public List<Long> getPossibleMultipliers() {
        return getValues();
    }
}
