/*
 * Holds the current stakes of a mixed-game table, parsed by Jackson and read through getters only.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * The variant a mixed-game table plays now.
 */
public class MixVariantTableData extends BaseObject implements Serializable {

    @JsonProperty("TableId")
    private int tableId;

    @JsonProperty("Blind")
    private long blind;

    @JsonProperty("Ante")
    private long ante;

    /**
     * Kept as the raw integer code from the server; this class does not map it to a limit type.
     */
    @JsonProperty("Limit")
    private int limit;

    public MixVariantTableData() {
    }

    public int getTableId() {
        return tableId;
    }

    public long getBlind() {
        return blind;
    }

    public long getAnte() {
        return ante;
    }

    public int getLimit() {
        return limit;
    }
}
