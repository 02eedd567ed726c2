/*
 * Holds one play-now stake as mutable amounts that all start at zero, plus the currency given at
 * construction, which is final and cannot be swapped later. The buy-in, both blinds and the player
 * count are each set through their own setter.
 */
package com.melsaro.mobilepoker.ui.lobby.playnow.model;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;

import java.io.Serializable;

/**
 * The play-now stake: buy-in and blinds, in the currency kept for its labels.
 */
public class BuyIn implements Serializable {

    private final CurrencyData currency;
    private long buyIn;
    private long blindLow;
    private long blindHigh;
    private int players;

    public BuyIn(CurrencyData currency) {
        this.currency = currency;
    }

    public long getBuyIn() {
        return buyIn;
    }

    public void setBuyIn(long buyIn) {
        this.buyIn = buyIn;
    }

    public long getBlindLow() {
        return blindLow;
    }

    public void setBlindLow(long blindLow) {
        this.blindLow = blindLow;
    }

    public long getBlindHigh() {
        return blindHigh;
    }

    public void setBlindHigh(long blindHigh) {
        this.blindHigh = blindHigh;
    }

    public void setPlayers(int players) {
        this.players = players;
    }
}
