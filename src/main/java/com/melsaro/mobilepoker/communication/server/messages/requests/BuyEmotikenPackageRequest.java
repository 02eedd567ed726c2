/*
 * Builds the emotiken package purchase message. create passes the package id to the private
 * constructor, which stamps BUY_EMOTIKEN_PACKAGE, and the id is sent under "IdPackage" as given.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Buys an emotiken package of the shop.
 */
public class BuyEmotikenPackageRequest extends MessageRequest {

    @JsonProperty("IdPackage")
    private final int packageId;

    private BuyEmotikenPackageRequest(int packageId) {
        super(RequestType.BUY_EMOTIKEN_PACKAGE.getValue());
        this.packageId = packageId;
    }

    public static MessageRequest create(int packageId) {
        return new BuyEmotikenPackageRequest(packageId);
    }
}
