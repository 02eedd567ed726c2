/*
 * Tells the server whether to show or muck at one hand of one table: table id, hand number and a
 * show flag, under IdTable, HandNumber and Show.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Shows or mucks the player's cards at showdown.
 */
public class ShowCardsRequest extends MessageRequest {

    @JsonProperty("IdTable")
    private final int tableId;

    @JsonProperty("HandNumber")
    private final int handNumber;

    @JsonProperty("Show")
    private final boolean show;

    private ShowCardsRequest(int tableId, int handNumber, boolean show) {
        super(RequestType.SHOW_CARDS.getValue());
        this.tableId = tableId;
        this.handNumber = handNumber;
        this.show = show;
    }

    /**
     * showCards sends Show true and hideCards sends false; both need the hand number as well as
     * the table id.
     */
    public static MessageRequest showCards(int tableId, int handNumber) {
        return new ShowCardsRequest(tableId, handNumber, true);
    }

    public static MessageRequest hideCards(int tableId, int handNumber) {
        return new ShowCardsRequest(tableId, handNumber, false);
    }
}
