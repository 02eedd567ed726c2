/*
 * Holds one prize amount, parsed by Jackson from "Amount".
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * One prize of a tournament.
 */
public class PrizesData extends BaseObject implements Serializable {

    /**
     * A long, so amounts beyond the int range are carried without overflow.
     */
    @JsonProperty("Amount")
    private long amount;

    public PrizesData() {
    }

    public long getAmount() {
        return amount;
    }
}
