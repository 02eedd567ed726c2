/*
 * Gives each kind of bid the string resource that its seat shows as the player's last action.
 * PlayerView reads the label through getLabelResId, and for STRADDLE it also shows the straddle
 * marker.
 */
package com.melsaro.mobilepoker.ui.table.customViews;

import com.melsaro.mobilepoker.R;

/**
 * A bid a player made, with the label its seat shows for it.
 */
public enum PlayerBidAction {
    ANTE(R.string.table1_bid_ante),
    SMALL_BLIND(R.string.table1_bid_small_blind),
    BIG_BLIND(R.string.table1_bid_big_blind),
    BET(R.string.table1_bid_bet),
    CALL(R.string.table1_bid_call),
    RAISE(R.string.table1_bid_raise),
    ROCK(R.string.table1_bid_rock),
    STRADDLE(R.string.table1_bid_straddle),
    ALL_IN(R.string.table1_bid_all_in);

    private final int labelResId;

    PlayerBidAction(int labelResId) {
        this.labelResId = labelResId;
    }

    public int getLabelResId() {
        return labelResId;
    }
}
