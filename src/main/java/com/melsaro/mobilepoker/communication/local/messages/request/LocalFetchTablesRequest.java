/*
 * Creates a LOCAL_FETCH_TABLES request for one TableType. The factory fixes the type and the
 * private constructor wraps the table type in LocalFetchTablesData.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalFetchTablesData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.ui.table.data.TableType;

public class LocalFetchTablesRequest extends LocalMessageRequest {

    public static LocalMessageRequest create(TableType tableType) {
        return new LocalFetchTablesRequest(ResponseType.LOCAL_FETCH_TABLES, tableType);
    }

    /**
     * Building the payload inside the super call keeps the type and payload class paired for every
     * instance.
     */
    private LocalFetchTablesRequest(ResponseType type, TableType tableType) {
        super(type, new LocalFetchTablesData(tableType));
    }
}
