/*
 * Creates a LOCAL_SHOP_CURRENCY_CHANGE request carrying one currency id in
 * LocalShopCurrencyChangeData. The private constructor leaves create as the only entry point.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalShopCurrencyChangeData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.model.BaseObject;

public class LocalShopCurrencyChangeRequest extends LocalMessageRequest {

    private LocalShopCurrencyChangeRequest(ResponseType type, BaseObject data) {
        super(type, data);
    }

    /**
     * The currency id is passed through unchanged, and no check against known currencies is made.
     */
    public static LocalMessageRequest create(int currencyId) {
        return new LocalShopCurrencyChangeRequest(ResponseType.LOCAL_SHOP_CURRENCY_CHANGE, new LocalShopCurrencyChangeData(currencyId));
    }
}
