package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalPlayerInfoData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;

public class LocalPlayerInfoRequest extends LocalMessageRequest {

    private LocalPlayerInfoRequest(ResponseType type, boolean fromTable, PlayerData playerData, String userNote, int selectedSeat, CurrencyData currencyData, int currentTableId) {
        super(type, new LocalPlayerInfoData(fromTable, playerData, userNote, selectedSeat, currencyData, currentTableId));
    }

    /**
     * The six arguments pass in the same order to LocalPlayerInfoData. selectedSeat and
     * currentTableId are both ints, so swapping them compiles silently. Keep the order in step
     * with the data constructor.
     */
    public static LocalMessageRequest create(boolean fromTable, PlayerData playerData, String userNote, int selectedSeat, CurrencyData currencyData, int currentTableId) {
        return new LocalPlayerInfoRequest(ResponseType.LOCAL_PLAYER_INFO_MESSAGE, fromTable, playerData, userNote, selectedSeat, currencyData, currentTableId);
    }
}
