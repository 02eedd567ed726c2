/*
 * Pairs the tournament id held in the envelope with the tournament start time held in its Value.
 * It adds no other state.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * The start time of a tournament (message 1).
 */
public class GameStartData extends ServerMessageData implements Serializable {

    private GameStartData(ServerMessageData msg) {
        super(msg);
    }

    /**
     * The private constructor makes this factory the only way to create the wrapper, and each call
     * makes a new one.
     */
    public static GameStartData getInstance(ServerMessageData msg) {
        return new GameStartData(msg);
    }

    public int getTournamentId() {
        return getIdTournament();
    }

    /**
     * The start, in epoch milliseconds.
     */
    public long getGameStartTimestamp() {
        return getValue();
    }
}
