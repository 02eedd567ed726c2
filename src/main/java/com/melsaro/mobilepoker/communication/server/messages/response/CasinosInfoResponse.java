/*
 * Holds a server reply whose "Data" JSON array Jackson reads into a list of CasinoInfoData, in
 * array order.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.CasinoInfoData;

import java.util.List;

/**
 * The casinos the lobby links to.
 */
public class CasinosInfoResponse extends MessageResponse {

    @JsonProperty("Data")
    private List<CasinoInfoData> data;

    /**
     * Returns the parsed list itself, or null when the reply had no "Data" key.
     */
    public List<CasinoInfoData> getCasinoInfoList() {
        return data;
    }
}
