package com.melsaro.mobilepoker.ui.cashier;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * One row of the cashier's transaction history, as the server sends it. Type: 0 deposit,
 * 1 withdrawal, 2 transfer sent, 3 transfer received; Status: 0 pending, 1 completed.
 */
public class TransactionsHistoryData extends BaseObject implements Serializable {

    @JsonProperty("Id")
    private long id;
    @JsonProperty("Date")
    private String date;
    @JsonProperty("Type")
    private int type;
    @JsonProperty("Amount")
    private long amount;
    @JsonProperty("Currency")
    private int currency;
    @JsonProperty("Status")
    private int status;

    public String getDate() {
        return date;
    }

    public int getType() {
        return type;
    }

    public long getAmount() {
        return amount;
    }

    public int getStatus() {
        return status;
    }
}
