/*
 * Wraps a currency id in a GET_CURRENCY_PACKAGES request; callers build it through the static
 * factory, as the constructor is private.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Asks for the shop's currency packages paid in one currency.
 */
public class GetCurrencyPackagesRequest extends MessageRequest {

    /**
     * Written under the key IdCurrency, the same key GetTicketsRequest uses for its currency.
     */
    @JsonProperty("IdCurrency")
    private final int currencyId;

    private GetCurrencyPackagesRequest(int currencyId) {
        super(RequestType.GET_CURRENCY_PACKAGES.getValue());
        this.currencyId = currencyId;
    }

    public static MessageRequest create(int currencyId) {
        return new GetCurrencyPackagesRequest(currencyId);
    }
}
