/*
 * Refreshes the ring-game table list whenever the default currency, the table summaries, the ring
 * lobby data, the lobby selection or the filters change. Each trigger ignores its argument and
 * re-sends the full RING summaries list.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalDefaultCurrencyData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUpdateFilterData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbyRingData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbySelectedData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.util.ArrayList;

public class RingController extends DefaultController<RingGameCallback> {
    private final PokerData pokerData;
    public RingController(PokerData pokerData){
        this.pokerData = pokerData;
    }

    @Override
    protected void handleDefaultCurrencyChanged(LocalDefaultCurrencyData localDefaultCurrencyData) {
        dispatchRing();
    }

    @Override
    protected void handleTableSummaries(ArrayList<TableSummariesData<?>> tableSummariesDataList) {
        dispatchRing();
    }

    @Override
    protected void handleLiveLobbyRing(LiveLobbyRingData ringData) {
        dispatchRing();
    }

    @Override
    protected void handleLiveLobbySelected(LiveLobbySelectedData liveLobbySelectedData) {
        dispatchRing();
    }

    @Override
    protected void handleFilterUpdate(LocalUpdateFilterData localUpdateFilterData) {
        dispatchRing();
    }

    private void dispatchRing() {
        // The list is taken from pokerData when the dispatch runs. Every trigger therefore yields
        // the same current RING view, whatever the event carried.
        dispatchData(callback -> callback.updateRingTables(pokerData.getTableSummariesDataList(TableType.RING)));
    }

}
