/*
 * Portrait table controller that reuses the landscape behaviour, sets the portrait background and
 * toggles the size of the player's own cards. onCardClicked finds the player's own view and reads
 * the scale of the first card shown. It then redraws the cards with the opposite enlarge setting,
 * copying the sort and layout options from the given config.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.customViews.PlayerView;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.table.data.TableData;

/**
 * Portrait table view. It works as the landscape one, with the portrait background, and a tap on
 * the own cards switches them between normal and enlarged, from the size they are shown at.
 */
public class RegularPortraitTableViewController extends LandscapeTableViewController {

    @Override
    public void onCardClicked(TableData tableData, CardConfig cardConfig) {
        PlayerData myData = tableData.getMyData();
        PlayerView playerView = myData != null ? getPlayerViewById(myData.getId()) : null;
        // No own player data, or no view for that player, means there is nothing to redraw.
        if (playerView == null) {
            return;
        }
        ViewGroup cards = playerView.findViewById(R.id.table1_player_cards);
        // A first card at scale 1 or smaller counts as normal, so the redraw enlarges the cards; a
        // larger scale draws them normal again. With no cards shown, largeCards is false.
        boolean largeCards = cards.getChildCount() > 0 && cards.getChildAt(0).getScaleX() <= 1f;
        CardConfig toggledConfig = new CardConfig()
                .setEnlargeCards(largeCards)
                .setCardSortType(cardConfig.getCardSortType())
                .setShouldSortCards(cardConfig.shouldSortCards())
                .setCardsNextToEachOther(cardConfig.isCardsNextToEachOther());
        // The cards are redrawn with the toggled copy; the cardConfig passed in is not changed.
        playerView.parseCards(myData, true, toggledConfig);
    }

    @Override
    protected void setTableBackgroundImage(StockActivity stockActivity) {
        ((ImageView) stockActivity.findViewById(R.id.tableBackground))
                .setImageDrawable(stockActivity.getResources().getDrawable(
                        stockActivity.getResources().getPokerTableBackground(ScreenOrientation.REGULAR_PORTRAIT)));
    }
}
