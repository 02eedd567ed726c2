package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Buys chips for the player's seat at a ring table: the buy-in after taking a seat, or more chips
 * later.
 */
public class BuyChipsRequest extends MessageRequest {

    @JsonProperty("IdTable")
    private final int tableId;

    @JsonProperty("Amount")
    private final long amount;

    private BuyChipsRequest(int tableId, long amount) {
        super(RequestType.BUY_CHIPS.getValue());
        this.tableId = tableId;
        this.amount = amount;
    }

    public static MessageRequest create(int tableId, long amount) {
        return new BuyChipsRequest(tableId, amount);
    }
}
