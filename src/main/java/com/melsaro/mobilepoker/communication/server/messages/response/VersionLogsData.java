package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.VersionLog;

import java.util.List;

/**
 * The change log of the app versions; a response despite its name.
 */
public class VersionLogsData extends MessageResponse {

    @JsonProperty("Data")
    private List<VersionLog> data;

    public List<VersionLog> getData() {
        return data;
    }
}
