package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Asks the server to e-mail a login code; the player then logs in with LoginType.SECURITY_CODE.
 */
public class AccountRequestSecurityCodeRequest extends MessageRequest {

    @JsonProperty("Email")
    private final String email;

    private AccountRequestSecurityCodeRequest(String email) {
        super(RequestType.ACCOUNT_REQUEST_SECURITY_CODE.getValue());
        this.email = email;
    }

    public static MessageRequest create(String email) {
        return new AccountRequestSecurityCodeRequest(email);
    }
}
