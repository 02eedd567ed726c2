/*
 * Builds the local request to show or hide a player's folded cards, pairing
 * LOCAL_PLAYER_SHOW_FOLDED_CARDS with the player data, the flag and the table id.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalPlayerShowFoldedCardsData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.model.BaseObject;

/**
 * Shows or hides the player's own folded cards.
 */
public class LocalPlayerShowFoldedCardsRequest extends LocalMessageRequest {
    private LocalPlayerShowFoldedCardsRequest(ResponseType type, BaseObject data) {
        super(type, data);
    }

    /**
     * The arguments go into the payload in the same order: show becomes its showCards value, and
     * playerData is kept by reference.
     */
    public static LocalMessageRequest create(PlayerData playerData, boolean show, int tableId) {
        return new LocalPlayerShowFoldedCardsRequest(ResponseType.LOCAL_PLAYER_SHOW_FOLDED_CARDS, new LocalPlayerShowFoldedCardsData(playerData, show, tableId));
    }
}
