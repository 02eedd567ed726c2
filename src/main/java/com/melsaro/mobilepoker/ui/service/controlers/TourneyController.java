/*
 * Sends every stored TOURNAMENT-type summary from pokerData, as one list, whenever any trigger of
 * the base class fires.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableType;

/**
 * Keeps the tournament list of the lobby current.
 */
public class TourneyController extends TournamentListController<TourneyCallback> {

    public TourneyController(PokerData pokerData) {
        super(pokerData);
    }

    @Override
    protected void dispatchTables() {
        dispatchData(callback -> callback.updateTourneyTables(pokerData.getTableSummariesDataList(TableType.TOURNAMENT)));
    }
}
