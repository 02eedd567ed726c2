package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUpdatePlayerTimeData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;

public class LocalUpdatePlayerTimeRequest extends LocalMessageRequest {

    /**
     * The argument order is playerId, tableId, timeToAct, timeBank, active. The two ints can be
     * swapped without a compile error, and so can the two longs.
     */
    public static LocalUpdatePlayerTimeRequest create(int playerId, int tableId, long timeToAct, long timeBank, boolean active) {
        return new LocalUpdatePlayerTimeRequest(ResponseType.LOCAL_UPDATE_PLAYER_TIME, playerId, tableId, timeToAct, timeBank, active);
    }

    private LocalUpdatePlayerTimeRequest(ResponseType type, int playerId, int tableId, long timeToAct, long timeBank, boolean active) {
        super(type, new LocalUpdatePlayerTimeData(playerId, tableId, timeToAct, timeBank, active));
    }


}
