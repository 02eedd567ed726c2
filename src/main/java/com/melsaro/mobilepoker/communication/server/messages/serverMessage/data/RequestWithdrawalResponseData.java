package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * The answer to a withdrawal request (message 1260); Value 1 means the request was accepted.
 */
public class RequestWithdrawalResponseData extends ServerMessageData implements Serializable {

    private RequestWithdrawalResponseData(ServerMessageData msg) {
        super(msg);
    }

    public static RequestWithdrawalResponseData getInstance(ServerMessageData msg) {
        return new RequestWithdrawalResponseData(msg);
    }

    public boolean isAccepted() {
        return getValue() == 1L;
    }
}
