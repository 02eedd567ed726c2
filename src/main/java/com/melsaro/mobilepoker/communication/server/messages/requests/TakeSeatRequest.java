/*
 * Sends a table id and a seat position tagged with TAKE_SEAT, under IdTable and Seat.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Takes a seat at a table the player has joined.
 */
public class TakeSeatRequest extends MessageRequest {

    @JsonProperty("IdTable")
    private final int tableId;

    @JsonProperty("Seat")
    private final int seatPosition;

    private TakeSeatRequest(int tableId, int seatPosition) {
        super(RequestType.TAKE_SEAT.getValue());
        this.tableId = tableId;
        this.seatPosition = seatPosition;
    }

    /**
     * The table id comes before the seat position; both are ints, so a swapped call still
     * compiles, and the seat is passed through unchecked, leaving its range to the caller and the
     * server.
     */
    public static MessageRequest create(int tableId, int seatPosition) {
        return new TakeSeatRequest(tableId, seatPosition);
    }
}
