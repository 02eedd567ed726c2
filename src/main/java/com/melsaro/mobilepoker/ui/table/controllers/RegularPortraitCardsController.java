package com.melsaro.mobilepoker.ui.table.controllers;

import android.view.View;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RevealCardData;
import com.melsaro.mobilepoker.ui.table.customViews.CardView;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.table.data.TableData;

import java.util.List;

/**
 * Portrait version of TablePlayerCardsController. A click on the cards toggles the enlarged view
 * of the hand until the cards are drawn again.
 */
public class RegularPortraitCardsController extends CardsController {

    private static final float LARGE_CARDS_SCALE = 1.6f;

    private boolean largeCards;

    @Override
    public void resetCards() {
        for (CardView card : cards) {
            card.resetData();
            card.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPlayerLeave(TableData tableData, int idPlayer) {

    }

    @Override
    protected void moveCardsLower(CardView cardView) {

    }

    @Override
    public void onTableInformation(TableData tableData, CardConfig config) {

    }

    @Override
    public void onPlayerTakeSeat(PlayerData playerData, boolean doAnimation) {

    }

    @Override
    public void playerStatus(PlayerData playerData, CardConfig config, boolean shouldAnimate) {
        if (!playerData.isHasFold()) {
            addCards(playerData.getCardDatas(), "card_player_type", config, shouldAnimate);
        }
    }

    @Override
    public void hideCards(List<CardData> cardsData, String cardType) {

    }

    @Override
    public void onCardHidden(List<CardData> cardsData, CardConfig config, boolean shouldAnimate) {
        addCards(cardsData, "card_player_type", config, shouldAnimate);
    }

    @Override
    public void onRevealCards(RevealCardData message, CardConfig config) {
        revealCards(message.getCardDataList(), "card_player_type", config);
    }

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
