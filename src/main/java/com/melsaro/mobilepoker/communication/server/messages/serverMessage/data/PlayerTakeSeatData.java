/*
 * Reads a seat-taking message; of the inherited fields it interprets only Value, as the seconds
 * the player has to buy chips.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * A player took a seat; PlayerData is sent with it (message 46).
 */
public class PlayerTakeSeatData extends ServerMessageData implements Serializable {

    private PlayerTakeSeatData(ServerMessageData msg) {
        super(msg);
    }

    public static PlayerTakeSeatData getInstance(ServerMessageData msg) {
        return new PlayerTakeSeatData(msg);
    }

    /**
     * Narrows the long Value to int, so a Value of 60 gives 60.
     */
    public int getSecondsToBuyChips() {
        return (int) getValue();
    }
}
