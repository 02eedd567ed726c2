/*
 * Sends a table id under one of two type values: join builds a JOIN_WAIT_LIST request and leave
 * builds a LEAVE_WAIT_LIST one, with the same IdTable payload.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Puts the member on a ring table's wait list, or takes them off it.
 */
public class WaitListRequest extends MessageRequest {

    @JsonProperty("IdTable")
    private final int tableId;

    /**
     * Taking the type lets both factories share one class; the constructor stays private, so no
     * other type value can be used.
     */
    private WaitListRequest(RequestType type, int tableId) {
        super(type.getValue());
        this.tableId = tableId;
    }

    public static MessageRequest join(int tableId) {
        return new WaitListRequest(RequestType.JOIN_WAIT_LIST, tableId);
    }

    public static MessageRequest leave(int tableId) {
        return new WaitListRequest(RequestType.LEAVE_WAIT_LIST, tableId);
    }
}
