/*
 * Supplies the lobby's spin-n-go list. dispatchTables is the hook this class fills in for
 * TournamentListController, and it sends every SPIN_N_GO summary held in PokerData as one list.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableType;

/**
 * Keeps the spin-n-go list of the lobby current.
 */
public class SpinNGoController extends TournamentListController<SpinNGoCallback> {

    public SpinNGoController(PokerData pokerData) {
        super(pokerData);
    }

    @Override
    protected void dispatchTables() {
        // The list is fetched from PokerData inside the lambda, that is, at dispatch time.
        dispatchData(callback -> callback.updateSpinNGoTables(pokerData.getTableSummariesDataList(TableType.SPIN_N_GO)));
    }
}
