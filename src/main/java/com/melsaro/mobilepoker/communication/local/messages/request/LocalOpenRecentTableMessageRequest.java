/*
 * Builds the local request to open a table tapped in the recent-tables bar, pairing
 * LOCAL_OPEN_RECENT_TABLE_MESSAGE with a payload holding its id.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalOpenRecentTableData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.model.BaseObject;

/**
 * Opens a table tapped in the recent-tables bar.
 */
public class LocalOpenRecentTableMessageRequest extends LocalMessageRequest {
    private LocalOpenRecentTableMessageRequest(ResponseType type, BaseObject data) {
        super(type, data);
    }

    public static LocalMessageRequest create(int tableId) {
        // The tableId argument becomes the payload's recentTableId.
        return new LocalOpenRecentTableMessageRequest(ResponseType.LOCAL_OPEN_RECENT_TABLE_MESSAGE, new LocalOpenRecentTableData(tableId));
    }
}
