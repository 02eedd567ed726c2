/*
 * Turns the envelope's numeric Value into an on or off flag for the external alignment. No other
 * field is read.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * Whether the external alignment is active (message 91).
 */
public class ExternalAlignmentData extends ServerMessageData implements Serializable {

    private ExternalAlignmentData(ServerMessageData msg) {
        super(msg);
    }

    public static ExternalAlignmentData getInstance(ServerMessageData msg) {
        return new ExternalAlignmentData(msg);
    }

    /**
     * Only a Value of exactly 1 counts as active; 0, 2 or any other number gives false.
     */
    public boolean isActive() {
        return getValue() == 1;
    }
}
