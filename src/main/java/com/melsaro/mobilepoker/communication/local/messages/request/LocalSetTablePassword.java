/*
 * Creates a LOCAL_SET_TABLE_PASSWORD_MESSAGE request carrying table type, table id and password.
 * The private constructor packs all three into LocalSetPasswordData.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalSetPasswordData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.ui.table.data.TableType;

public class LocalSetTablePassword extends LocalMessageRequest {

    /**
     * The order is tableType, tableId, password, which is the same order the payload constructor
     * takes.
     */
    public static LocalMessageRequest create(TableType tableType, int tableId, String password) {
        return new LocalSetTablePassword(ResponseType.LOCAL_SET_TABLE_PASSWORD_MESSAGE, tableType, tableId, password);
    }

    private LocalSetTablePassword(ResponseType type, TableType tableType, int tableId, String password) {
        super(type, new LocalSetPasswordData(tableType, tableId, password));
    }
}
