package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * A player's final place in a tournament (message 51).
 */
public class TournamentEndResultData extends ServerMessageData implements Serializable {

    /**
     * Set on the client from the tournament summaries; not sent by the server.
     */
    private String tournamentName;

    private TournamentEndResultData(ServerMessageData msg) {
        super(msg);
    }

    public static TournamentEndResultData getInstance(ServerMessageData msg) {
        return new TournamentEndResultData(msg);
    }

    /**
     * 0 while the player has no final place.
     */
    public int getPosition() {
        return (int) getValue();
    }

    public void setTournamentName(String tournamentName) {
        this.tournamentName = tournamentName;
    }
}
