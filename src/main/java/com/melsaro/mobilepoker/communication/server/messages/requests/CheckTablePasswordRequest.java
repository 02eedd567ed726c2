/*
 * Builds the password check message. create passes the id, password and tournament flag to the
 * private constructor, which stamps CHECK_TABLE_PASSWORD.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Checks the password of a private table, tournament or sit-n-go.
 */
public class CheckTablePasswordRequest extends MessageRequest {

    @JsonProperty("IdTable")
    private final int tableId;

    @JsonProperty("Password")
    private final String password;

    /**
     * The same IdTable key carries the id for a table or a tournament, so this flag is the only
     * field that marks which kind of id it holds.
     */
    @JsonProperty("IsTournament")
    private final boolean tournament;

    private CheckTablePasswordRequest(int tableId, String password, boolean tournament) {
        super(RequestType.CHECK_TABLE_PASSWORD.getValue());
        this.tableId = tableId;
        this.password = password;
        this.tournament = tournament;
    }

    public static MessageRequest create(int tableId, String password, boolean isTournament) {
        return new CheckTablePasswordRequest(tableId, password, isTournament);
    }
}
