package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalDefaultCurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.GiftData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

import java.util.ArrayList;

/**
 * Sends the gifts of the default currency with the member's points in it, and later changes of
 * the points alone.
 */
public class GiftsController extends DefaultController<GiftsCallback> {

    private final PokerData pokerData;

    public GiftsController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleGiftsData(ArrayList<GiftData> data) {
        dispatchGifts();
    }

    @Override
    protected void handleDefaultCurrencyChanged(LocalDefaultCurrencyData data) {
        dispatchGifts();
    }

    @Override
    protected void handlePlayerBalance(PlayerBalanceData data) {
        final CurrencyData currency = pokerData.getDefaultCurrency();
        if (currency == null) {
            return;
        }
        dispatchData(callback -> callback.playerBalanceChanged(pokerData.getPointsCurrencyBalance(currency)));
    }

    /**
     * The list sent is the stored one for the default currency, not the payload.
     */
    private void dispatchGifts() {
        final CurrencyData currency = pokerData.getDefaultCurrency();
        if (currency == null) {
            return;
        }
        dispatchData(callback -> callback.updateGifts(pokerData.getGiftsForCurrency(currency.getId()), currency,
                pokerData.getPointsCurrencyBalance(currency)));
    }
}
