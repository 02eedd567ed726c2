/*
 * Supplies the lobby's sit-n-go list. dispatchTables is the hook this class fills in for
 * TournamentListController, and it sends every SIT_N_GO summary held in PokerData as one list.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableType;

/**
 * Keeps the sit-n-go list of the lobby current.
 */
public class SitNGoController extends TournamentListController<SitNGoCallback> {

    public SitNGoController(PokerData pokerData) {
        super(pokerData);
    }

    @Override
    protected void dispatchTables() {
        // The list is fetched from PokerData inside the lambda, that is, at dispatch time.
        dispatchData(callback -> callback.updateSitNGoTables(pokerData.getTableSummariesDataList(TableType.SIT_N_GO)));
    }
}
