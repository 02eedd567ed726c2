package com.melsaro.mobilepoker.ui.table.controllers;

import android.view.View;
import android.widget.TextView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.HandHistoryData;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

/**
 * The hand-history panel of a drawer, filled from HandHistoryCallback.updateHandHistory. The
 * hand-history data carries no entries yet, so the panel only tells whether a history has
 * arrived. Subclasses give the panel of their screen; a screen without it shows nothing.
 */
public abstract class HandHistoryUIController {

    private TextView historyView;

    /**
     * No-op variant used before the controllers are created.
     */
    public static class Null extends HandHistoryUIController {

        @Override
        protected int getPanelId() {
            return View.NO_ID;
        }

        @Override
        public void init(StockActivity stockActivity, int memberId) {
        }

        @Override
        public void updateData(HandHistoryData handHistoryData) {
        }
    }

    protected abstract int getPanelId();

    public void init(StockActivity stockActivity, int memberId) {
        historyView = stockActivity.findViewById(getPanelId());
        updateData(null);
    }

    public void updateData(HandHistoryData handHistoryData) {
        if (historyView != null) {
            historyView.setText(handHistoryData == null ? R.string.table2_hand_history_empty : R.string.table2_hand_history_received);
        }
    }
}
