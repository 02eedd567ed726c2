/*
 * Wraps a decoded server message as the dealer tip state of a table, and getImageUrl hands back
 * that message's Text unchanged.
 */
package com.melsaro.mobilepoker.communication.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * The dealer tip state of a table (message 62).
 */
public class DealerTipStatusData extends ServerMessageData implements Serializable {

    private DealerTipStatusData(ServerMessageData msg) {
        super(msg);
    }

    /**
     * The constructor is private, so this factory is the only way to build one.
     */
    public static DealerTipStatusData getInstance(ServerMessageData msg) {
        return new DealerTipStatusData(msg);
    }

    public String getImageUrl() {
        return getText();
    }
}
