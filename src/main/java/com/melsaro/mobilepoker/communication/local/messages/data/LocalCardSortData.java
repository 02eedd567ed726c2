/*
 * Serializable payload carrying one CardSortType value; it is set only by the constructor, and a
 * null type is stored as given.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.ui.table.data.CardSortType;

import java.io.Serializable;

public class LocalCardSortData extends BaseObject implements Serializable {

    private CardSortType cardSortType;

    public LocalCardSortData(CardSortType cardSortType) {
        this.cardSortType = cardSortType;
    }

    public CardSortType getCardSortType() {
        return cardSortType;
    }
}
