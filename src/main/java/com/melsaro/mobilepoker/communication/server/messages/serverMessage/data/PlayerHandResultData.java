/*
 * Carries one player's hand result within a pot. Jackson fills the private fields from the JSON
 * keys in their JsonProperty annotations, and only getters are offered, so nothing here changes
 * the decoded values.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * One player's result for a pot: the hand, its cards and the money won.
 */
public class PlayerHandResultData implements Serializable {

    @JsonProperty("IdPlayer")
    private int idPlayer;

    /**
     * A HandType value.
     */
    @JsonProperty("HandResult")
    private int handResult;

    @JsonProperty("Cards")
    private List<CardData> cardDataList;

    @JsonProperty("BreakersCards")
    private List<CardData> breakersCardList;

    @JsonProperty("MoneyWin")
    private long moneyWin;

    public int getIdPlayer() {
        return idPlayer;
    }

    /**
     * Pass this code to HandType.getByValue to get the rank; a code with no constant yields null
     * there.
     */
    public int getHandResult() {
        return handResult;
    }

    public List<CardData> getCardDataList() {
        return cardDataList;
    }

    public List<CardData> getBreakersCardList() {
        return breakersCardList;
    }

    public long getMoneyWin() {
        return moneyWin;
    }
}
