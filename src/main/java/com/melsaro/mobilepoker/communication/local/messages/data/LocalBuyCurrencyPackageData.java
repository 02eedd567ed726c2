/*
 * Serializable payload carrying the id of a currency package to buy; the id is fixed at
 * construction and has no setter.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

public class LocalBuyCurrencyPackageData extends BaseObject implements Serializable {

    private int packageId;

    public LocalBuyCurrencyPackageData(int packageId) {
        this.packageId = packageId;
    }

    public int getPackageId() {
        return packageId;
    }
}
