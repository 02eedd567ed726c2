/*
 * Sends a table id under one of two type values: the factory picks TOURNAMENT_ADD_ON when addOn is
 * true and TOURNAMENT_REBUY otherwise.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Takes a tournament rebuy or add-on the server offered at a table.
 */
public class TournamentRebuyRequest extends MessageRequest {

    @JsonProperty("IdTable")
    private final int tableId;

    private TournamentRebuyRequest(RequestType type, int tableId) {
        super(type.getValue());
        this.tableId = tableId;
    }

    /**
     * For example, create(7, false) sends table 7 as a rebuy; the payload is the same either way,
     * and only the type differs.
     */
    public static MessageRequest create(int tableId, boolean addOn) {
        return new TournamentRebuyRequest(addOn ? RequestType.TOURNAMENT_ADD_ON : RequestType.TOURNAMENT_REBUY, tableId);
    }
}
