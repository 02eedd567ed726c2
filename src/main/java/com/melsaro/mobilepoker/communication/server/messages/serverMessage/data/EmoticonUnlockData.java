/*
 * Reads an emoticon unlock result from the envelope's numeric slots. Value holds the emotiken
 * balance, and Value2 holds the id of the unlocked emoticon, cast to int.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * An emoticon unlocked with emotikens (message 156).
 */
public class EmoticonUnlockData extends ServerMessageData implements Serializable {

    private EmoticonUnlockData(ServerMessageData msg) {
        super(msg);
    }

    public static EmoticonUnlockData getInstance(ServerMessageData msg) {
        return new EmoticonUnlockData(msg);
    }

    /**
     * Returned as the full long, with no narrowing.
     */
    public long getNewEmotikenBalance() {
        return getValue();
    }

    public int getEmoticonId() {
        return (int) getValue2();
    }
}
