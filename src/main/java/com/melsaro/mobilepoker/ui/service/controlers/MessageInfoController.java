package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.MessageInfoData;

/**
 * Passes an information message of the server to the open screens.
 */
public class MessageInfoController extends DefaultController<MessageInfoCallback> {

    @Override
    protected void handleMessageInfoResponse(MessageInfoData data) {
        dispatchData(callback -> callback.onMessageInfo(data));
    }
}
