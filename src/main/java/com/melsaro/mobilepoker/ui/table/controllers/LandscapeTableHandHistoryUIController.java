package com.melsaro.mobilepoker.ui.table.controllers;

import com.melsaro.mobilepoker.R;

/**
 * Hand-history panel of the table screen's history drawer, in both orientations.
 */
public class LandscapeTableHandHistoryUIController extends HandHistoryUIController {

    @Override
    protected int getPanelId() {
        return R.id.table2_hand_history;
    }
}
