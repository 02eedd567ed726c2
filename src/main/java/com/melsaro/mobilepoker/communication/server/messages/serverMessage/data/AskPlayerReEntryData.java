/*
 * Gives a typed view of a generic ServerMessageData. The private constructor hands the message to
 * the superclass constructor, so getInstance is the only way to create one. getTournamentId reads
 * the inherited tournament id.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * Offers a tournament re-entry (message 64).
 */
public class AskPlayerReEntryData extends ServerMessageData implements Serializable {

    private AskPlayerReEntryData(ServerMessageData msg) {
        super(msg);
    }

    public static AskPlayerReEntryData getInstance(ServerMessageData msg) {
        return new AskPlayerReEntryData(msg);
    }

    /**
     * Returns the inherited getIdTournament value as a long; the class adds no fields of its own.
     */
    public long getTournamentId() {
        return getIdTournament();
    }
}
