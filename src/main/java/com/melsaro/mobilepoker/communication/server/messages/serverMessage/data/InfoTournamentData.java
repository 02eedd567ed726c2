/*
 * Wraps a replayed hand's tournament message and exposes its tournament id. Other details stay in
 * the inherited envelope fields.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * The tournament of a replayed hand (message 9901).
 */
public class InfoTournamentData extends ServerMessageData implements Serializable {

    private InfoTournamentData(ServerMessageData msg) {
        super(msg);
    }

    public static InfoTournamentData getInstance(ServerMessageData msg) {
        return new InfoTournamentData(msg);
    }

    public int getTournamentId() {
        return getIdTournament();
    }
}
