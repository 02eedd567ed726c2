package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.DepositInitiateResponseData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

/**
 * Passes the server's answer to a deposit request to the cashier.
 */
public class DepositController extends DefaultController<DepositCallback> {

    public DepositController(PokerData pokerData) {
    }

    @Override
    protected void handleDepositResponse(DepositInitiateResponseData data) {
        dispatchData(callback -> callback.onDepositInitiated(data));
    }
}
