package com.melsaro.mobilepoker.ui.table.controllers;

import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

/**
 * The tournament-info button of the landscape table. A tap opens the tournament popup under it.
 */
public class LandscapeTableAdditionalInfoViewController extends TableAdditionalInfoViewController {

    private View infoButton;

    @Override
    public void init(StockActivity stockActivity) {
        super.init(stockActivity);
        infoButton = stockActivity.findViewById(getInfoButtonId());
        infoButton.setOnClickListener(v -> displayTourneyDialog(infoButton));
        hideButtons();
    }

    protected int getInfoButtonId() {
        return R.id.table2_tournament_info_landscape;
    }

    @Override
    public void hideButtons() {
        infoButton.setVisibility(View.GONE);
    }

    /**
     * Without details (Spin&Go) the popup has no "more details" button.
     */
    @Override
    public void showButtons(boolean showDetails) {
        infoButton.setVisibility(View.VISIBLE);
        popupWindow.getContentView().findViewById(R.id.moreDetailsButton).setVisibility(showDetails ? View.VISIBLE : View.GONE);
    }
}
