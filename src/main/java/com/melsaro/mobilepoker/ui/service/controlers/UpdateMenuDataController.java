package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalDefaultCurrencyData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserIsInClubData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

import java.util.ArrayList;

/**
 * Refreshes the currency menu of the lobby toolbar when the currencies, the default currency, the
 * club membership or the settings change.
 */
public class UpdateMenuDataController extends DefaultController<UpdateMenuDataCallback> {

    private final PokerData pokerData;

    public UpdateMenuDataController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleCurrenciesInfo(ArrayList<CurrencyData> currencies) {
        dispatchMenuData();
    }

    @Override
    protected void handleDefaultCurrencyChanged(LocalDefaultCurrencyData data) {
        dispatchMenuData();
    }

    @Override
    protected void handleSettings(SettingsData data) {
        dispatchMenuData();
    }

    @Override
    protected void handleUserInClub(LocalUserIsInClubData data) {
        dispatchMenuData();
    }

    /**
     * Nothing is sent until a default currency and the settings are known. Custom tables use the
     * default currency.
     */
    private void dispatchMenuData() {
        final CurrencyData defaultCurrency = pokerData.getDefaultCurrency();
        final SettingsData settings = pokerData.getSettings();
        if (defaultCurrency == null || settings == null) {
            return;
        }
        dispatchData(callback -> callback.updateMenuData(pokerData.getPlayableCurrencies(), defaultCurrency.getId(),
                defaultCurrency.getId(), pokerData.getFilters(), settings.shouldHavePlayNow()));
    }
}
