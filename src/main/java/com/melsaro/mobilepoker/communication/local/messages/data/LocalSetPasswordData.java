/*
 * Serializable payload carrying a password for a table identified by id and TableType, all three
 * set once in the constructor. The constructor takes the table type first and the password last,
 * which differs from the field order.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.io.Serializable;

public class LocalSetPasswordData extends BaseObject implements Serializable {

    private String password;
    private int tableId;
    private TableType tableType;


    public LocalSetPasswordData(TableType tableType, int tableId, String password) {
        this.password = password;
        this.tableId = tableId;
        this.tableType = tableType;
    }

    public String getPassword() {
        return password;
    }

    public int getTableId() {
        return tableId;
    }

    public TableType getTableType() {
        return tableType;
    }
}
