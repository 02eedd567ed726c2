/*
 * Specialises the shared card controller for one player's hand. Every handler that receives card
 * data forwards it to the base `addCards` or `revealCards` with the "card_player_type" type.
 * `resetCards` clears every card view and removes it from layout, and the other table events leave
 * the cards alone.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.view.View;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RevealCardData;
import com.melsaro.mobilepoker.ui.table.customViews.CardView;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.table.data.TableData;

import java.util.List;

public class TablePlayerCardsController extends CardsController {

    public static final int BOTTOM_PADDING = -15;

    @Override
    public void populateCardsList(View cardsViewGroup) {
        super.populateCardsList(cardsViewGroup);
    }

    @Override
    public void resetCards() {
        // `GONE` rather than `INVISIBLE`, so a cleared card also gives up its layout space.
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
        // A player who has folded gets no cards added, and views already showing are left as they
        // are.
        if (!playerData.isHasFold()) {
            addCards(playerData.getCardDatas(), "card_player_type", config, shouldAnimate);
        }
    }

    @Override
    public void hideCards(List<CardData> cardsData, String cardType) {

    }

    @Override
    public void onCardHidden(List<CardData> cardsData, CardConfig config, boolean shouldAnimate) {
        // The given card data is added as player cards, like `playerStatus` but without any fold
        // check.
        addCards(cardsData, "card_player_type", config, shouldAnimate);
    }

    @Override
    public void onRevealCards(RevealCardData message, CardConfig config) {
        // Revealed cards take the same card type as added ones, so both paths style the hand
        // alike.
        revealCards(message.getCardDataList(), "card_player_type", config);
    }

    @Override
    public void onCardClicked(TableData tableData, CardConfig config) {

    }
}
