package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Joins a table as an observer; taking a seat is a separate request.
 */
public class JoinTableRequest extends MessageRequest {

    @JsonProperty("IdTable")
    private final int tableId;

    private JoinTableRequest(int tableId) {
        super(RequestType.JOIN_TABLE.getValue());
        this.tableId = tableId;
    }

    public static MessageRequest create(int tableId) {
        return new JoinTableRequest(tableId);
    }
}
