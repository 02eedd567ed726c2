/*
 * Maps a package purchase answer onto three numeric slots of the envelope. Value is the new
 * emoticon balance, and Value2 is the paying currency's id cast to int. Value3 is the real-money
 * balance.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * The answer to an emotiken package purchase (message 155).
 */
public class EmotikenBuyPackageData extends ServerMessageData implements Serializable {

    private EmotikenBuyPackageData(ServerMessageData msg) {
        super(msg);
    }

    public static EmotikenBuyPackageData getInstance(ServerMessageData msg) {
        return new EmotikenBuyPackageData(msg);
    }

    public long getNewEmoticonBalance() {
        return getValue();
    }

    /**
     * The currency the package was paid with.
     */
    public int getCurrencyId() {
        return (int) getValue2();
    }

    /**
     * Read as a raw long from Value3. No currency formatting is applied here.
     */
    public long getNewRealMoneyBalance() {
        return getValue3();
    }
}
