package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.MessageHandler;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RequestWithdrawalResponseData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

/**
 * Passes the server's answer to a withdrawal request to the cashier.
 */
public class WithdrawController extends DefaultController<WithdrawCallback> {

    public WithdrawController(PokerData pokerData, MessageHandler localMessageHandler) {
    }

    @Override
    protected void handleRequestWithdrawalResponse(RequestWithdrawalResponseData data) {
        dispatchData(callback -> callback.onWithdrawalResponse(data));
    }
}
