/*
 * UpdateMenuDataController passes the same id as both defaultCurrencyId and customTableCurrencyId.
 * The filters are keyed by TableType value.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.ui.lobby.filters.Filters;

import java.util.List;
import java.util.Map;

/**
 * The currency menu of the lobby toolbar.
 */
public interface UpdateMenuDataCallback extends Callback {

    void updateMenuData(List<CurrencyData> currencies, int defaultCurrencyId, int customTableCurrencyId, Map<Integer, Filters> filters, boolean playNowAvailable);
}
