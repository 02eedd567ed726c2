package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.JackpotWinnerData;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;
import java.util.List;

/**
 * A jackpot won at a table, with its winners (message 160).
 */
public class JackpotWonData extends ServerMessageData implements Serializable {

    /**
     * The envelope's copy constructor leaves the winners out, so they are kept here.
     */
    private final List<JackpotWinnerData> jackpotWinners;

    private JackpotWonData(ServerMessageData msg) {
        super(msg);
        this.jackpotWinners = msg.getJackpotWinners();
    }

    public static JackpotWonData getInstance(ServerMessageData msg) {
        return new JackpotWonData(msg);
    }

    @Override
    public List<JackpotWinnerData> getJackpotWinners() {
        return jackpotWinners;
    }
}
