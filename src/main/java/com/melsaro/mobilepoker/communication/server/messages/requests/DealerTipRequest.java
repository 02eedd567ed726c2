/*
 * Holds a dealer tip as a table id and a chip amount, built only through the static factory since
 * the constructor is private.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Tips the dealer of a table from the member's chips on it.
 */
public class DealerTipRequest extends MessageRequest {

    @JsonProperty("IdTable")
    private final int tableId;

    /**
     * The tip is a long, serialized under the key Value, so it is not limited to the int range.
     */
    @JsonProperty("Value")
    private final long amount;

    private DealerTipRequest(int tableId, long amount) {
        super(RequestType.DEALER_TIP.getValue());
        this.tableId = tableId;
        this.amount = amount;
    }

    public static MessageRequest create(int tableId, long amount) {
        return new DealerTipRequest(tableId, amount);
    }
}
