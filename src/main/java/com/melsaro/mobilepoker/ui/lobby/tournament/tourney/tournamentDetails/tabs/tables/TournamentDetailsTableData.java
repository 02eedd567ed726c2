/*
 * Pairs a table id with the summaries of the tournament that owns it, both fixed at construction;
 * the details dialog sends it in a local open-table message before joining the table.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.tables;

import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;

import java.io.Serializable;

/**
 * One row of a tournament's tables: the table and the tournament it belongs to.
 */
public class TournamentDetailsTableData implements Serializable {

    private final TournamentSummaries tournamentSummaries;
    private final int tableId;

    public TournamentDetailsTableData(TournamentSummaries tournamentSummaries, int tableId) {
        this.tournamentSummaries = tournamentSummaries;
        this.tableId = tableId;
    }

    public TournamentSummaries getTournamentSummaries() {
        return tournamentSummaries;
    }

    public int getTableId() {
        return tableId;
    }
}
