/*
 * Immutable payload naming, by id, the table to make the active one.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * The id of the table to make active.
 */
public class LocalSwitchTableData extends BaseObject implements Serializable {
    private final int tableId;

    public LocalSwitchTableData(int tableId) {
        this.tableId = tableId;
    }

    public int getTableId() {
        return tableId;
    }
}
