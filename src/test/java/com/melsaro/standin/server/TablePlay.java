package com.melsaro.standin.server;

import java.util.List;

/**
 * Lets the table job tests read what the stand-in server played at a table.
 */
public final class TablePlay {

    private TablePlay() {
    }

    /** The events of the hands played at the table, e.g. "Hand #1: demo raises to 1000". */
    public static List<String> history(StandInGameServer server, int tableId) {
        return TableArea.AREAS.get(server).game(tableId).handHistory;
    }
}
