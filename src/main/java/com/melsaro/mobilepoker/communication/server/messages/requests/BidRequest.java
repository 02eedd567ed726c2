/*
 * Builds the bid message for one hand at one table through two factories that differ only in the
 * amount and the fold flag. Both stamp the BID type and send the table id, hand number, value and
 * fold flag.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * The player's action in the current hand. The server tells check, call, bet, raise or all-in
 * apart by the amount.
 */
public class BidRequest extends MessageRequest {

    @JsonProperty("IdTable")
    private final int tableId;

    @JsonProperty("HandNumber")
    private final int handNumber;

    @JsonProperty("Value")
    private final long value;

    @JsonProperty("IsFold")
    private final boolean fold;

    private BidRequest(int tableId, int handNumber, long value, boolean fold) {
        super(RequestType.BID.getValue());
        this.tableId = tableId;
        this.handNumber = handNumber;
        this.value = value;
        this.fold = fold;
    }

    public static MessageRequest createBid(int tableId, int handNumber, long amount) {
        return new BidRequest(tableId, handNumber, amount, false);
    }

    public static MessageRequest createFold(int tableId, int handNumber) {
        // A fold always goes out as Value 0 with IsFold true, while createBid always sends IsFold
        // false, so a bid of 0 differs from a fold only by that flag.
        return new BidRequest(tableId, handNumber, 0, true);
    }
}
