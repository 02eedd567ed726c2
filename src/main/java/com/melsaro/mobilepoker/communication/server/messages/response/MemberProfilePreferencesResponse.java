/*
 * Holds a server reply whose JSON "Data" object Jackson reads into one
 * MemberProfilePreferencesMessageData, exposed through getData.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfilePreferencesMessageData;

/**
 * The player's preferences.
 */
public class MemberProfilePreferencesResponse extends MessageResponse {

    @JsonProperty("Data")
    private MemberProfilePreferencesMessageData data;

    /**
     * Returns the parsed object itself, or null when the reply carried no "Data".
     */
    public MemberProfilePreferencesMessageData getData() {
        return data;
    }
}
