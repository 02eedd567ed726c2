/*
 * Immutable wrapper around the list of shop items fetched from the store.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.googlePay.SkuData;
import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;
import java.util.List;

/**
 * The shop items fetched from the store.
 */
public class LocalShopSkuData extends BaseObject implements Serializable {
    /**
     * The list reference is kept as given, not copied, so the final field does not stop the list's
     * contents from changing.
     */
    private final List<SkuData> skuData;

    public LocalShopSkuData(List<SkuData> skuData) {
        this.skuData = skuData;
    }

    public List<SkuData> getSkuData() {
        return skuData;
    }
}
