/*
 * Holds a server reply whose JSON "Data" object Jackson reads into one AntiBotQuestionData, which
 * callers reach through getData.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.AntiBotQuestionData;

/**
 * The anti-bot question asked at a table.
 */
public class AntiBotQuestionsResponse extends MessageResponse {

    @JsonProperty("Data")
    private AntiBotQuestionData data;

    /**
     * Returns the parsed object itself, or null when the reply carried no "Data" key.
     */
    public AntiBotQuestionData getData() {
        return data;
    }
}
