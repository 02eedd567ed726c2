/*
 * Immutable payload naming, by id and by display name, the table whose turn notification is shown;
 * LocalCreateNotificationRequest.playerTurnChange builds it.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * The table whose player-turn notification is to be shown.
 */
public class LocalNotificationPlayerTurnChangeData extends BaseObject implements Serializable {
    private final int tableId;
    /**
     * Stored as given, and null is not rejected.
     */
    private final String tableName;

    public LocalNotificationPlayerTurnChangeData(int tableId, String tableName) {
        this.tableId = tableId;
        this.tableName = tableName;
    }

    public int getTableId() {
        return tableId;
    }

    public String getTableName() {
        return tableName;
    }
}
