package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RequestWithdrawalResponseData;

/**
 * The server's answer to a withdrawal request.
 */
public interface WithdrawCallback extends Callback {

    void onWithdrawalResponse(RequestWithdrawalResponseData requestWithdrawalResponseData);
}
