/*
 * Holds a server reply whose JSON "Data" object Jackson reads into one MemberProfileMessageData,
 * exposed through getData.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;

/**
 * The logged-in player's profile, with the preferences embedded.
 */
public class MemberProfileResponse extends MessageResponse {

    @JsonProperty("Data")
    private MemberProfileMessageData data;

    /**
     * Returns the parsed object itself, or null when the reply carried no "Data".
     */
    public MemberProfileMessageData getData() {
        return data;
    }
}
