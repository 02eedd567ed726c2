/*
 * Serializable payload for joining a table, made of a table id, a table type and a seat position.
 * A seat position equal to DO_NOT_TAKE_A_SEAT means joining without sitting, which shouldTakeASeat
 * reports as false.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.io.Serializable;

public class LocalJoinTableData extends BaseObject implements Serializable {

    private int tableId;
    private TableType tableType;
    private int seatPosition;
    /**
     * Sentinel for seatPosition; any other value, including other negatives such as -2, makes
     * shouldTakeASeat return true.
     */
    public static final int DO_NOT_TAKE_A_SEAT = -1;

    /**
     * The seat position comes before the table type here, unlike the field order.
     */
    public LocalJoinTableData(int tableId, int seatPosition, TableType tableType) {
        this.tableId = tableId;
        this.tableType = tableType;
        this.seatPosition = seatPosition;
    }

    public int getTableId() {
        return tableId;
    }

    public TableType getTableType() {
        return tableType;
    }

    public boolean shouldTakeASeat() {
        return seatPosition != DO_NOT_TAKE_A_SEAT;
    }

    public int getSeatPosition() {
        return seatPosition;
    }
}
