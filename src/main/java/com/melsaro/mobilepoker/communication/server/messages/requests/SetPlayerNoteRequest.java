package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Saves the note the member keeps on a player, with the name of its colour; an empty note removes
 * it.
 */
public class SetPlayerNoteRequest extends MessageRequest {

    @JsonProperty("IdPlayer")
    private final int playerId;

    @JsonProperty("Text")
    private final String note;

    @JsonProperty("Text2")
    private final String color;

    private SetPlayerNoteRequest(int playerId, String note, String color) {
        super(RequestType.SET_PLAYER_NOTE.getValue());
        this.playerId = playerId;
        this.note = note;
        this.color = color;
    }

    public static MessageRequest create(int playerId, String note, String color) {
        return new SetPlayerNoteRequest(playerId, note, color);
    }
}
