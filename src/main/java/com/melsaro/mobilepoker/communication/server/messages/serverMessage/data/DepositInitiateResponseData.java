package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * The answer to a deposit request (message 321): the payment page of the gateway.
 */
public class DepositInitiateResponseData extends ServerMessageData implements Serializable {

    private DepositInitiateResponseData(ServerMessageData msg) {
        super(msg);
    }

    public static DepositInitiateResponseData getInstance(ServerMessageData msg) {
        return new DepositInitiateResponseData(msg);
    }

    /**
     * The address of the gateway's payment page, where the member pays the deposit.
     */
    public String getPaymentUrl() {
        return getText();
    }
}
