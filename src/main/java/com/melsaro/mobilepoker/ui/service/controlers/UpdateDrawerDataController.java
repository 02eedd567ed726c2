package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalDefaultCurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

import java.util.ArrayList;

/**
 * Refreshes the balances in the settings drawers of the lobby and the table when the currencies or
 * the default currency change.
 */
public class UpdateDrawerDataController extends DefaultController<UpdateDrawerDataCallback> {

    private final PokerData pokerData;

    public UpdateDrawerDataController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleDefaultCurrencyChanged(LocalDefaultCurrencyData data) {
        dispatchDrawerData();
    }

    @Override
    protected void handleCurrenciesInfo(ArrayList<CurrencyData> currencies) {
        dispatchDrawerData();
    }

    private void dispatchDrawerData() {
        dispatchData(callback -> callback.updateDrawerData(pokerData.getCurrencyBalanceList(), pokerData.getDefaultCurrency(), pokerData.getSettings()));
    }
}
