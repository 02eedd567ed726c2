package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TransferMoneyData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

/**
 * Passes the server's answer to a money transfer to the cashier.
 */
public class TransferController extends DefaultController<TransferCallback> {

    public TransferController(PokerData pokerData) {
    }

    @Override
    protected void handleTransferMoneyResponse(TransferMoneyData data) {
        dispatchData(callback -> callback.onTransferResult(data));
    }
}
