package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;

import java.util.List;

/**
 * The balances the cashier shows, and the default currency.
 */
public interface CashierCallback extends Callback {

    void updateCashier(List<CurrencyBalanceData> balances, CurrencyData defaultCurrency);
}
