/*
 * Builds the local request that makes a currency the default, pairing LOCAL_DEFAULT_CURRENCY with
 * a payload holding the currency id.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalDefaultCurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.model.BaseObject;

/**
 * Makes the given currency the default one.
 */
public class LocalDefaultCurrencyRequest extends LocalMessageRequest {
    /**
     * Private, so create is the only way to build one, and the type always matches the payload.
     */
    private LocalDefaultCurrencyRequest(ResponseType type, BaseObject data) {
        super(type, data);
    }

    public static LocalMessageRequest create(int currencyId) {
        return new LocalDefaultCurrencyRequest(ResponseType.LOCAL_DEFAULT_CURRENCY, new LocalDefaultCurrencyData(currencyId));
    }
}
