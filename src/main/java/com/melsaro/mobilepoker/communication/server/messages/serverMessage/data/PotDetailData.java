/*
 * Holds one pot's amounts, filled by Jackson from the Amount and AmountIncludingRake keys or later
 * by the setters.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One main or side pot of a table.
 */
public class PotDetailData implements Serializable {

    @JsonProperty("Amount")
    private long amount;

    @JsonProperty("AmountIncludingRake")
    private long amountIncludingRake;

    public long getAmount() {
        return amount;
    }

    /**
     * Setting one amount leaves the other unchanged; nothing here keeps the two in step.
     */
    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setAmountIncludingRake(long amountIncludingRake) {
        this.amountIncludingRake = amountIncludingRake;
    }
}
