/*
 * Has no payload: the LOGOUT type value handed to MessageRequest is all it sends, and each create
 * call builds a new instance.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Logs the player out.
 */
public class LogoutRequest extends MessageRequest {

    private LogoutRequest() {
        super(RequestType.LOGOUT.getValue());
    }

    public static MessageRequest create() {
        return new LogoutRequest();
    }
}
