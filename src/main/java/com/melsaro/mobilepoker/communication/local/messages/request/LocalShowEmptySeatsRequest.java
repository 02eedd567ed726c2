/*
 * Builds the local request that tells the table whether to show empty seats, pairing
 * LOCAL_SHOW_EMPTY_SEATS_MESSAGE with a payload holding one flag.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalShowEmptySeatsData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.model.BaseObject;

/**
 * Tells the table whether to show empty seats.
 */
public class LocalShowEmptySeatsRequest extends LocalMessageRequest {
    private LocalShowEmptySeatsRequest(ResponseType type, BaseObject data) {
        super(type, data);
    }

    /**
     * True shows empty seats, false hides them.
     */
    public static LocalMessageRequest create(boolean show) {
        return new LocalShowEmptySeatsRequest(ResponseType.LOCAL_SHOW_EMPTY_SEATS_MESSAGE, new LocalShowEmptySeatsData(show));
    }
}
