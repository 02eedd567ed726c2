/*
 * Sends a table id and an on/off flag tagged with STRADDLE, built only through the static factory.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Turns the player's straddle at a straddle table on or off.
 */
public class StraddleRequest extends MessageRequest {

    @JsonProperty("IdTable")
    private final int tableId;

    /**
     * The flag goes under the key Value; false turns the straddle off, so the same request type
     * both sets and clears it.
     */
    @JsonProperty("Value")
    private final boolean on;

    private StraddleRequest(int tableId, boolean on) {
        super(RequestType.STRADDLE.getValue());
        this.tableId = tableId;
        this.on = on;
    }

    public static MessageRequest create(int tableId, boolean on) {
        return new StraddleRequest(tableId, on);
    }
}
