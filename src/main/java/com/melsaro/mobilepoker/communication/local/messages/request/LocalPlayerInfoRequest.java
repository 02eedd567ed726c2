package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalPlayerInfoData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;

public class LocalPlayerInfoRequest extends LocalMessageRequest {

    private LocalPlayerInfoRequest(ResponseType type, boolean isMe, PlayerData playerData, String note, int noteColorId, CurrencyData currencyData, int tableId) {
        super(type, new LocalPlayerInfoData(isMe, playerData, note, noteColorId, currencyData, tableId));
    }

    /**
     * The six arguments pass in the same order to LocalPlayerInfoData. noteColorId and
     * tableId are both ints, so swapping them compiles silently. Keep the order in step
     * with the data constructor.
     */
    public static LocalMessageRequest create(boolean isMe, PlayerData playerData, String note, int noteColorId, CurrencyData currencyData, int tableId) {
        return new LocalPlayerInfoRequest(ResponseType.LOCAL_PLAYER_INFO_MESSAGE, isMe, playerData, note, noteColorId, currencyData, tableId);
    }
}
