/*
 * Sends a run-it-twice flag with a table id; four factories cover on and off, each with or without
 * a table.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Sets run-it-twice at one table, or as the member's preference when the table id is 0.
 */
public class SetRunItTwiceRequest extends MessageRequest {

    @JsonProperty("IdTable")
    private final int tableId;

    @JsonProperty("Value")
    private final boolean enabled;

    private SetRunItTwiceRequest(int tableId, boolean enabled) {
        super(RequestType.SET_RUN_IT_TWICE.getValue());
        this.tableId = tableId;
        this.enabled = enabled;
    }

    /**
     * The no-argument forms send table id 0, so they set the preference rather than one table.
     */
    public static MessageRequest createSetRunItTwiceOn() {
        return new SetRunItTwiceRequest(0, true);
    }

    public static MessageRequest createSetRunItTwiceOff() {
        return new SetRunItTwiceRequest(0, false);
    }

    /**
     * A real table id here changes only that table; passing 0 would act like the no-argument form.
     */
    public static MessageRequest createSetRunItTwiceOn(int tableId) {
        return new SetRunItTwiceRequest(tableId, true);
    }

    public static MessageRequest createSetRunItTwiceOff(int tableId) {
        return new SetRunItTwiceRequest(tableId, false);
    }
}
