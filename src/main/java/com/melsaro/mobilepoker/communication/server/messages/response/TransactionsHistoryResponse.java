/*
 * Holds a server reply whose "Data" JSON array Jackson reads into TransactionsHistoryData entries,
 * a type from the cashier UI package.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.ui.cashier.TransactionsHistoryData;

import java.util.List;

/**
 * The player's transactions.
 */
public class TransactionsHistoryResponse extends MessageResponse {

    @JsonProperty("Data")
    private List<TransactionsHistoryData> data;

    /**
     * Returns the parsed list itself, or null when "Data" was not sent.
     */
    public List<TransactionsHistoryData> getData() {
        return data;
    }
}
