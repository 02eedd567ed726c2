package com.melsaro.mobilepoker.ui.table.controllers;

import com.melsaro.mobilepoker.R;

/**
 * The tournament-info button of the portrait table. A tap opens the tournament popup under it.
 */
public class RegularPortraitTableAdditionalInfoViewController extends LandscapeTableAdditionalInfoViewController {

    @Override
    protected int getInfoButtonId() {
        return R.id.table2_tournament_info_portrait;
    }
}
