/*
 * Turns each private-player-data message into a straddle redraw for the active table. The redraw
 * uses the TableData stored in PokerData rather than the message's contents.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerPrivateData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

/**
 * Reports the straddle state of the active table after PokerDataController stored it.
 */
public class StraddleController extends DefaultController<StraddleCallback> {

    private final PokerData pokerData;

    public StraddleController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handlePlayerPrivateData(PlayerPrivateData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        // Messages for unknown tables, or for tables other than the active one, are dropped, so
        // only the active table gets a redraw.
        if (tableData == null || data.getTableId() != pokerData.getActiveTableId()) {
            return;
        }
        dispatchData(callback -> callback.onStraddleStatusChanged(tableData));
    }
}
