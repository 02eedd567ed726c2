/*
 * Answers a filter update and a filter request for a table type in the same way. It reads that
 * type's filters and the play-now setting from the shared PokerData and hands them to the
 * FilterCallback listeners through dispatchData.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalGetFiltersData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUpdateFilterData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableType;

public class FilterController extends DefaultController<FilterCallback> {

    private final PokerData pokerData;

    public FilterController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleFilterUpdate(LocalUpdateFilterData data) {
        updateFilters(data.getTableType());
    }

    @Override
    protected void handleGetFilters(LocalGetFiltersData data) {
        updateFilters(data.getTableType());
    }

    /**
     * Only the table type comes from the incoming message; filters and the play-now flag are read
     * from PokerData inside the lambda.
     */
    private void updateFilters(TableType tableType) {
        dispatchData(callback -> callback.onFilterChanged(pokerData.getFilters(tableType), pokerData.getSettings().shouldHavePlayNow()));
    }


}
