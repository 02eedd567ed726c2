package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * The id of the currency chosen as the default.
 */
public class LocalDefaultCurrencyData extends BaseObject implements Serializable {
    private final int currencyId;

    public LocalDefaultCurrencyData(int currencyId) {
        this.currencyId = currencyId;
    }

    public int getCurrencyId() {
        return currencyId;
    }
}
