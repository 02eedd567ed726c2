/*
 * Callback told when the default currency is switched; its argument is the new default.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;

/**
 * The default currency was switched.
 */
public interface CurrencyCallback extends Callback {

    void onCurrencyChanged(CurrencyData defaultCurrency);
}
