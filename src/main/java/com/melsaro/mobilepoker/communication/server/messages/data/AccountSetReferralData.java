package com.melsaro.mobilepoker.communication.server.messages.data;

import java.io.Serializable;

/**
 * The answer to setting the account's referral (message 1215): the result in Value, the referral
 * in Text and the new referral club in Text2.
 */
public class AccountSetReferralData extends ServerMessageData implements Serializable {

    private AccountSetReferralData(ServerMessageData msg) {
        super(msg);
    }

    public static AccountSetReferralData getInstance(ServerMessageData data) {
        return new AccountSetReferralData(data);
    }
}
