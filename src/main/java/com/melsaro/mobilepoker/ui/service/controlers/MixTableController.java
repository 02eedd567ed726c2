package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.MixTableDetailsData;
import com.melsaro.mobilepoker.communication.server.messages.data.MixVariantTableData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

/**
 * Passes on the rotation details of mixed-game tables, and reports a change of the current variant
 * of the active table after PokerDataController has applied it.
 */
public class MixTableController extends DefaultController<MixTableDetailsCallback> {

    private final PokerData pokerData;

    public MixTableController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleMixTableDetails(MixTableDetailsData data) {
        dispatchData(callback -> callback.onMixTableDetails(data));
    }

    @Override
    protected void handleMixTableVariantUpdate(MixVariantTableData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null || data.getTableId() != pokerData.getActiveTableId()) {
            return;
        }
        dispatchData(callback -> callback.mixTableVariantUpdated(tableData));
    }
}
