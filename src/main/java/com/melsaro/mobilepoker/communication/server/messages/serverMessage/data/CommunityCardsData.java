package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;
import java.util.List;

/**
 * The community cards of the table, each list in full (message 29).
 */
public class CommunityCardsData extends ServerMessageData implements Serializable {

    private CommunityCardsData(ServerMessageData msg) {
        super(msg);
    }

    public static CommunityCardsData getInstance(ServerMessageData msg) {
        return new CommunityCardsData(msg);
    }

    public List<CardData> getCardsShared() {
        return getCardDataList();
    }

    /**
     * The board of the first run when the hand is run twice.
     */
    public List<CardData> getCardsFirstSeries() {
        return getCommunityCardsR2T1();
    }

    /**
     * The board of the second run when the hand is run twice.
     */
    public List<CardData> getCardsSecondSeries() {
        return getCommunityCardsR2T2();
    }
}
