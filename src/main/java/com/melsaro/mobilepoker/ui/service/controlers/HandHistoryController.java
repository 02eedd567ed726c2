/*
 * Keeps hand history in step with play: a hand start sends a HandHistoryRequest to the server, and
 * a hand history reply is forwarded unchanged to the HandHistoryCallback listeners.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.MessageHandler;
import com.melsaro.mobilepoker.communication.server.messages.data.HandHistoryData;
import com.melsaro.mobilepoker.communication.server.messages.requests.HandHistoryRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HandStartData;

public class HandHistoryController extends DefaultController<HandHistoryCallback> {

    private final MessageHandler messageHandler;

    public HandHistoryController(MessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    @Override
    protected void handleHandHistoryData(HandHistoryData serverMessage) {
        dispatchData(callback -> callback.updateHandHistory(serverMessage));
    }

    @Override
    protected void handleHandStart(HandStartData data) {
        // The hand start data is not used; the request is built with no arguments.
        messageHandler.sendMessage(HandHistoryRequest.create());
    }

}
