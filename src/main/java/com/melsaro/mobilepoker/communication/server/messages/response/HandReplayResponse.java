/*
 * Holds a server reply whose JSON "Data" object Jackson reads into one HandReplayData instance.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.HandReplayData;

/**
 * The recorded events of one hand, to replay.
 */
public class HandReplayResponse extends MessageResponse {

    @JsonProperty("Data")
    private HandReplayData data;

    /**
     * Returns the parsed instance, or null when "Data" was not present.
     */
    public HandReplayData getData() {
        return data;
    }
}
