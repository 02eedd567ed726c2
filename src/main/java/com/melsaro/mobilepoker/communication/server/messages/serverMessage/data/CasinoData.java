package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * The casino authentication token, in Text, for the casino whose id is in Value (message 900).
 */
public class CasinoData extends ServerMessageData implements Serializable {

    private CasinoData(ServerMessageData msg) {
        super(msg);
    }

    public static CasinoData getInstance(ServerMessageData msg) {
        return new CasinoData(msg);
    }
}
