package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * The answer to a money transfer (message 1250): the amount sent and to whom.
 */
public class TransferMoneyData extends ServerMessageData implements Serializable {

    private TransferMoneyData(ServerMessageData msg) {
        super(msg);
    }

    public static TransferMoneyData getInstance(ServerMessageData msg) {
        return new TransferMoneyData(msg);
    }

    public long getAmount() {
        return getValue();
    }

    /**
     * The user name of the player who received the money.
     */
    public String getRecipient() {
        return getText();
    }
}
