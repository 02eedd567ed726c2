/*
 * Holds a server reply whose JSON "Data" object Jackson reads into one MixVariantTableData,
 * returned unchanged by getData.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.MixVariantTableData;

/**
 * The variant a mixed-game table plays now.
 */
public class MixVariantTableResponse extends MessageResponse {

    /**
     * Has no initializer, so it stays null if "Data" is missing.
     */
    @JsonProperty("Data")
    private MixVariantTableData data;

    public MixVariantTableData getData() {
        return data;
    }
}
