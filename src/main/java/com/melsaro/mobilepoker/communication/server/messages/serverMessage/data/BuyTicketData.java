package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * The answer to a ticket purchase (message 183).
 */
public class BuyTicketData extends ServerMessageData implements Serializable {

    private BuyTicketData(ServerMessageData msg) {
        super(msg);
    }

    public static BuyTicketData getInstance(ServerMessageData msg) {
        return new BuyTicketData(msg);
    }

    public long getTicketId() {
        return getValue();
    }

    /**
     * The number of these tickets the player now holds.
     */
    public int getQuantity() {
        return (int) getValue2();
    }
}
