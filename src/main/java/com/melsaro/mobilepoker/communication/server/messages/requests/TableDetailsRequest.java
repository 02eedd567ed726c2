/*
 * Wraps a table id in a TABLE_DETAILS request, built only through the static factory since the
 * constructor is private.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Asks for the details of a table.
 */
public class TableDetailsRequest extends MessageRequest {

    /**
     * Written under the key IdTable, like the join and leave table requests.
     */
    @JsonProperty("IdTable")
    private final int tableId;

    private TableDetailsRequest(int tableId) {
        super(RequestType.TABLE_DETAILS.getValue());
        this.tableId = tableId;
    }

    public static MessageRequest create(int tableId) {
        return new TableDetailsRequest(tableId);
    }
}
