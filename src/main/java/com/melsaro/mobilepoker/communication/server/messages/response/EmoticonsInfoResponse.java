/*
 * Holds a server reply whose "Data" JSON array Jackson reads into a list of EmoticonInfoData, one
 * entry per array element.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.EmoticonInfoData;

import java.util.List;

/**
 * The text and animated emoticons of the chat.
 */
public class EmoticonsInfoResponse extends MessageResponse {

    @JsonProperty("Data")
    private List<EmoticonInfoData> data;

    /**
     * Returns the same list reference, or null when "Data" was missing from the reply.
     */
    public List<EmoticonInfoData> getEmoticonInfoList() {
        return data;
    }
}
