/*
 * Holds a server reply whose "Data" object wraps the blind list under "Blinds". Callers reach the
 * levels in two steps: getBlindInformationData, then getBlinds.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.BlindData;

import java.io.Serializable;
import java.util.List;

/**
 * The blind structure of a tournament.
 */
public class BlindInformationResponse extends MessageResponse {

    @JsonProperty("Data")
    private BlindInformationData data;

    public BlindInformationData getBlindInformationData() {
        return data;
    }

    /**
     * The "Data" object of the response.
     */
    public static class BlindInformationData implements Serializable {

        /**
         * Jackson keeps the JSON array order. This stays null if "Blinds" is absent, even when
         * "Data" was present.
         */
        @JsonProperty("Blinds")
        private List<BlindData> blinds;

        /**
         * Returns the parsed list reference itself, so changes made through it affect this object.
         */
        public List<BlindData> getBlinds() {
            return blinds;
        }
    }
}
