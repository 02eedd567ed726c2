/*
 * Serializable payload holding the TableType for a get-filters request; the field is final, so the
 * type cannot change after construction.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.io.Serializable;

public class LocalGetFiltersData extends BaseObject implements Serializable {
    private final TableType tableType;

    public LocalGetFiltersData(TableType tableType) {
        this.tableType = tableType;
    }

    public TableType getTableType() {
        return tableType;
    }
}
