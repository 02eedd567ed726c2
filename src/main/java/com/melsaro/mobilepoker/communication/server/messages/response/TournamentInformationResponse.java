/*
 * Holds a server reply whose JSON "Data" object Jackson reads into one TournamentInformationData,
 * returned unchanged by getData.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentInformationData;

/**
 * The details of one tournament.
 */
public class TournamentInformationResponse extends MessageResponse {

    /**
     * Has no initializer, so it stays null when "Data" is absent.
     */
    @JsonProperty("Data")
    private TournamentInformationData data;

    public TournamentInformationData getData() {
        return data;
    }
}
