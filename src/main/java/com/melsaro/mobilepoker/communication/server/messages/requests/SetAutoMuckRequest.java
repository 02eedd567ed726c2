/*
 * Sends one boolean tagged with SET_AUTO_MUCK; it carries no table id, so the setting is not tied
 * to a table.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Sets the auto-muck preference of the member.
 */
public class SetAutoMuckRequest extends MessageRequest {

    /**
     * Written under the generic key Value, which other requests use too; the type value tells them
     * apart.
     */
    @JsonProperty("Value")
    private final boolean enabled;

    private SetAutoMuckRequest(boolean enabled) {
        super(RequestType.SET_AUTO_MUCK.getValue());
        this.enabled = enabled;
    }

    public static MessageRequest create(boolean enabled) {
        return new SetAutoMuckRequest(enabled);
    }
}
