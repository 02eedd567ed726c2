/*
 * Wraps a currency id in a GET_TICKETS request, built the same way as the currency-package request
 * but with its own type value.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Asks for the shop's tickets paid in one currency.
 */
public class GetTicketsRequest extends MessageRequest {

    /**
     * Sent under the key IdCurrency as a numeric id.
     */
    @JsonProperty("IdCurrency")
    private final int currencyId;

    private GetTicketsRequest(int currencyId) {
        super(RequestType.GET_TICKETS.getValue());
        this.currencyId = currencyId;
    }

    public static MessageRequest create(int currencyId) {
        return new GetTicketsRequest(currencyId);
    }
}
