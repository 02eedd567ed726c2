/*
 * Holds a server reply whose JSON "Data" object Jackson reads into one RemoteConfigData, returned
 * unchanged by getData.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.RemoteConfigData;

/**
 * The config responses held in the remote config string.
 */
public class RemoteConfigResponse extends MessageResponse {

    /**
     * Has no initializer, so it stays null if "Data" is missing.
     */
    @JsonProperty("Data")
    private RemoteConfigData data;

    public RemoteConfigData getData() {
        return data;
    }
}
