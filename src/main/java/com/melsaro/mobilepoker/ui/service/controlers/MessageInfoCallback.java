package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.MessageInfoData;

/**
 * An information message of the server, shown on whatever screen is open.
 */
public interface MessageInfoCallback extends Callback {

    void onMessageInfo(MessageInfoData messageInfoData);
}
