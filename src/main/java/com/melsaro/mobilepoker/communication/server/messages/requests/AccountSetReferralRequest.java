/*
 * Builds the outgoing referral message. create is the only way to get one, since the constructor
 * is private; it tags the message with the ACCOUNT_SET_REFERRAL type and sends the code unchanged
 * under the "Referral" key.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Joins the club that has the referral code; the server answers with message 1215.
 */
public class AccountSetReferralRequest extends MessageRequest {

    @JsonProperty("Referral")
    private final String referral;

    private AccountSetReferralRequest(String referral) {
        super(RequestType.ACCOUNT_SET_REFERRAL.getValue());
        this.referral = referral;
    }

    public static MessageRequest create(String referral) {
        return new AccountSetReferralRequest(referral);
    }
}
