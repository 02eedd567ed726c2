/*
 * Builds the local request to leave a table, pairing LOCAL_LEAVE_TABLE with a payload holding the
 * table id.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalLeaveTableData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.model.BaseObject;

/**
 * Asks to leave the given table.
 */
public class LocalLeaveTableRequest extends LocalMessageRequest {
    /**
     * Private, so create is the only factory.
     */
    private LocalLeaveTableRequest(ResponseType type, BaseObject data) {
        super(type, data);
    }

    public static LocalMessageRequest create(int tableId) {
        return new LocalLeaveTableRequest(ResponseType.LOCAL_LEAVE_TABLE, new LocalLeaveTableData(tableId));
    }
}
