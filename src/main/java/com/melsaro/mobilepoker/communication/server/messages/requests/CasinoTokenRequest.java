package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Asks for a token to open a casino with; the server answers with message 900.
 */
public class CasinoTokenRequest extends MessageRequest {

    @JsonProperty("IdCasino")
    private final int casinoId;

    private CasinoTokenRequest(int casinoId) {
        super(RequestType.GET_CASINO_TOKEN.getValue());
        this.casinoId = casinoId;
    }

    public static MessageRequest create(int casinoId) {
        return new CasinoTokenRequest(casinoId);
    }
}
