package com.melsaro.mobilepoker.ui.service.controlers;

import android.content.Context;

import com.melsaro.mobilepoker.ui.service.data.PokerData;

/**
 * Service side of the table's event log. It is registered so that the history drawer can receive
 * the log once the drawer exists; no event is logged yet.
 */
public class TableHistoryLogController extends DefaultController<TableHistoryLogCallback> {

    public TableHistoryLogController(Context context, PokerData pokerData) {
    }
}
