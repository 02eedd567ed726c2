package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.DepositInitiateResponseData;

/**
 * The server started a deposit; the cashier opens its payment page.
 */
public interface DepositCallback extends Callback {

    void onDepositInitiated(DepositInitiateResponseData depositInitiateResponseData);
}
