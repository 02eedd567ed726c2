/*
 * Pairs a gift id with an amount in a GIFT_UNLOCK request, created only through the static
 * factory.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Unlocks a gift; the amount is the gift's total amount.
 */
public class GiftUnlockRequest extends MessageRequest {

    @JsonProperty("IdGift")
    private final int giftId;

    /**
     * The field is named amountTotal, but Jackson writes it under the key Amount; it is a long,
     * like the other money amounts in these requests.
     */
    @JsonProperty("Amount")
    private final long amountTotal;

    private GiftUnlockRequest(int giftId, long amountTotal) {
        super(RequestType.GIFT_UNLOCK.getValue());
        this.giftId = giftId;
        this.amountTotal = amountTotal;
    }

    public static MessageRequest create(int giftId, long amountTotal) {
        return new GiftUnlockRequest(giftId, amountTotal);
    }
}
