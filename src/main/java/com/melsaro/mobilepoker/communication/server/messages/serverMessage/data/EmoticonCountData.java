/*
 * Exposes the remaining emoticon allowance carried by a server message. The table id comes from
 * the envelope, and the count is read from its long Value and narrowed to int.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * How many emoticons the player may still send on a table (message 153).
 */
public class EmoticonCountData extends ServerMessageData implements Serializable {

    private EmoticonCountData(ServerMessageData msg) {
        super(msg);
    }

    public static EmoticonCountData getInstance(ServerMessageData msg) {
        return new EmoticonCountData(msg);
    }

    public int getTableId() {
        return getIdTable();
    }

    public int getCount() {
        // The cast to int keeps only the low 32 bits of Value.
        return (int) getValue();
    }
}
