package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.JackpotWonData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

/**
 * Plays the jackpot win on the active table. The third argument of the callback is the table id.
 */
public class JackpotController extends DefaultController<JackpotCallback> {

    private final PokerData pokerData;

    public JackpotController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleJackpotWon(JackpotWonData data) {
        final int tableId = data.getIdTable();
        TableData tableData = pokerData.getTableData(tableId);
        if (tableData == null || tableId != pokerData.getActiveTableId()) {
            return;
        }
        dispatchData(callback -> callback.onJackpotWon(data, tableData.getCurrencyData(), tableId));
    }
}
