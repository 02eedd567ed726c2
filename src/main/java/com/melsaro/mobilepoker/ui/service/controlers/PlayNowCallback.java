/*
 * Lets the Play-Now lobby page receive ring table summaries in one call, together with the filters
 * to apply to them and the default currency to show.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.ui.lobby.playnow.PlayNowFilters;

import java.util.ArrayList;

/**
 * The Play-Now lobby page.
 */
public interface PlayNowCallback extends Callback {

    void updateTables(ArrayList<RingSummariesData> tables, PlayNowFilters filters, CurrencyData defaultCurrency);
}
