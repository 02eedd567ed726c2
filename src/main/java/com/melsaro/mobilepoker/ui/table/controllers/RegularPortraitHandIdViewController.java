package com.melsaro.mobilepoker.ui.table.controllers;

import com.melsaro.mobilepoker.R;

/**
 * Hand-id bar of the portrait table.
 */
public class RegularPortraitHandIdViewController extends HandIdViewController {

    @Override
    protected int getBarId() {
        return R.id.table2_hand_id_bar_portrait;
    }
}
