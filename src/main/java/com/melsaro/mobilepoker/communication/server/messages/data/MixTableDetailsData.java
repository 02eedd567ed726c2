/*
 * Holds the table id of a mixed-game table, filled by Jackson from "TableId".
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * The variant rotation of a mixed-game table.
 */
public class MixTableDetailsData extends BaseObject implements Serializable {

    /**
     * Left at 0 when the message has no "TableId" key.
     */
    @JsonProperty("TableId")
    private int tableId;

    public MixTableDetailsData() {
    }

    public int getTableId() {
        return tableId;
    }
}
