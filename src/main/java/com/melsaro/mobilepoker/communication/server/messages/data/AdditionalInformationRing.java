/*
 * The decoded "Ext" block of a ring table, which holds only the Cap value.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * The extra information block ("Ext") of a ring table.
 */
public class AdditionalInformationRing extends BaseObject implements Serializable {

    /**
     * Reads as 0 when the block carries no Cap.
     */
    @JsonProperty("Cap")
    private long cap;

    public AdditionalInformationRing() {
    }

    public long getCap() {
        return cap;
    }
}
