/*
 * Creates a local request of type LOCAL_BUY_CURRENCY_PACKAGE whose payload wraps one package id.
 * The constructor is private, so create is the only way to build one.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalBuyCurrencyPackageData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.model.BaseObject;

public class LocalBuyCurrencyPackageRequest extends LocalMessageRequest {

    private LocalBuyCurrencyPackageData data;

    private LocalBuyCurrencyPackageRequest(ResponseType type, BaseObject data) {
        super(type, data);
    }

    /**
     * The package id goes unchanged into LocalBuyCurrencyPackageData, and no range or validity
     * check happens at this point.
     */
    public static LocalMessageRequest create(int packageId) {
        return new LocalBuyCurrencyPackageRequest(ResponseType.LOCAL_BUY_CURRENCY_PACKAGE,
                new LocalBuyCurrencyPackageData(packageId));
    }
}
