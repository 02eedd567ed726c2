/*
 * Marks a decoded server message as a tournament cancellation; it adds nothing to the inherited
 * fields and is made only through getInstance.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * A tournament was canceled (message 50).
 */
public class TournamentCanceledData extends ServerMessageData implements Serializable {

    private TournamentCanceledData(ServerMessageData msg) {
        super(msg);
    }

    public static TournamentCanceledData getInstance(ServerMessageData msg) {
        return new TournamentCanceledData(msg);
    }
}
