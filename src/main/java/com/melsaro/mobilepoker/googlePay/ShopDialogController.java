/*
 * Passes the SKU list carried by local shop SKU data to its ShopDialogCallback callbacks'
 * onShopItemsFetched through dispatchData.
 */
package com.melsaro.mobilepoker.googlePay;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalShopSkuData;
import com.melsaro.mobilepoker.ui.service.controlers.DefaultController;

public class ShopDialogController extends DefaultController<ShopDialogCallback> {
    @Override
    protected void handleShopSkuData(LocalShopSkuData localShopSkuData) {
        dispatchData(callback -> callback.onShopItemsFetched(localShopSkuData.getSkuData()));
    }
}
