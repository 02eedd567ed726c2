/*
 * UpdateDrawerDataController passes all balances, the default currency and the settings in one
 * call. It reads them from pokerData whenever the currencies or the default currency change.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;

import java.util.List;

/**
 * The balances shown in the settings drawer.
 */
public interface UpdateDrawerDataCallback extends Callback {

    void updateDrawerData(List<CurrencyBalanceData> balances, CurrencyData defaultCurrency, SettingsData settings);
}
