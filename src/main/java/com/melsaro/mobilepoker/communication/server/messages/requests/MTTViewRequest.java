/*
 * Asks for one view of a tournament: the tournament id, a view number and an optional password go
 * under IdTournament, View and Password.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Asks for the details of a tournament; a private one needs its password.
 */
public class MTTViewRequest extends MessageRequest {

    @JsonProperty("IdTournament")
    private final int tournamentId;

    @JsonProperty("View")
    private final int view;

    @JsonProperty("Password")
    private final String password;

    private MTTViewRequest(int tournamentId, int view, String password) {
        super(RequestType.MTT_VIEW.getValue());
        this.tournamentId = tournamentId;
        this.view = view;
        this.password = password;
    }

    /**
     * Leaves the password null, for tournaments that need none.
     */
    public static MessageRequest create(int tournamentId, int view) {
        return new MTTViewRequest(tournamentId, view, null);
    }

    /**
     * Use this form for a private tournament; the password string is sent as given.
     */
    public static MessageRequest create(int tournamentId, int view, String password) {
        return new MTTViewRequest(tournamentId, view, password);
    }
}
