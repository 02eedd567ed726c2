/*
 * Holds one card read from JSON. Number and suit have no setters, so they are filled only through
 * their annotated fields when Jackson reads the card. Four boolean flags start false and are then
 * set and read by client code.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One playing card as the server sends it, with the display flags the client keeps on it.
 */
public class CardData implements Serializable {

    @JsonProperty("Number")
    private int number;

    @JsonProperty("Suit")
    private int suit;

    /**
     * These four flags carry no JsonProperty name and stay false until client code sets them.
     */
    private boolean newCard;
    private boolean alreadyAnimated;
    private boolean faded;
    private boolean selectedForDiscard;

    /**
     * Jackson uses this no-argument constructor to create the card before it fills the annotated
     * fields.
     */
    public CardData() {
    }

    public int getNumber() {
        return number;
    }

    public int getSuit() {
        return suit;
    }

    public boolean isNewCard() {
        return newCard;
    }

    public void setNewCard(boolean newCard) {
        this.newCard = newCard;
    }

    public boolean isAlreadyAnimated() {
        return alreadyAnimated;
    }

    public void setAlreadyAnimated(boolean alreadyAnimated) {
        this.alreadyAnimated = alreadyAnimated;
    }

    public boolean isFaded() {
        return faded;
    }

    public void setFaded(boolean faded) {
        this.faded = faded;
    }

    public boolean isSelectedForDiscard() {
        return selectedForDiscard;
    }

    public void setSelectedForDiscard(boolean selectedForDiscard) {
        this.selectedForDiscard = selectedForDiscard;
    }
}
