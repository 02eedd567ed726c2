package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.GiftData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;

import java.util.List;

/**
 * The gifts of the default currency with its points balance, and later balance changes.
 */
public interface GiftsCallback extends Callback {

    void updateGifts(List<GiftData> gifts, CurrencyData currency, CurrencyBalanceData pointsBalance);

    void playerBalanceChanged(CurrencyBalanceData pointsBalance);
}
