package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * The answer to a deposit request (message 321).
 */
public class DepositInitiateResponseData extends ServerMessageData implements Serializable {

    private DepositInitiateResponseData(ServerMessageData msg) {
        super(msg);
    }

    public static DepositInitiateResponseData getInstance(ServerMessageData msg) {
        return new DepositInitiateResponseData(msg);
    }
}
