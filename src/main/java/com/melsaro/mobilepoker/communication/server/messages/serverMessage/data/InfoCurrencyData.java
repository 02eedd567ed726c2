package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * The currency of a replayed hand; its id is in Value (message 9903).
 */
public class InfoCurrencyData extends ServerMessageData implements Serializable {

    private InfoCurrencyData(ServerMessageData msg) {
        super(msg);
    }

    public static InfoCurrencyData getInstance(ServerMessageData msg) {
        return new InfoCurrencyData(msg);
    }

    /**
     * A currency that carries only the id.
     */
    public CurrencyData getCurrencyData() {
        CurrencyData currencyData = new CurrencyData();
        currencyData.setId((int) getValue());
        return currencyData;
    }
}
