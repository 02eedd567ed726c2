package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUpdatePlayerTimeData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;

public class LocalUpdatePlayerTimeRequest extends LocalMessageRequest {

    /**
     * The argument order is tableId, playerId, time, timeLeft, timeBank. The two ints can be
     * swapped without a compile error, and so can the two longs.
     */
    public static LocalUpdatePlayerTimeRequest create(int tableId, int playerId, long time, long timeLeft, boolean timeBank) {
        return new LocalUpdatePlayerTimeRequest(ResponseType.LOCAL_UPDATE_PLAYER_TIME, tableId, playerId, time, timeLeft, timeBank);
    }

    private LocalUpdatePlayerTimeRequest(ResponseType type, int tableId, int playerId, long time, long timeLeft, boolean timeBank) {
        super(type, new LocalUpdatePlayerTimeData(tableId, playerId, time, timeLeft, timeBank));
    }


}
