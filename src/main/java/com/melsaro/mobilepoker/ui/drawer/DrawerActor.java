/*
 * Ties each drawer to a Gravity value: the settings panels open from the start edge, and the
 * filter, hand-id, chat and history panels from the end edge. Both edges follow the layout
 * direction.
 */
package com.melsaro.mobilepoker.ui.drawer;

import android.view.Gravity;

/**
 * A screen's drawer panel, with the side it opens from.
 */
public enum DrawerActor {
    LOBBY_LANDSCAPE_SETTINGS(Gravity.START),
    LOBBY_PORTRAIT_SETTINGS(Gravity.START),
    FILTERS(Gravity.END),
    HAND_ID(Gravity.END),
    TABLE_LANDSCAPE_SETTINGS(Gravity.START),
    TABLE_PORTRAIT_SETTINGS(Gravity.START),
    TABLE_CHAT(Gravity.END),
    TABLE_HISTORY(Gravity.END);

    private final int gravity;

    DrawerActor(int gravity) {
        this.gravity = gravity;
    }

    public int getGravity() {
        return gravity;
    }
}
