/*
 * Serializable payload carrying one currency id for a shop currency change, set in the constructor
 * and exposed read-only.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

public class LocalShopCurrencyChangeData extends BaseObject implements Serializable {

    private int currencyId;

    public LocalShopCurrencyChangeData(int currencyId) {
        this.currencyId = currencyId;
    }

    public int getCurrencyId() {
        return currencyId;
    }
}
