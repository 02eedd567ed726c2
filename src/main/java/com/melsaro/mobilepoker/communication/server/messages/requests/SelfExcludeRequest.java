package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Excludes the logged-in member from play for a number of days; the server answers with message
 * 1226.
 */
public class SelfExcludeRequest extends MessageRequest {

    @JsonProperty("Days")
    private final int days;

    private SelfExcludeRequest(int days) {
        super(RequestType.SELF_EXCLUDE.getValue());
        this.days = days;
    }

    public static MessageRequest create(int days) {
        return new SelfExcludeRequest(days);
    }
}
