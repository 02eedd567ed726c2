/*
 * Keeps the refer-a-friend bonus view in step with PokerData. A new bonus list and a change of
 * default currency both lead to the same dispatch. That dispatch reads the bonuses for the current
 * default currency from PokerData, not from the incoming message.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalDefaultCurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.RAFBonusData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

import java.util.ArrayList;

/**
 * Sends the refer-a-friend bonuses of the default currency when they arrive or the currency
 * changes.
 */
public class RAFBonusesAndGiftsController extends DefaultController<RAFBonusesAndGiftsCallback> {

    private final PokerData pokerData;

    public RAFBonusesAndGiftsController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleRAFBonusesData(ArrayList<RAFBonusData> data) {
        // The incoming list is not read. The bonuses are read back from PokerData, so they must
        // already be stored there when this handler runs.
        dispatchBonuses();
    }

    @Override
    protected void handleDefaultCurrencyChanged(LocalDefaultCurrencyData data) {
        dispatchBonuses();
    }

    private void dispatchBonuses() {
        final CurrencyData currency = pokerData.getDefaultCurrency();
        // Without a default currency there is no id to select bonuses by, so nothing is sent, even
        // if bonuses exist.
        if (currency == null) {
            return;
        }
        dispatchData(callback -> callback.updateRAFBonusesAndGifts(pokerData.getRAFBonusesForCurrency(currency.getId())));
    }
}
