/*
 * Creates a LOCAL_SWITCH_TABLE request naming one table id. The private constructor wraps it in
 * LocalSwitchTableData, so the factory fixes the type.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalSwitchTableData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;

public class LocalSwitchTableRequest extends LocalMessageRequest {

    public static LocalMessageRequest create(int tableId) {
        return new LocalSwitchTableRequest(ResponseType.LOCAL_SWITCH_TABLE, tableId);
    }

    /**
     * The payload is built in the super call, so every instance carries LocalSwitchTableData.
     */
    private LocalSwitchTableRequest(ResponseType type, int tableId) {
        super(type, new LocalSwitchTableData(tableId));
    }
}
