/*
 * Shows or hides one lobby view found in init. Calling updateVisibility before init, or when the
 * view is missing from the layout, does nothing. Null skips both steps.
 */
package com.melsaro.mobilepoker.ui.lobby.controllers;

import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

/**
 * The lobby's external alignment entry, shown while the server has external alignment active.
 */
public class ExternalAlignmentUIController {

    private View alignmentEntry;

    public void init(StockActivity activity) {
        alignmentEntry = activity.findViewById(R.id.lobby_external_alignment);
    }

    public void updateVisibility(boolean show) {
        if (alignmentEntry != null) {
            // Hiding uses GONE, so the entry gives up its space in the layout.
            alignmentEntry.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public static class Null extends ExternalAlignmentUIController {
        @Override
        public void init(StockActivity activity) {
        }

        @Override
        public void updateVisibility(boolean show) {
        }
    }
}
