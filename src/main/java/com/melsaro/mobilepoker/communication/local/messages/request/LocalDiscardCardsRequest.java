/*
 * Builds the local request for a draw-game discard, pairing LOCAL_DISCARD_CARDS_MESSAGE with the
 * table id, the hand number and the replace-none flag.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalDiscardCardsData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.model.BaseObject;

/**
 * Replaces the selected cards, or none, in a draw game.
 */
public class LocalDiscardCardsRequest extends LocalMessageRequest {
    private LocalDiscardCardsRequest(ResponseType type, BaseObject data) {
        super(type, data);
    }

    /**
     * The arguments go straight into LocalDiscardCardsData in the same order, and none of them is
     * checked.
     */
    public static LocalMessageRequest create(int tableId, int handNumber, boolean replaceNone) {
        return new LocalDiscardCardsRequest(ResponseType.LOCAL_DISCARD_CARDS_MESSAGE, new LocalDiscardCardsData(tableId, handNumber, replaceNone));
    }
}
