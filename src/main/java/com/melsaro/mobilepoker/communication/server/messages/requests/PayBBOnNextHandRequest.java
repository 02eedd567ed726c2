/*
 * Sends only a table id, tagged with the PAY_BB_ON_NEXT_HAND type value; it carries no amount, so
 * the client does not set the blind size.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Pays the big blind on the next hand instead of waiting for it.
 */
public class PayBBOnNextHandRequest extends MessageRequest {

    /**
     * Written under the key IdTable.
     */
    @JsonProperty("IdTable")
    private final int tableId;

    private PayBBOnNextHandRequest(int tableId) {
        super(RequestType.PAY_BB_ON_NEXT_HAND.getValue());
        this.tableId = tableId;
    }

    public static MessageRequest create(int tableId) {
        return new PayBBOnNextHandRequest(tableId);
    }
}
