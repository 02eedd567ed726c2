/*
 * Marks a decoded server message as the self-exclusion answer. Callers read its result through
 * inherited getters, since the class adds none of its own.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * The answer to a self-exclusion request (message 1226).
 */
public class SelfExcludeData extends ServerMessageData implements Serializable {

    private SelfExcludeData(ServerMessageData msg) {
        super(msg);
    }

    public static SelfExcludeData getInstance(ServerMessageData msg) {
        return new SelfExcludeData(msg);
    }
}
