/*
 * Refreshes the cashier whenever a player balance, the currency list or the default currency
 * changes. Each handler ignores its payload and calls dispatchCashier, which reads the balance
 * list and the default currency from the shared PokerData. The cashier therefore always gets the
 * full stored state, never just the changed piece.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalDefaultCurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

import java.util.ArrayList;

/**
 * Keeps the cashier's balances current when a balance, the currencies or the default currency
 * change.
 */
public class CashierController extends DefaultController<CashierCallback> {

    private final PokerData pokerData;

    public CashierController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handlePlayerBalance(PlayerBalanceData data) {
        dispatchCashier();
    }

    @Override
    protected void handleCurrenciesInfo(ArrayList<CurrencyData> currencies) {
        dispatchCashier();
    }

    @Override
    protected void handleDefaultCurrencyChanged(LocalDefaultCurrencyData data) {
        dispatchCashier();
    }

    /**
     * The lambda reads pokerData only when a callback is invoked, so each callback gets the values
     * PokerData holds at that moment.
     */
    private void dispatchCashier() {
        dispatchData(callback -> callback.updateCashier(pokerData.getCurrencyBalanceList(), pokerData.getDefaultCurrency()));
    }
}
