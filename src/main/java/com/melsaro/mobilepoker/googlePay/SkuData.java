package com.melsaro.mobilepoker.googlePay;

import com.android.billingclient.api.SkuDetails;

import java.io.Serializable;

/**
 * A shop item: the store's details of a sku, with the chip amount and picture the app gives it.
 */
public class SkuData implements Serializable {

    private final SkuDetails skuDetails;
    private final String sku;

    public SkuData(SkuDetails skuDetails, String sku) {
        this.skuDetails = skuDetails;
        this.sku = sku;
    }

    public SkuDetails getSkuDetails() {
        return skuDetails;
    }

    public String getAmount() {
        return SkuDataHelper.getAmount(sku);
    }

    public String getPrice() {
        return skuDetails.getPrice();
    }

    public int getImageId() {
        return SkuDataHelper.getImageId(sku);
    }
}
