/*
 * Wraps a received server message envelope as a dealer button notice. It adds no accessors, so
 * callers read the inherited fields.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * The player holding the dealer button (message 20).
 */
public class DealerData extends ServerMessageData implements Serializable {

    private DealerData(ServerMessageData msg) {
        super(msg);
    }

    /**
     * Each call builds a new wrapper around the given envelope.
     */
    public static DealerData getInstance(ServerMessageData msg) {
        return new DealerData(msg);
    }
}
