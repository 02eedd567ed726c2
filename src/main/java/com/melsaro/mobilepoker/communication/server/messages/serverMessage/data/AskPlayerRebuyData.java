package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;
import java.util.List;

/**
 * Asks the listed players for a tournament rebuy during a pause (message 59).
 */
public class AskPlayerRebuyData extends ServerMessageData implements Serializable {

    private AskPlayerRebuyData(ServerMessageData msg) {
        super(msg);
    }

    public static AskPlayerRebuyData getInstance(ServerMessageData msg) {
        return new AskPlayerRebuyData(msg);
    }

    /**
     * The ids of the players asked, from Values.
     */
    public List<Long> getPlayerIdList() {
        return getValues();
    }

    /**
     * The pause left for the rebuy, in seconds.
     */
    public int getPauseDuration() {
        return (int) getValue();
    }
}
