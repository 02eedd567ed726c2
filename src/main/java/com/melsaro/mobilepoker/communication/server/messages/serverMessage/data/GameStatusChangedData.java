package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.GameStatus;

import java.io.Serializable;
import java.util.List;

/**
 * A new round of the hand, with the cards it dealt to the board (message 4).
 */
public class GameStatusChangedData extends ServerMessageData implements Serializable {

    private GameStatusChangedData(ServerMessageData msg) {
        super(msg);
    }

    public static GameStatusChangedData getInstance(ServerMessageData msg) {
        return new GameStatusChangedData(msg);
    }

    public GameStatus getGameStatus() {
        return GameStatus.getByValue((int) getValue());
    }

    /**
     * The cards dealt in this round.
     */
    public List<CardData> getCardsList() {
        return getCardDataList();
    }

    /**
     * All the board cards after this round.
     */
    public List<CardData> getAllCardsList() {
        return getAllCardDataList();
    }
}
