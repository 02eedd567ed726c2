package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Registers the player for a tournament, sit-n-go or spin-n-go, or unregisters him; the server
 * answers with the tournament information, whose player list tells whether he is registered.
 */
public class TournamentRegistrationRequest extends MessageRequest {

    @JsonProperty("IdTournament")
    private final int tournamentId;

    private TournamentRegistrationRequest(RequestType type, int tournamentId) {
        super(type.getValue());
        this.tournamentId = tournamentId;
    }

    public static MessageRequest create(int tournamentId, boolean register) {
        return new TournamentRegistrationRequest(register ? RequestType.TOURNAMENT_REGISTER
                : RequestType.TOURNAMENT_UNREGISTER, tournamentId);
    }
}
