/*
 * Holds a server reply whose "Data" JSON array Jackson reads into an ArrayList of RAFBonusData, in
 * array order.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.RAFBonusData;

import java.util.ArrayList;

/**
 * The refer-a-friend bonuses of the player.
 */
public class RAFBonusesResponse extends MessageResponse {

    @JsonProperty("Data")
    private ArrayList<RAFBonusData> data;

    /**
     * Exposes the concrete ArrayList itself, or null if "Data" was absent.
     */
    public ArrayList<RAFBonusData> getData() {
        return data;
    }
}
