package com.melsaro.standin.server;

import java.util.List;

/**
 * Lets the table tests read what the stand-in server played at a table, and drew for a spin & go.
 */
public final class TablePlay {

    private TablePlay() {
    }

    /** The events of the hands played at the table, e.g. "Hand #1: demo raises to 1000". */
    public static List<String> history(StandInGameServer server, int tableId) {
        return TableArea.AREAS.get(server).game(tableId).handHistory;
    }

    /** The prize multiplier the spin & go drew as it started. */
    public static long multiplier(StandInGameServer server, int tournamentId) {
        return server.lobby.tournament(tournamentId).multiplier;
    }
}
