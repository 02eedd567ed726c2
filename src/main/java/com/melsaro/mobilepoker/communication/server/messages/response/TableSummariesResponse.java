/*
 * Holds a server reply whose "Data" JSON array Jackson reads into RingSummariesData entries, kept
 * in array order.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;

import java.util.List;

/**
 * The ring and play-now lobby list.
 */
public class TableSummariesResponse extends MessageResponse {

    @JsonProperty("Data")
    private List<RingSummariesData> data;

    /**
     * Returns the parsed list itself, or null when "Data" was not sent.
     */
    public List<RingSummariesData> getData() {
        return data;
    }
}
