/*
 * Builds the purchase message for one currency package: create wraps the package id, the private
 * constructor stamps the BUY_CURRENCY_PACKAGE type, and the id goes out under "IdPackage".
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Buys a currency package of the shop.
 */
public class BuyCurrencyPackageRequest extends MessageRequest {

    /**
     * Uses the same "IdPackage" key as the emotiken purchase; only the request type tells the two
     * apart.
     */
    @JsonProperty("IdPackage")
    private final int currencyPackageId;

    private BuyCurrencyPackageRequest(int currencyPackageId) {
        super(RequestType.BUY_CURRENCY_PACKAGE.getValue());
        this.currencyPackageId = currencyPackageId;
    }

    public static MessageRequest create(int currencyPackageId) {
        return new BuyCurrencyPackageRequest(currencyPackageId);
    }
}
