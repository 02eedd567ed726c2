/*
 * Wraps the answer to a player alignment request. It adds no accessors, so any result is read from
 * the inherited envelope fields.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * The answer to a player alignment request (message 1111).
 */
public class PlayerAlignmentData extends ServerMessageData implements Serializable {

    private PlayerAlignmentData(ServerMessageData msg) {
        super(msg);
    }

    public static PlayerAlignmentData getInstance(ServerMessageData msg) {
        return new PlayerAlignmentData(msg);
    }
}
