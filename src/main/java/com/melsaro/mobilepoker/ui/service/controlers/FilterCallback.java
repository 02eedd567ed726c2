package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.ui.lobby.filters.Filters;

/**
 * The lobby filters of one table type.
 */
public interface FilterCallback extends Callback {

    void onFilterChanged(Filters filters, boolean playNowEnabled);
}
