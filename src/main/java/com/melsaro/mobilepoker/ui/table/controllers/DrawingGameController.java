package com.melsaro.mobilepoker.ui.table.controllers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalCardSelectedData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.GameStatus;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.customViews.CardView;
import com.melsaro.mobilepoker.ui.table.data.TableData;

import java.util.ArrayList;
import java.util.List;

/**
 * The draw-poker parts of the table: a popup with the local player's own cards (toggled by a tap
 * on the own seat), the "draw n" round label and the discard animation of the own cards.
 */
public class DrawingGameController {

    private static final long DISCARD_MILLIS = 400L;
    /**
     * FIRST_DRAW has the value 6, so draw n is status value - 5.
     */
    private static final int DRAW_ROUND_OFFSET = 5;

    private View myCardsPopup;
    private final List<CardView> myCardViews = new ArrayList<>();
    private TextView roundNameView;
    private List<CardData> myCards;
    private int tableId;

    public void init(StockActivity stockActivity) {
        myCardsPopup = stockActivity.findViewById(R.id.table2_my_cards_popup);
        roundNameView = stockActivity.findViewById(R.id.table2_draw_round);
        myCardViews.clear();
        ViewGroup group = (ViewGroup) myCardsPopup;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof CardView) {
                int cardIndex = myCardViews.size();
                myCardViews.add((CardView) group.getChildAt(i));
                // A tap selects the card for the discard, or takes it back.
                group.getChildAt(i).setOnClickListener(v -> {
                    if (myCards != null && cardIndex < myCards.size()) {
                        stockActivity.sendLocalMessage(new LocalMessageRequest(ResponseType.LOCAL_CARD_SELECTED,
                                new LocalCardSelectedData(tableId, cardIndex, !myCards.get(cardIndex).isSelectedForDiscard())));
                    }
                });
            }
        }
    }

    public void resetMyCards(StockActivity stockActivity) {
        myCards = null;
        myCardsPopup.setVisibility(View.GONE);
        drawMyCards();
    }

    public void setMyCards(List<CardData> cards) {
        myCards = cards;
        if (myCardsPopup.getVisibility() == View.VISIBLE) {
            drawMyCards();
        }
    }

    /**
     * The label shows only in the draw rounds of a draw game.
     */
    public void updateRoundNameAndVisibility(TableData tableData) {
        GameStatus gameStatus = GameStatus.getByValue(tableData.getTableInformation().getStatus());
        if (isDrawVariant(tableData.getVariant()) && gameStatus != null && gameStatus.isCardReplacing()) {
            roundNameView.setText(roundNameView.getContext().getString(R.string.table2_draw_round,
                    gameStatus.getValue() - DRAW_ROUND_OFFSET));
            roundNameView.setVisibility(View.VISIBLE);
        } else {
            roundNameView.setVisibility(View.GONE);
        }
    }

    public void toggleMyCards(int tableId, PlayerData playerData) {
        this.tableId = tableId;
        if (myCardsPopup.getVisibility() == View.VISIBLE || playerData == null) {
            myCardsPopup.setVisibility(View.GONE);
            return;
        }
        myCards = playerData.getCardDatas();
        drawMyCards();
        myCardsPopup.setVisibility(View.VISIBLE);
    }

    /**
     * Only the local player's discard is drawn here: the cards selected for discard fade out of
     * the popup. Other seats show their count on the PlayerView.
     */
    public void discardSelectedCards(StockActivity stockActivity, int discardCount, int playerId, boolean isMine) {
        if (!isMine || myCards == null || discardCount == 0) {
            return;
        }
        for (int i = 0; i < myCards.size() && i < myCardViews.size(); i++) {
            if (myCards.get(i).isSelectedForDiscard()) {
                myCardViews.get(i).animate().alpha(0f).setDuration(DISCARD_MILLIS);
            }
        }
    }

    private void drawMyCards() {
        for (int i = 0; i < myCardViews.size(); i++) {
            CardView cardView = myCardViews.get(i);
            cardView.animate().cancel();
            cardView.setAlpha(1f);
            if (myCards != null && i < myCards.size()) {
                cardView.setCardDrawable("card_player_type", myCards.get(i));
                cardView.setVisibility(View.VISIBLE);
            } else {
                cardView.resetData();
                cardView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The same variant codes that open the card popup in TableViewController.
     */
    private static boolean isDrawVariant(int variant) {
        return variant == 17 || variant == 18 || variant == 19 || variant == 26;
    }
}
