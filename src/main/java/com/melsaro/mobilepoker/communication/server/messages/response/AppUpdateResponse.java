package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.AppUpdateData;

/**
 * The latest app version, from the server or from remote config.
 */
public class AppUpdateResponse extends MessageResponse {

    @JsonProperty("Data")
    private AppUpdateData data;

    public AppUpdateData getData() {
        return data;
    }
}
