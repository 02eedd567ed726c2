/*
 * Holds a server reply whose "Data" JSON array Jackson reads into an ArrayList of GiftData, in
 * array order.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.GiftData;

import java.util.ArrayList;

/**
 * The player's gifts.
 */
public class GiftResponse extends MessageResponse {

    @JsonProperty("Data")
    private ArrayList<GiftData> data;

    /**
     * Exposes the concrete ArrayList itself, or null if "Data" was absent.
     */
    public ArrayList<GiftData> getData() {
        return data;
    }
}
