package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalDefaultCurrencyData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUpdateFilterData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbyTournamentData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.util.ArrayList;

/**
 * Rebuilds the spin-n-go list on currency, summary, live lobby or filter changes.
 */
public class SpinNGoController extends DefaultController<SpinNGoCallback> {

    private final PokerData pokerData;

    public SpinNGoController(PokerData pokerData) {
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
     * Always sends the full SPIN_N_GO list from pokerData; the payloads are not used.
     */
    private void dispatchTables() {
        dispatchData(callback -> callback.updateSpinNGoTables(pokerData.getTableSummariesDataList(TableType.SPIN_N_GO)));
    }
}
