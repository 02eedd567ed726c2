package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Leaves a table: the seat, if any, is given up and its chips go back to the account.
 */
public class LeaveTableRequest extends MessageRequest {

    @JsonProperty("IdTable")
    private final int tableId;

    private LeaveTableRequest(int tableId) {
        super(RequestType.LEAVE_TABLE.getValue());
        this.tableId = tableId;
    }

    public static MessageRequest create(int tableId) {
        return new LeaveTableRequest(tableId);
    }
}
