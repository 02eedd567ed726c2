/*
 * Holds a server reply whose JSON "Data" object Jackson reads into one HandHistoryData instance.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.HandHistoryData;

/**
 * The player's hand history.
 */
public class HandHistoryResponse extends MessageResponse {

    @JsonProperty("Data")
    private HandHistoryData data;

    /**
     * Returns that instance itself, or null when the reply lacked "Data".
     */
    public HandHistoryData getData() {
        return data;
    }
}
