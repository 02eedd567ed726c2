/*
 * Creates a LOCAL_OPEN_TABLE_DETAILS request naming a table by id and TableType. The private
 * constructor wraps both in LocalOpenTableDetailsData, leaving create as the only entry point.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalOpenTableDetailsData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.ui.table.data.TableType;

public class LocalOpenTableDetailsRequest extends LocalMessageRequest {

    public static LocalMessageRequest create(int tableId, TableType tableType) {
        return new LocalOpenTableDetailsRequest(ResponseType.LOCAL_OPEN_TABLE_DETAILS, tableId, tableType);
    }

    /**
     * The payload is built in the super call so type and data class always match.
     */
    private LocalOpenTableDetailsRequest(ResponseType type, int tableId, TableType tableType) {
        super(type, new LocalOpenTableDetailsData(tableId, tableType));
    }
}
