package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * The id of the table tapped in the recent-tables bar.
 */
public class LocalOpenRecentTableData extends BaseObject implements Serializable {
    private final int recentTableId;

    public LocalOpenRecentTableData(int recentTableId) {
        this.recentTableId = recentTableId;
    }

    public int getRecentTableId() {
        return recentTableId;
    }
}
