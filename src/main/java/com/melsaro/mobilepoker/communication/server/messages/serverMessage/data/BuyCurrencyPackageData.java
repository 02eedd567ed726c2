/*
 * Wraps a generic ServerMessageData as a distinct type through the private constructor and
 * getInstance, adding no accessors. Any result values stay in the inherited fields of the message
 * passed in.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * The answer to a currency package purchase (message 181).
 */
public class BuyCurrencyPackageData extends ServerMessageData implements Serializable {

    private BuyCurrencyPackageData(ServerMessageData msg) {
        super(msg);
    }

    public static BuyCurrencyPackageData getInstance(ServerMessageData msg) {
        return new BuyCurrencyPackageData(msg);
    }
}
