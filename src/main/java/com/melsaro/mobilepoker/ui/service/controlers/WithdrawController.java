/*
 * Does not use its callback type. The response's accepted flag picks one of two ErrorType codes,
 * which is put into a new ErrorData and sent as a LocalErrorRequest through the handler given to
 * the constructor.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.MessageHandler;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalErrorRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RequestWithdrawalResponseData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

/**
 * Turns the server's answer to a withdrawal request into the notification WITHDRAW_REQUEST_SENT or
 * WITHDRAW_REQUEST_ERROR, which reaches the screens as an error.
 */
public class WithdrawController extends DefaultController<WithdrawCallback> {

    private final MessageHandler localMessageHandler;

    public WithdrawController(PokerData pokerData, MessageHandler localMessageHandler) {
        this.localMessageHandler = localMessageHandler;
    }

    @Override
    protected void handleRequestWithdrawalResponse(RequestWithdrawalResponseData data) {
        ErrorData errorData = new ErrorData();
        // Only the code is filled in, as the enum's numeric value. Every other ErrorData field
        // keeps its default.
        errorData.setErrorCode((data.isAccepted() ? ErrorType.WITHDRAW_REQUEST_SENT : ErrorType.WITHDRAW_REQUEST_ERROR).getValue());
        localMessageHandler.sendMessage(LocalErrorRequest.create(errorData));
    }
}
