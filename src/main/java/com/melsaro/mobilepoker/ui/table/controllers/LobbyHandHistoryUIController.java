package com.melsaro.mobilepoker.ui.table.controllers;

import com.melsaro.mobilepoker.R;

/**
 * Hand-history panel of the lobby drawer.
 */
public class LobbyHandHistoryUIController extends HandHistoryUIController {

    @Override
    protected int getPanelId() {
        return R.id.lobby_hand_history;
    }
}
