/*
 * Sends one boolean tagged with SET_JUMP_TO_TABLE and no table id, built the same way as the
 * auto-muck setting.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Sets the jump-to-table preference of the member.
 */
public class SetJumpToTableRequest extends MessageRequest {

    /**
     * Jackson writes the flag under the key Value; true turns the preference on.
     */
    @JsonProperty("Value")
    private final boolean enabled;

    private SetJumpToTableRequest(boolean enabled) {
        super(RequestType.SET_JUMP_TO_TABLE.getValue());
        this.enabled = enabled;
    }

    public static MessageRequest create(boolean enabled) {
        return new SetJumpToTableRequest(enabled);
    }
}
