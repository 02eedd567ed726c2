package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.AccountSetReferralData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

/**
 * Reports the result of a referral (club join or leave) request to the lobby. The result code is
 * the message value: 1 a new referral was set (referral in the text, its club in the second
 * text), 2 nothing changed, 3 no club has the requested referral, 4 the member left the club named
 * in the second text. Any other value is an error whose message is the text.
 */
public class AccountSetReferralController extends DefaultController<AccountSetReferralCallback> {

    private static final int RESULT_NEW_REFERRAL_SET = 1;
    private static final int RESULT_NO_CHANGE = 2;
    private static final int RESULT_REFERRAL_NOT_FOUND = 3;
    private static final int RESULT_LEFT = 4;

    public AccountSetReferralController(PokerData pokerData) {
    }

    @Override
    protected void handleSetAccountReferral(AccountSetReferralData data) {
        dispatchData(callback -> {
            switch ((int) data.getValue()) {
                case RESULT_NEW_REFERRAL_SET:
                    callback.onNewReferralSet(data.getText(), data.getText2());
                    break;
                case RESULT_NO_CHANGE:
                    callback.onNoReferralChange();
                    break;
                case RESULT_REFERRAL_NOT_FOUND:
                    callback.onNoRequestedReferralFound(data.getText());
                    break;
                case RESULT_LEFT:
                    callback.onLeave(data.getText2());
                    break;
                default:
                    callback.onReferralError(data.getText());
                    break;
            }
        });
    }
}
