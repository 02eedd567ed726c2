package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;

import java.util.List;

/**
 * The currencies of the skin; the first one is the default.
 */
public class CurrenciesInfoResponse extends MessageResponse {

    @JsonProperty("Data")
    private List<CurrencyData> data;

    public List<CurrencyData> getCurrenciesInfoList() {
        return data;
    }
}
