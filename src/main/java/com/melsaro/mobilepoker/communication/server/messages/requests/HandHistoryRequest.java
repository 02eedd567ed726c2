/*
 * Has no payload: the HAND_HISTORY type value passed to MessageRequest is the whole request, and
 * each create call returns a fresh instance.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Asks for the player's hand history.
 */
public class HandHistoryRequest extends MessageRequest {

    private HandHistoryRequest() {
        super(RequestType.HAND_HISTORY.getValue());
    }

    public static MessageRequest create() {
        return new HandHistoryRequest();
    }
}
