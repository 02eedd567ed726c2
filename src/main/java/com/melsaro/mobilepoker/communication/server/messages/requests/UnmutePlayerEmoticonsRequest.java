/*
 * Mirrors the mute request: the same player and table ids under IdPlayer and IdTable, but tagged
 * with UNMUTE_PLAYER_EMOTICONS.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Unmutes the emoticons of a player at a table.
 */
public class UnmutePlayerEmoticonsRequest extends MessageRequest {

    @JsonProperty("IdPlayer")
    private final int playerId;

    @JsonProperty("IdTable")
    private final int tableId;

    private UnmutePlayerEmoticonsRequest(int playerId, int tableId) {
        super(RequestType.UNMUTE_PLAYER_EMOTICONS.getValue());
        this.playerId = playerId;
        this.tableId = tableId;
    }

    /**
     * The player id comes first and the table id second; both are ints, so swapping them still
     * compiles.
     */
    public static MessageRequest create(int playerId, int tableId) {
        return new UnmutePlayerEmoticonsRequest(playerId, tableId);
    }
}
