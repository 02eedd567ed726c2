package com.melsaro.mobilepoker.ui.service.controlers;

/**
 * The result of a referral (club join or leave) request.
 */
public interface AccountSetReferralCallback extends Callback {

    void onNewReferralSet(String referral, String newReferralClub);

    void onNoReferralChange();

    void onNoRequestedReferralFound(String referral);

    void onReferralError(String message);

    void onLeave(String oldClub);
}
