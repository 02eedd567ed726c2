/*
 * Turns hand-strength pushes into a localized label beside the own cards. cardsChanged formats and
 * shows the first strength at once, while secondCardsChanged only stores its text.
 * showBothHandStrengths later joins the two texts into one label. init must run before the other
 * instance methods, since formatting and showing read the view it finds. reset clears both stored
 * texts, so a second strength from an earlier hand is never joined to a new first one.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HandStrengthData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.HandType;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.customViews.CardView;

import java.util.List;

/**
 * Shows the strength of the local player's hand next to the own cards. The second strength (run
 * it twice, hi/lo) is kept back until the pot result shows both.
 */
public class HandStrengthController {

    /**
     * Hand type names, indexed by HandType ordinal.
     */
    private static final int[] HAND_TYPE_NAMES = {
            R.string.table2_hand_high_card, R.string.table2_hand_one_pair, R.string.table2_hand_two_pair,
            R.string.table2_hand_three_of_a_kind, R.string.table2_hand_straight, R.string.table2_hand_flush,
            R.string.table2_hand_full_house, R.string.table2_hand_four_of_a_kind,
            R.string.table2_hand_straight_flush, R.string.table2_hand_royal_flush};

    private TextView handStrengthView;
    private String firstHandStrength;
    /**
     * Held back until showBothHandStrengths; it stays null until a second push formats to a known
     * hand type.
     */
    private String secondHandStrength;

    /**
     * No-op variant used before the controllers are created.
     */
    public static class Null extends HandStrengthController {

        @Override
        public void init(StockActivity stockActivity, ScreenOrientation screenOrientation) {
        }

        @Override
        public void reset() {
        }

        @Override
        public void cardsChanged(HandStrengthData handStrengthData) {
        }

        @Override
        public void secondCardsChanged(HandStrengthData handStrengthData) {
        }

        @Override
        public void showBothHandStrengths() {
        }
    }

    public void init(StockActivity stockActivity, ScreenOrientation screenOrientation) {
        handStrengthView = stockActivity.findViewById(R.id.table2_hand_strength);
        reset();
    }

    public void reset() {
        firstHandStrength = null;
        secondHandStrength = null;
        handStrengthView.setText(null);
        handStrengthView.setVisibility(View.GONE);
    }

    public void cardsChanged(HandStrengthData handStrengthData) {
        firstHandStrength = getText(handStrengthData);
        // Null data or an unknown hand type gives null text, which hides the label instead of
        // leaving the previous strength shown.
        show(firstHandStrength);
    }

    public void secondCardsChanged(HandStrengthData handStrengthData) {
        // The label is not touched here; the text waits for showBothHandStrengths.
        secondHandStrength = getText(handStrengthData);
    }

    public void showBothHandStrengths() {
        // If either text is missing, the label stays as cardsChanged left it.
        if (firstHandStrength != null && secondHandStrength != null) {
            show(handStrengthView.getContext().getString(R.string.table2_two_hand_strengths, firstHandStrength, secondHandStrength));
        }
    }

    private void show(String text) {
        handStrengthView.setText(text);
        handStrengthView.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    /**
     * The push carries the hand type in Value and the cards that make the hand.
     */
    private String getText(HandStrengthData handStrengthData) {
        if (handStrengthData == null) {
            return null;
        }
        // The value is cast to int before the lookup; a value HandType does not know gives no
        // text.
        HandType handType = HandType.getByValue((int) handStrengthData.getValue());
        if (handType == null) {
            return null;
        }
        return getHandTypeText(handType, handStrengthData.getCardDataList(), handStrengthView.getContext());
    }

    /**
     * The hand name followed by the ranks of its cards, e.g. "Two pair: K K 5 5 A".
     */
    public static String getHandTypeText(HandType handType, List<CardData> cards, Context context) {
        // HAND_TYPE_NAMES has ten entries in HandType's declaration order, so a constant past the
        // tenth would index out of bounds.
        String name = context.getString(HAND_TYPE_NAMES[handType.ordinal()]);
        // Without cards, only the hand name is returned, with no rank list.
        if (cards == null || cards.isEmpty()) {
            return name;
        }
        StringBuilder ranks = new StringBuilder();
        for (CardData card : cards) {
            // A space goes before every rank but the first, so five ranks get four separators and
            // no trailing space.
            if (ranks.length() > 0) {
                ranks.append(' ');
            }
            ranks.append(CardView.getRankText(card.getNumber()));
        }
        return context.getString(R.string.table2_hand_type_with_cards, name, ranks.toString());
    }
}
