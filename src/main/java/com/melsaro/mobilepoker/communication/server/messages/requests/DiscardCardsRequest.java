/*
 * Carries a discard for one draw round: the table id, the hand number and the chosen cards,
 * serialized under IdTable, HandNumber and Cards and tagged with the DISCARD_CARDS type value.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;

import java.util.List;

/**
 * The cards a draw-game player discards in a drawing round, to be replaced; none keeps the hand.
 */
public class DiscardCardsRequest extends MessageRequest {

    @JsonProperty("IdTable")
    private final int tableId;

    /**
     * Sent along with the table id, so the discard names a hand and not only a table.
     */
    @JsonProperty("HandNumber")
    private final int handNumber;

    @JsonProperty("Cards")
    private final List<CardData> cards;

    private DiscardCardsRequest(int tableId, int handNumber, List<CardData> cards) {
        super(RequestType.DISCARD_CARDS.getValue());
        this.tableId = tableId;
        this.handNumber = handNumber;
        // The list reference is kept as given, not copied, so later changes by the caller show up
        // in what Jackson writes.
        this.cards = cards;
    }

    public static MessageRequest create(int tableId, int handNumber, List<CardData> cards) {
        return new DiscardCardsRequest(tableId, handNumber, cards);
    }
}
