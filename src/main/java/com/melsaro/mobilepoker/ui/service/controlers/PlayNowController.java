/*
 * Keeps the play-now list in step with lobby state. Every event it listens to, whether a currency
 * change, new table summaries, a ring lobby update, a filter change or a lobby selection, triggers
 * the same full re-dispatch. The arguments of these events are ignored, and the data is read from
 * pokerData instead.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalDefaultCurrencyData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalPlayNowFiltersUpdateData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbyRingData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbySelectedData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.util.ArrayList;

public class PlayNowController extends DefaultController<PlayNowCallback> {

    private final PokerData pokerData;

    public PlayNowController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleDefaultCurrencyChanged(LocalDefaultCurrencyData localDefaultCurrencyData) {
        dispatchPlayNowData();
    }

    @Override
    protected void handleTableSummaries(ArrayList<TableSummariesData<?>> tableSummariesDataList) {
        dispatchPlayNowData();
    }

    @Override
    protected void handleLiveLobbyRing(LiveLobbyRingData ringData) {
        dispatchPlayNowData();
    }

    @Override
    protected void handlePlayNowFilterUpdate(LocalPlayNowFiltersUpdateData filterData) {
        dispatchPlayNowData();
    }

    @Override
    protected void handleLiveLobbySelected(LiveLobbySelectedData liveLobbySelectedData) {
        dispatchPlayNowData();
    }

     /**
      * Reads PLAY_NOW table summaries, the play-now filters and the default currency from
      * pokerData at dispatch time. Callbacks therefore always get the current combined state,
      * whichever event caused the update.
      */
     private void dispatchPlayNowData() {
        dispatchData(callback -> callback.updateTables(pokerData.getTableSummariesDataList(TableType.PLAY_NOW),
                pokerData.getPlayNowFilters(), pokerData.getDefaultCurrency()));
     }
}
