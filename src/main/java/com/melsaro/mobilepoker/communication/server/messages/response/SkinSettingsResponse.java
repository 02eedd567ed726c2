/*
 * Holds a server reply whose JSON "Data" object Jackson reads into one SkinSettingsData, returned
 * unchanged by getData.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.SkinSettingsData;

/**
 * The drawer and menu switches of the skin.
 */
public class SkinSettingsResponse extends MessageResponse {

    /**
     * Has no initializer, so it stays null if "Data" is missing.
     */
    @JsonProperty("Data")
    private SkinSettingsData data;

    public SkinSettingsData getData() {
        return data;
    }
}
