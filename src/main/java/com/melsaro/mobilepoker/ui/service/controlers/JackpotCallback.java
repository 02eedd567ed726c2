package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.JackpotWonData;

/**
 * A jackpot was won on the active table.
 */
public interface JackpotCallback extends Callback {

    void onJackpotWon(JackpotWonData jackpotWonData, CurrencyData currencyData, int tableId);
}
