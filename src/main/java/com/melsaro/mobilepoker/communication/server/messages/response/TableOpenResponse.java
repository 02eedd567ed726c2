package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;

/**
 * A table the client must open, e.g. a play-now table.
 */
public class TableOpenResponse extends MessageResponse {

    @JsonProperty("Data")
    private RingSummariesData data;

    public RingSummariesData getData() {
        return data;
    }
}
