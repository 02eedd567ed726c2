package com.melsaro.mobilepoker.ui.table.controllers;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.drawer.DrawerActor;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

/**
 * The hand-id bar: the current hand number, the previous one and the stakes. A tap opens the hand
 * history drawer. Subclasses give the bar of their layout.
 */
public abstract class HandIdViewController {

    private TextView handIdView;
    private TextView previousHandIdView;
    private TextView stakeView;

    /**
     * No-op variant used before the controllers are created.
     */
    public static class Null extends HandIdViewController {

        @Override
        protected int getBarId() {
            return View.NO_ID;
        }

        @Override
        public void init(StockActivity stockActivity) {
        }

        @Override
        public void populateData(Context context, int handNumber, int previousHandNumber, String stakeTitle, boolean isTournament) {
        }
    }

    protected abstract int getBarId();

    public void init(StockActivity stockActivity) {
        View bar = stockActivity.findViewById(getBarId());
        handIdView = bar.findViewById(R.id.table2_hand_id);
        previousHandIdView = bar.findViewById(R.id.table2_previous_hand_id);
        stakeView = bar.findViewById(R.id.table2_stake);
        bar.setOnClickListener(v -> stockActivity.openDrawer(DrawerActor.HAND_ID));
    }

    /**
     * A hand number of 0 or less means no hand yet, and its label is left empty.
     */
    public void populateData(Context context, int handNumber, int previousHandNumber, String stakeTitle, boolean isTournament) {
        handIdView.setText(handNumber > 0 ? context.getString(R.string.table2_hand_id, handNumber) : null);
        previousHandIdView.setText(previousHandNumber > 0 ? context.getString(R.string.table2_previous_hand_id, previousHandNumber) : null);
        stakeView.setText(isTournament ? context.getString(R.string.table2_tournament_blinds, stakeTitle) : stakeTitle);
    }
}
