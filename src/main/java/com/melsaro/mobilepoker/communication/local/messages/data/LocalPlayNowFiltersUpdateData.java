/*
 * Immutable payload with the three play-now filters chosen in the lobby: game type, number of
 * players and buy-in, each one a lobby model type. The values are stored as given and read back
 * through the getters, and none of them is checked for null.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.BuyIn;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.GameType;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.NumberOfPlayer;

import java.io.Serializable;

/**
 * The play-now filters chosen in the lobby.
 */
public class LocalPlayNowFiltersUpdateData extends BaseObject implements Serializable {
    private final GameType gameType;
    private final NumberOfPlayer numberOfPlayer;
    private final BuyIn buyIn;

    public LocalPlayNowFiltersUpdateData(GameType gameType, NumberOfPlayer numberOfPlayer, BuyIn buyIn) {
        this.gameType = gameType;
        this.numberOfPlayer = numberOfPlayer;
        this.buyIn = buyIn;
    }

    public GameType getGameType() {
        return gameType;
    }

    public NumberOfPlayer getNumberOfPlayer() {
        return numberOfPlayer;
    }

    public BuyIn getBuyIn() {
        return buyIn;
    }
}
