/*
 * Builds the check-in request object. The static factory wraps the Android context, platform code
 * and skin name in a CheckinMessageData, and the private constructor tags it with the CHECKIN type
 * value.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.messages.data.CheckinMessageData;

/**
 * The first request on every connection: describes the device, the skin and the client version.
 */
public class CheckinRequest extends MessageRequest {

    /**
     * Jackson writes the nested check-in data under the key Data.
     */
    @JsonProperty("Data")
    private final CheckinMessageData data;

    private CheckinRequest(CheckinMessageData data) {
        super(RequestType.CHECKIN.getValue());
        this.data = data;
    }

    public static MessageRequest create(Context context, int platformCode, String skinName) {
        return new CheckinRequest(new CheckinMessageData(context, platformCode, skinName));
    }
}
