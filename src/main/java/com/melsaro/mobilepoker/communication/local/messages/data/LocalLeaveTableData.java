/*
 * Immutable payload naming, by its id, the table to leave; the id is set once in the constructor.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * The id of the table to leave.
 */
public class LocalLeaveTableData extends BaseObject implements Serializable {
    private final int tableId;

    public LocalLeaveTableData(int tableId) {
        this.tableId = tableId;
    }

    public int getTableId() {
        return tableId;
    }
}
