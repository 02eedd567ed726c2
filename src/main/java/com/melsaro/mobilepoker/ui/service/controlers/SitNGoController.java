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
 * Rebuilds the sit-n-go list on currency, summary, live lobby or filter changes.
 */
public class SitNGoController extends DefaultController<SitNGoCallback> {

    private final PokerData pokerData;

    public SitNGoController(PokerData pokerData) {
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
     * Always sends the full SIT_N_GO list from pokerData; the payloads are not used.
     */
    private void dispatchTables() {
        dispatchData(callback -> callback.updateSitNGoTables(pokerData.getTableSummariesDataList(TableType.SIT_N_GO)));
    }
}
