package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

/**
 * Opens the buy-chips dialog for the active table.
 */
public interface OpenBuyChipsDialogCallback extends Callback {

    void openBuyChipsDialog(TableData tableData, CurrencyBalanceData cashBalance);
}
