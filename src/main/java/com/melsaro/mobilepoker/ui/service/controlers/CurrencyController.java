/*
 * When the default currency changes, dispatches the default currency read from PokerData. The
 * change message's own contents are not used.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalDefaultCurrencyData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class CurrencyController extends DefaultController<CurrencyCallback> {
    private final PokerData pokerData;

    public CurrencyController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleDefaultCurrencyChanged(LocalDefaultCurrencyData data) {
        dispatchData(callback -> callback.onCurrencyChanged(pokerData.getDefaultCurrency()));
    }
}
