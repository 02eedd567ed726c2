package com.melsaro.mobilepoker.ui.table.controllers;

import com.melsaro.mobilepoker.R;

/**
 * Buy-chips button of the portrait table.
 */
public class RegularPortraitBuyChipsViewController extends BuyChipsViewController {

    @Override
    protected int getButtonId() {
        return R.id.table2_buy_chips_portrait;
    }
}
