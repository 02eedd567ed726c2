/*
 * Immutable payload saying that one card of the player's hand at a table was marked or unmarked
 * for discard; the three values are set in the constructor and only read afterwards.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * A card of the player's own hand selected or unselected for discard.
 */
public class LocalCardSelectedData extends BaseObject implements Serializable {
    private final int tableId;
    private final int cardId;
    /**
     * True when the card is now selected, false when it was deselected.
     */
    private final boolean selected;

    public LocalCardSelectedData(int tableId, int cardId, boolean selected) {
        this.tableId = tableId;
        this.cardId = cardId;
        this.selected = selected;
    }

    public int getTableId() {
        return tableId;
    }

    public int getCardId() {
        return cardId;
    }

    public boolean isSelected() {
        return selected;
    }
}
