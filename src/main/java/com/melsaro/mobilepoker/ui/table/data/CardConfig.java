/*
 * Holds how a table's cards should be shown, as flags and a sort type filled in through chained
 * setters and read through getters.
 */
package com.melsaro.mobilepoker.ui.table.data;

/**
 * How the cards of a table are drawn. Unset values are the defaults: no sorting, no enlarged or
 * side-by-side cards.
 */
public class CardConfig {

    private boolean enlargeCards;
    /**
     * Starts at DEFAULT; the setter stores whatever it is given.
     */
    private CardSortType cardSortType = CardSortType.DEFAULT;
    private boolean shouldSortCards;
    private boolean cardsNextToEachOther;
    private boolean displayEveryHandStrength;

    /**
     * Each setter returns this so several can be chained on one new instance.
     */
    public CardConfig setEnlargeCards(boolean enlargeCards) {
        this.enlargeCards = enlargeCards;
        return this;
    }

    public CardConfig setCardSortType(CardSortType cardSortType) {
        this.cardSortType = cardSortType;
        return this;
    }

    public CardConfig setShouldSortCards(boolean shouldSortCards) {
        this.shouldSortCards = shouldSortCards;
        return this;
    }

    public CardConfig setCardsNextToEachOther(boolean cardsNextToEachOther) {
        this.cardsNextToEachOther = cardsNextToEachOther;
        return this;
    }

    public CardConfig setDisplayEveryHandStrength(boolean displayEveryHandStrength) {
        this.displayEveryHandStrength = displayEveryHandStrength;
        return this;
    }

    public boolean isEnlargeCards() {
        return enlargeCards;
    }

    public CardSortType getCardSortType() {
        return cardSortType;
    }

    /**
     * Read separately from getCardSortType; nothing here ties this flag to the sort type.
     */
    public boolean shouldSortCards() {
        return shouldSortCards;
    }

    public boolean isCardsNextToEachOther() {
        return cardsNextToEachOther;
    }
}
