package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalOpenTableDetailsData;
import com.melsaro.mobilepoker.ui.table.data.TableType;

/**
 * Opens the details of a ring table, for example after its password was accepted. PokerDataController
 * opens the details of the tournament types only.
 */
public class RingDialogController extends DefaultController<RingDialogCallback> {

    @Override
    protected void handleOpenTableDetailsLocal(LocalOpenTableDetailsData data) {
        if (data.getTableType() != TableType.RING) {
            return;
        }
        dispatchData(callback -> callback.openRingDialog(data.getTableId()));
    }
}
