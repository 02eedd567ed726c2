/*
 * Wraps one mutable seat count for the play-now choice; it reads zero until setNumberOfPlayer is
 * called.
 */
package com.melsaro.mobilepoker.ui.lobby.playnow.model;

import java.io.Serializable;

/**
 * Seats per table of the play-now choice.
 */
public class NumberOfPlayer implements Serializable {

    private int numberOfPlayer;

    public int getNumberOfPlayer() {
        return numberOfPlayer;
    }

    public void setNumberOfPlayer(int numberOfPlayer) {
        this.numberOfPlayer = numberOfPlayer;
    }
}
