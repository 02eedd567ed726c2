/*
 * Builds the table status change message: create passes the table id and status to the private
 * constructor, which stamps CHANGE_PLAYER_STATUS. The status is a plain int sent as "Status", so
 * nothing here checks that it is a valid PlayerStatus value.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Sets the player's status at a table, a PlayerStatus value.
 */
public class ChangePlayerStatusRequest extends MessageRequest {

    @JsonProperty("IdTable")
    private final int tableId;

    @JsonProperty("Status")
    private final int playerStatus;

    private ChangePlayerStatusRequest(int tableId, int playerStatus) {
        super(RequestType.CHANGE_PLAYER_STATUS.getValue());
        this.tableId = tableId;
        this.playerStatus = playerStatus;
    }

    public static MessageRequest create(int tableId, int playerStatus) {
        return new ChangePlayerStatusRequest(tableId, playerStatus);
    }
}
