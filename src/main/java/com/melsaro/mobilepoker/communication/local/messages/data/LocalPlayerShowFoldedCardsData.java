/*
 * Immutable payload asking to show or hide a player's folded cards at a table; it pairs the
 * player's data with the show flag and the table id.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * Shows or hides a player's own folded cards at a table.
 */
public class LocalPlayerShowFoldedCardsData extends BaseObject implements Serializable {
    /**
     * Holds the given reference, so later changes to that PlayerData object are visible through
     * this payload.
     */
    private final PlayerData playerData;
    /**
     * True shows the cards, false hides them.
     */
    private final boolean showCards;
    private final int tableId;

    public LocalPlayerShowFoldedCardsData(PlayerData playerData, boolean showCards, int tableId) {
        this.playerData = playerData;
        this.showCards = showCards;
        this.tableId = tableId;
    }

    public PlayerData getPlayerData() {
        return playerData;
    }

    public boolean isShowCards() {
        return showCards;
    }

    public int getTableId() {
        return tableId;
    }
}
