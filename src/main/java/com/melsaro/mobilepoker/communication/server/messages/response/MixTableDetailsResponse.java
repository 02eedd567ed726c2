/*
 * Holds a server reply whose JSON "Data" object Jackson reads into one MixTableDetailsData,
 * returned unchanged by getData.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.MixTableDetailsData;

/**
 * The variant rotation of a mixed-game table.
 */
public class MixTableDetailsResponse extends MessageResponse {

    /**
     * Has no initializer, so it stays null if "Data" is missing.
     */
    @JsonProperty("Data")
    private MixTableDetailsData data;

    public MixTableDetailsData getData() {
        return data;
    }
}
