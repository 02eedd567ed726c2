/*
 * Sends a table id tagged with JOIN_PLAY_NOW_TABLE, a different type value from the plain
 * join-table request, though the payload is the same.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Joins a play-now table; the server answers with the table to open.
 */
public class JoinPlayNowTableRequest extends MessageRequest {

    /**
     * Serialized under the key IdTable, as in the other table requests.
     */
    @JsonProperty("IdTable")
    private final int tableId;

    private JoinPlayNowTableRequest(int tableId) {
        super(RequestType.JOIN_PLAY_NOW_TABLE.getValue());
        this.tableId = tableId;
    }

    public static MessageRequest create(int tableId) {
        return new JoinPlayNowTableRequest(tableId);
    }
}
