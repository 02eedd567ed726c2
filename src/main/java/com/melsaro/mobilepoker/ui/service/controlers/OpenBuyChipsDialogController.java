/*
 * Opens the buy-chips dialog only for the table the user is looking at. It checks the request's
 * table id against pokerData's active table, then gives the callbacks that table and the cash
 * balance in the table's currency.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalOpenBuyChipsDialogData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class OpenBuyChipsDialogController extends DefaultController<OpenBuyChipsDialogCallback> {
    private final PokerData pokerData;
    public OpenBuyChipsDialogController(PokerData pokerData){this.pokerData = pokerData;}
    @Override
    protected void handleOpenBuyChipsDialog(LocalOpenBuyChipsDialogData localOpenBuyChipsDialogData){
        TableData tableData = pokerData.getActiveTable();
        // A request for any other table, or one that arrives with no active table, is dropped
        // without a dispatch.
        if (tableData != null && tableData.getTableInformation().getId() == localOpenBuyChipsDialogData.getTableId()) {
            dispatchData(callback -> callback.openBuyChipsDialog(tableData, pokerData.getCashCurrencyBalance(tableData.getCurrencyData())));
        }
    }
}
