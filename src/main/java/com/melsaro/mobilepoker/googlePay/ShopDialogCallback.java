package com.melsaro.mobilepoker.googlePay;

import com.melsaro.mobilepoker.ui.service.controlers.Callback;

import java.util.List;

/**
 * Receives the Google Play products to show in the shop dialog.
 */
public interface ShopDialogCallback extends Callback {
    void onShopItemsFetched(List<SkuData> skuDataList);
}
