package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * The table whose buy-chips dialog is to be opened.
 */
public class LocalOpenBuyChipsDialogData extends BaseObject implements Serializable {
    private final int tableId;

    public LocalOpenBuyChipsDialogData(int tableId) {
        this.tableId = tableId;
    }

    public int getTableId() {
        return tableId;
    }
}
