package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TransferMoneyData;

/**
 * The server's answer to a money transfer to another player.
 */
public interface TransferCallback extends Callback {

    void onTransferResult(TransferMoneyData transferMoneyData);
}
