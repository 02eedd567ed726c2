/*
 * Holds a server reply whose "Data" array Jackson reads into a list of JackpotInfo entries.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;

import java.util.List;

/**
 * All jackpots.
 */
public class JackpotsInfoResponse extends MessageResponse {

    @JsonProperty("Data")
    private List<JackpotInfo> data;

    /**
     * Returns the parsed list itself, or null without "Data".
     */
    public List<JackpotInfo> getJackpotInfo() {
        return data;
    }
}
