/*
 * Keeps a list of tappable hand lines directly under the history title, inside the title's parent
 * layout. init finds the title and clears the panel through updateData(null). Each later
 * updateData swaps the lines it added before for new ones, one per hand, and a tap on a line sends
 * a replay request for that hand's number.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.HandHistoryData;
import com.melsaro.mobilepoker.communication.server.messages.requests.HandReplayRequest;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The hand-history panel of a drawer, filled from HandHistoryCallback.updateHandHistory: a line
 * per hand under the panel's title, and a tap on a hand asks for its replay. Subclasses give the
 * panel of their screen; a screen without it shows nothing.
 */
public abstract class HandHistoryUIController {

    private TextView historyView;
    private StockActivity stockActivity;
    /**
     * Only the views this controller inserted, so a refresh removes them and leaves the rest of
     * the panel alone.
     */
    private final List<View> handViews = new ArrayList<>();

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
        this.stockActivity = stockActivity;
        historyView = stockActivity.findViewById(getPanelId());
        updateData(null);
    }

    public void updateData(HandHistoryData handHistoryData) {
        // A layout without the panel id gives a null title, and every update is then ignored.
        if (historyView == null) {
            return;
        }
        // Null data, a null hand list and an empty list all count as empty and show the empty
        // text.
        boolean empty = handHistoryData == null || handHistoryData.getHands() == null || handHistoryData.getHands().isEmpty();
        historyView.setText(empty ? R.string.table2_hand_history_empty : R.string.table2_hand_history_received);
        ViewGroup panel = (ViewGroup) historyView.getParent();
        for (View handView : handViews) {
            panel.removeView(handView);
        }
        handViews.clear();
        if (empty) {
            return;
        }
        // Example: a title at child index 2 puts the hands at 3, 4 and 5, in list order, because
        // index is incremented before each insert.
        int index = panel.indexOfChild(historyView);
        for (HandHistoryData.Hand hand : handHistoryData.getHands()) {
            TextView handView = new TextView(panel.getContext());
            handView.setText(stockActivity.getString(R.string.extras_hand_history_item, hand.getHandNumber(), hand.getTableName()));
            handView.setOnClickListener(v -> stockActivity.sendMessage(HandReplayRequest.create(hand.getHandNumber())));
            panel.addView(handView, ++index);
            handViews.add(handView);
        }
    }
}
