/*
 * Base of the lobby controllers for one tournament kind. Five event handlers each call
 * dispatchTables, which every subclass implements to send its own list. A trigger added here
 * refreshes every subclass's list.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalDefaultCurrencyData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUpdateFilterData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbyTournamentData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;

import java.util.ArrayList;

/**
 * Rebuilds one tournament-kind lobby list on currency, summary, live lobby or filter changes; the
 * payloads are not used, the whole list is sent again from pokerData.
 */
abstract class TournamentListController<T extends Callback> extends DefaultController<T> {

    /**
     * Protected so that subclasses can read their lists from it in dispatchTables.
     */
    protected final PokerData pokerData;

    TournamentListController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleDefaultCurrencyChanged(LocalDefaultCurrencyData data) {
        dispatchTables();
    }

    @Override
    protected void handleTableSummaries(ArrayList<TableSummariesData<?>> tableSummariesDataList) {
        dispatchTables();
    }

    @Override
    protected void handleLiveLobbyTournament(LiveLobbyTournamentData data) {
        dispatchTables();
    }

    @Override
    protected void handleTournamentSummaryUpdated(TournamentSummaries data) {
        dispatchTables();
    }

    @Override
    protected void handleFilterUpdate(LocalUpdateFilterData data) {
        dispatchTables();
    }

    /**
     * Called with no arguments, so an implementation can only build its list from pokerData, never
     * from the triggering event.
     */
    protected abstract void dispatchTables();
}
