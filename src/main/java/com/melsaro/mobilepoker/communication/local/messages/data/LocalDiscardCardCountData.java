/*
 * Immutable payload holding the number of cards currently marked for discard, set once at
 * construction.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * How many cards are selected for discard.
 */
public class LocalDiscardCardCountData extends BaseObject implements Serializable {
    /**
     * Not checked, so zero or negative values pass through unchanged.
     */
    private final int cardCount;

    public LocalDiscardCardCountData(int cardCount) {
        this.cardCount = cardCount;
    }

    public int getCardCount() {
        return cardCount;
    }
}
