/*
 * Creates a LOCAL_GET_FILTERS_MESSAGE request for one TableType. The private constructor wraps the
 * table type in LocalGetFiltersData, so the factory is the only entry point.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalGetFiltersData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.ui.table.data.TableType;

public class LocalGetFiltersRequest extends LocalMessageRequest {

    public static LocalMessageRequest create(TableType tableType) {
        return new LocalGetFiltersRequest(ResponseType.LOCAL_GET_FILTERS_MESSAGE, tableType);
    }

    /**
     * The table type is passed through unchanged; filters for different table types use the same
     * request class.
     */
    private LocalGetFiltersRequest(ResponseType type, TableType tableType) {
        super(type, new LocalGetFiltersData(tableType));
    }
}
