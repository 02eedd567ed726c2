/*
 * Holds a server reply whose "Data" array Jackson reads into JackpotInfo entries, the same element
 * type as the full jackpot list.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;

import java.util.List;

/**
 * Jackpots whose prize pool changed.
 */
public class JackpotsUpdateInfoResponse extends MessageResponse {

    @JsonProperty("Data")
    private List<JackpotInfo> data;

    /**
     * Returns the parsed list itself, or null without "Data".
     */
    public List<JackpotInfo> getJackpotsUpdateInfo() {
        return data;
    }
}
