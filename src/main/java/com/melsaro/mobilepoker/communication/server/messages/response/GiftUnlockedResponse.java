/*
 * Holds a server reply whose JSON "Data" object Jackson reads into a single GiftUnlockedData.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.GiftUnlockedData;

/**
 * The result of a gift unlock.
 */
public class GiftUnlockedResponse extends MessageResponse {

    @JsonProperty("Data")
    private GiftUnlockedData data;

    /**
     * Returns the parsed object unchanged, or null when no "Data" key was sent.
     */
    public GiftUnlockedData getGiftData() {
        return data;
    }
}
