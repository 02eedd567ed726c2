package com.melsaro.standin.server;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * Test side of the stand-in game server: what its table extras have kept, and the extras a table offers.
 */
public final class TableExtrasState {

    private TableExtrasState() {
    }

    /** The member preferences the server saved for the member, or null when none was set. */
    public static JsonNode preferences(StandInGameServer server, int memberId) {
        return TableExtrasArea.AREAS.get(server).savedPreferences(memberId);
    }

    /**
     * Lets the ring table take dealer tips, offer rabbit hunts and straddles; the lobby lists it so
     * from then on.
     */
    public static void offerExtras(StandInGameServer server, int tableId) {
        RingTable table = server.ringTable(tableId);
        table.canTip = true;
        table.rabbitHunting = true;
        table.straddle = true;
    }
}
