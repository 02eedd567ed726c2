/*
 * Immutable payload for a discard in a draw game. It names the table and the hand the discard
 * belongs to, and whether to replace no cards instead of the selection.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * Replaces the selected cards, or none, in a hand of a draw game.
 */
public class LocalDiscardCardsData extends BaseObject implements Serializable {
    private final int tableId;
    private final int handNumber;
    /**
     * True asks to replace no cards; false asks to replace the cards currently selected.
     */
    private final boolean replaceNone;

    public LocalDiscardCardsData(int tableId, int handNumber, boolean replaceNone) {
        this.tableId = tableId;
        this.handNumber = handNumber;
        this.replaceNone = replaceNone;
    }

    public int getTableId() {
        return tableId;
    }

    public int getHandNumber() {
        return handNumber;
    }

    public boolean isReplaceNone() {
        return replaceNone;
    }
}
