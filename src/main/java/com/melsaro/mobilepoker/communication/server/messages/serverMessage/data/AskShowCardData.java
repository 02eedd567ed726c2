package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * Asks the player whether to show the cards at the end of a hand (message 40).
 */
public class AskShowCardData extends ServerMessageData implements Serializable {

    private AskShowCardData(ServerMessageData msg) {
        super(msg);
    }

    public static AskShowCardData getInstance(ServerMessageData msg) {
        return new AskShowCardData(msg);
    }

    public int getTableId() {
        return getIdTable();
    }
}
