package com.melsaro.mobilepoker.ui.table.controllers;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RevealCardData;
import com.melsaro.mobilepoker.ui.table.customViews.CardView;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.table.data.CardSortType;
import com.melsaro.mobilepoker.ui.table.data.TableData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Draws the hole cards of one seat into the CardViews of the seat's card container. Subclasses
 * decide how the seat reacts to seat, status and click events.
 */
public abstract class CardsController {

    private static final float ENLARGED_SCALE = 1.3f;
    private static final long CARD_ANIMATION_MILLIS = 300L;
    /**
     * How far a card is pulled over its left neighbour when the cards are not drawn side by side,
     * as a share of the card width.
     */
    private static final float OVERLAP = 0.4f;

    protected List<CardView> cards = new ArrayList<>();

    /**
     * Collects the CardView children of the container, in layout order.
     */
    public void populateCardsList(View cardsViewGroup) {
        cards.clear();
        if (!(cardsViewGroup instanceof ViewGroup)) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) cardsViewGroup;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof CardView) {
                cards.add((CardView) child);
            }
        }
    }

    /**
     * One card per CardData, in the configured sort order. CardViews beyond the hand are hidden.
     * With animate, a card that has not been animated yet fades in once.
     */
    protected void addCards(List<CardData> cardDataList, String cardType, CardConfig config, boolean animate) {
        List<CardData> hand = cardDataList == null ? new ArrayList<>() : new ArrayList<>(cardDataList);
        if (config.shouldSortCards()) {
            sort(hand, config.getCardSortType());
        }
        for (int i = 0; i < cards.size(); i++) {
            CardView cardView = cards.get(i);
            if (i < hand.size()) {
                CardData cardData = hand.get(i);
                cardView.setCardDrawable(cardType, cardData);
                applyLayout(cardView, i, config);
                cardView.setVisibility(View.VISIBLE);
                if (animate && !cardData.isAlreadyAnimated()) {
                    cardData.setAlreadyAnimated(true);
                    AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
                    fadeIn.setDuration(CARD_ANIMATION_MILLIS);
                    cardView.startAnimation(fadeIn);
                }
            } else {
                cardView.resetData();
                cardView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Turns the revealed cards face up in place, without animation.
     */
    protected void revealCards(List<CardData> cardDataList, String cardType, CardConfig config) {
        addCards(cardDataList, cardType, config, false);
    }

    private void applyLayout(CardView cardView, int index, CardConfig config) {
        float scale = config.isEnlargeCards() ? ENLARGED_SCALE : 1f;
        cardView.setScaleX(scale);
        cardView.setScaleY(scale);
        float overlap = config.isCardsNextToEachOther() ? 0f : -OVERLAP * cardView.getWidth() * index;
        cardView.setTranslationX(overlap);
    }

    /**
     * DEFAULT keeps the server order. The ace counts high.
     */
    static void sort(List<CardData> hand, CardSortType sortType) {
        Comparator<CardData> byRank = (a, b) -> Integer.compare(rank(a), rank(b));
        switch (sortType) {
            case HIGH_TO_LOW:
                Collections.sort(hand, Collections.reverseOrder(byRank));
                break;
            case LOW_TO_HIGH:
                Collections.sort(hand, byRank);
                break;
            case BY_SUIT:
                Collections.sort(hand, (a, b) -> a.getSuit() != b.getSuit()
                        ? Integer.compare(a.getSuit(), b.getSuit()) : byRank.compare(a, b));
                break;
            default:
                break;
        }
    }

    private static int rank(CardData cardData) {
        return cardData.getNumber() == 1 ? 14 : cardData.getNumber();
    }

    public abstract void resetCards();

    public abstract void onPlayerLeave(TableData tableData, int idPlayer);

    protected abstract void moveCardsLower(CardView cardView);

    public abstract void onTableInformation(TableData tableData, CardConfig config);

    public abstract void onPlayerTakeSeat(PlayerData playerData, boolean doAnimation);

    public abstract void playerStatus(PlayerData playerData, CardConfig config, boolean shouldAnimate);

    public abstract void hideCards(List<CardData> cardsData, String cardType);

    public abstract void onCardHidden(List<CardData> cardsData, CardConfig config, boolean shouldAnimate);

    public abstract void onRevealCards(RevealCardData message, CardConfig config);

    public abstract void onCardClicked(TableData tableData, CardConfig config);
}
