package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * The current blind level of a tournament (message 52): the level in Value, the small blind in
 * Value2 and the ante in Value3. The live lobby updates keep it current through the setters.
 */
public class BlindLevelData extends ServerMessageData implements Serializable {

    public BlindLevelData() {
    }

    private BlindLevelData(ServerMessageData msg) {
        super(msg);
    }

    public static BlindLevelData getInstance(ServerMessageData msg) {
        return new BlindLevelData(msg);
    }

    public void setBlindLevel(long blindLevel) {
        setValue(blindLevel);
    }

    public void setSmallBlindAmount(long smallBlindAmount) {
        setValue2(smallBlindAmount);
    }

    public void setAnteAmount(long anteAmount) {
        setValue3(anteAmount);
    }
}
