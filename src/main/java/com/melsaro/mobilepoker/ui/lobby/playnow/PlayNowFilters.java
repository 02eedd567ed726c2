/*
 * Gathers the three play-now parts as separate mutable references that start null. Each setter
 * replaces one part, and isSet reports the choice complete only once none of the three is null.
 */
package com.melsaro.mobilepoker.ui.lobby.playnow;

import com.melsaro.mobilepoker.ui.lobby.playnow.model.BuyIn;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.GameType;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.NumberOfPlayer;

import java.io.Serializable;

/**
 * The player's play-now choice: game type, stake and seats per table. Unset until all three parts
 * are given.
 */
public class PlayNowFilters implements Serializable {

    private GameType gameType;
    private BuyIn buyIn;
    private NumberOfPlayer numberOfPlayer;

    /**
     * Setting any part back to null makes the choice unset again.
     */
    public boolean isSet() {
        return gameType != null && buyIn != null && numberOfPlayer != null;
    }

    public GameType getGameType() {
        return gameType;
    }

    public void setGameType(GameType gameType) {
        this.gameType = gameType;
    }

    public BuyIn getBuyIn() {
        return buyIn;
    }

    public void setBuyIn(BuyIn buyIn) {
        this.buyIn = buyIn;
    }

    public NumberOfPlayer getNumberOfPlayer() {
        return numberOfPlayer;
    }

    public void setNumberOfPlayer(NumberOfPlayer numberOfPlayer) {
        this.numberOfPlayer = numberOfPlayer;
    }
}
