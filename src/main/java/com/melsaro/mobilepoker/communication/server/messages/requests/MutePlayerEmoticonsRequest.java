/*
 * Names a player and a table in a MUTE_PLAYER_EMOTICONS request; the unmute request has the same
 * two fields under the same keys.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Mutes the emoticons of a player at a table.
 */
public class MutePlayerEmoticonsRequest extends MessageRequest {

    @JsonProperty("IdPlayer")
    private final int playerId;

    @JsonProperty("IdTable")
    private final int tableId;

    private MutePlayerEmoticonsRequest(int playerId, int tableId) {
        super(RequestType.MUTE_PLAYER_EMOTICONS.getValue());
        this.playerId = playerId;
        this.tableId = tableId;
    }

    /**
     * The player id comes first and the table id second; both are ints, so swapping them still
     * compiles.
     */
    public static MessageRequest create(int playerId, int tableId) {
        return new MutePlayerEmoticonsRequest(playerId, tableId);
    }
}
