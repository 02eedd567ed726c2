package com.melsaro.mobilepoker.ui.table.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;

/**
 * One playing card. A card whose number is 0 or less is shown face down; a face-up card shows its
 * rank and suit. The type ("card_player_type" at a seat, "card_recent_bar_type" in the recent bar)
 * picks the size of the text.
 */
public class CardView extends AppCompatTextView {

    private static final String RECENT_BAR_TYPE = "card_recent_bar_type";
    private static final String[] SUITS = {"\u2663", "\u2666", "\u2665", "\u2660"};
    private static final float FADED_ALPHA = 0.4f;

    public CardView(@NonNull Context context) {
        this(context, null);
    }

    public CardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setIncludeFontPadding(false);
        resetData();
    }

    /**
     * Shows the card. Face-down, faded and selected-for-discard cards each look different.
     */
    public void setCardDrawable(String cardType, CardData cardData) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, RECENT_BAR_TYPE.equals(cardType) ? 9 : 13);
        if (cardData == null || cardData.getNumber() <= 0) {
            setText(null);
            setBackgroundResource(R.drawable.table1_card_back);
        } else {
            int suit = Math.abs(cardData.getSuit()) % SUITS.length;
            setText(getRankText(cardData.getNumber()) + SUITS[suit]);
            boolean red = suit == 1 || suit == 2;
            setTextColor(ContextCompat.getColor(getContext(), red ? R.color.table1_card_red : R.color.table1_card_black));
            setBackgroundResource(cardData.isSelectedForDiscard() ? R.drawable.table1_card_selected : R.drawable.table1_card_face);
        }
        setAlpha(cardData != null && cardData.isFaded() ? FADED_ALPHA : 1f);
    }

    public void resetData() {
        setText(null);
        setAlpha(1f);
        setBackgroundResource(R.drawable.table1_card_back);
    }

    /** The rank as a card shows it: 2-10, J, Q, K, A (1 or 14). */
    public static String getRankText(int number) {
        switch (number) {
            case 1:
            case 14:
                return "A";
            case 11:
                return "J";
            case 12:
                return "Q";
            case 13:
                return "K";
            default:
                return String.valueOf(number);
        }
    }
}
