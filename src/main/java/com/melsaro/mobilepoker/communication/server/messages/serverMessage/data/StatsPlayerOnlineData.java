/*
 * Reads four online counts by position from the Values list of a decoded server message.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * How many players are online, in Values: connected, at ring tables, in tournaments, idle
 * (message 1002).
 */
public class StatsPlayerOnlineData extends ServerMessageData implements Serializable {

    private StatsPlayerOnlineData(ServerMessageData msg) {
        super(msg);
    }

    public static StatsPlayerOnlineData getInstance(ServerMessageData msg) {
        return new StatsPlayerOnlineData(msg);
    }

    public int getPlayersConnected() {
        // Each getter takes one fixed index, 0 to 3, and narrows the long to int. With fewer than
        // four values, get throws IndexOutOfBoundsException, and a null list throws
        // NullPointerException.
        return getValues().get(0).intValue();
    }

    public int getPlayersRing() {
        return getValues().get(1).intValue();
    }

    public int getPlayersTournament() {
        return getValues().get(2).intValue();
    }

    public int getPlayersIdles() {
        return getValues().get(3).intValue();
    }
}
