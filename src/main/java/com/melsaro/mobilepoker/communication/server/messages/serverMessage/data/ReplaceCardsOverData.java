package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * The card replacing period of a draw game is over (message 41).
 */
public class ReplaceCardsOverData extends ServerMessageData implements Serializable {

    private ReplaceCardsOverData(ServerMessageData msg) {
        super(msg);
    }

    public static ReplaceCardsOverData getInstance(ServerMessageData msg) {
        return new ReplaceCardsOverData(msg);
    }
}
