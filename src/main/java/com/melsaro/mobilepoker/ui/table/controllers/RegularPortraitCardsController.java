package com.melsaro.mobilepoker.ui.table.controllers;

import com.melsaro.mobilepoker.ui.table.customViews.CardView;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.table.data.TableData;

/**
 * Portrait version of TablePlayerCardsController. A click on the cards toggles the enlarged view
 * of the hand until the cards are drawn again.
 */
public class RegularPortraitCardsController extends TablePlayerCardsController {

    private static final float LARGE_CARDS_SCALE = 1.6f;

    private boolean largeCards;

    @Override
    public void onCardClicked(TableData tableData, CardConfig config) {
        largeCards = !largeCards;
        float scale = largeCards ? LARGE_CARDS_SCALE : 1f;
        for (CardView card : cards) {
            card.setScaleX(scale);
            card.setScaleY(scale);
        }
    }
}
