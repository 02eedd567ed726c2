/*
 * Holds a server reply whose JSON "Data" object Jackson reads into one ServerConfigData, returned
 * unchanged by getData.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerConfigData;

/**
 * The server addresses and the skin name.
 */
public class ServerConfigResponse extends MessageResponse {

    /**
     * Has no initializer, so it stays null if "Data" is missing.
     */
    @JsonProperty("Data")
    private ServerConfigData data;

    public ServerConfigData getData() {
        return data;
    }
}
