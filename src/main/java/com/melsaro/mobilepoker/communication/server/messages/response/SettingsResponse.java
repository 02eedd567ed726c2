/*
 * Holds a server reply whose JSON "Data" object Jackson reads into one SettingsData, reached
 * through getSettingsData.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;

/**
 * The skin and server settings sent after checkin.
 */
public class SettingsResponse extends MessageResponse {

    @JsonProperty("Data")
    private SettingsData data;

    /**
     * Returns the parsed object itself, or null when the reply lacked "Data".
     */
    public SettingsData getSettingsData() {
        return data;
    }
}
