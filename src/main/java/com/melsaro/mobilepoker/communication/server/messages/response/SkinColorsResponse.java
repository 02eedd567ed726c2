package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.SkinColorsData;

/**
 * The colours of the skin; the data may be null.
 */
public class SkinColorsResponse extends MessageResponse {

    @JsonProperty("Data")
    private SkinColorsData data;

    public SkinColorsData getSkinColorsData() {
        return data;
    }
}
