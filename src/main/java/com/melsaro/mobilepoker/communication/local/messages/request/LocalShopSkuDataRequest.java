/*
 * Builds the local request that passes the store's shop items on, pairing
 * LOCAL_SHOP_SKU_DATA_MESSAGE with a payload that wraps the item list.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalShopSkuData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.googlePay.SkuData;
import com.melsaro.mobilepoker.model.BaseObject;

import java.util.List;

/**
 * Hands the store's shop items to the shop dialog.
 */
public class LocalShopSkuDataRequest extends LocalMessageRequest {
    private LocalShopSkuDataRequest(ResponseType type, BaseObject data) {
        super(type, data);
    }

    public static LocalMessageRequest create(List<SkuData> items) {
        // The list is wrapped, not copied, so the receiver sees any later changes made to it.
        return new LocalShopSkuDataRequest(ResponseType.LOCAL_SHOP_SKU_DATA_MESSAGE, new LocalShopSkuData(items));
    }
}
