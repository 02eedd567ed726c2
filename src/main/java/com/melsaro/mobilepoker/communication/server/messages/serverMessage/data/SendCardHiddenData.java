/*
 * Reads a player's dealt cards from a decoded server message, built only through getInstance.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;
import java.util.List;

/**
 * A player's dealt cards (message 22).
 */
public class SendCardHiddenData extends ServerMessageData implements Serializable {

    private SendCardHiddenData(ServerMessageData msg) {
        super(msg);
    }

    public static SendCardHiddenData getInstance(ServerMessageData msg) {
        return new SendCardHiddenData(msg);
    }

    /**
     * Hands back what getCardDataList returns, neither filtered nor copied in this method.
     */
    public List<CardData> getCardList() {
        return getCardDataList();
    }
}
