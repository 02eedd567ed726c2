/*
 * Immutable payload with one flag: true shows empty seats at the table, false hides them.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * Whether empty seats are shown at the table.
 */
public class LocalShowEmptySeatsData extends BaseObject implements Serializable {
    private final boolean showEmptySeats;

    public LocalShowEmptySeatsData(boolean showEmptySeats) {
        this.showEmptySeats = showEmptySeats;
    }

    public boolean isShowEmptySeats() {
        return showEmptySeats;
    }
}
