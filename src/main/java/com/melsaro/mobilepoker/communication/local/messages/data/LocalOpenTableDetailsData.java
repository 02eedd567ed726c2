/*
 * Serializable payload identifying one table by its id and TableType for a table-details request;
 * both values come from the constructor and have no setters.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.io.Serializable;

public class LocalOpenTableDetailsData extends BaseObject implements Serializable {

    private int tableId;
    private TableType tableType;

    public LocalOpenTableDetailsData(int tableId, TableType tableType) {
        this.tableId = tableId;
        this.tableType = tableType;
    }

    public int getTableId() {
        return tableId;
    }

    public TableType getTableType() {
        return tableType;
    }
}
