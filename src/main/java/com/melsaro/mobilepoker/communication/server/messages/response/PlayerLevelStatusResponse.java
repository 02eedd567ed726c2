/*
 * Holds a server reply whose JSON "Data" object Jackson reads into one PlayerLevelStatusData,
 * which callers reach through getPlayerLevelStatusData.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerLevelStatusData;

/**
 * The player's rakeback level in one currency.
 */
public class PlayerLevelStatusResponse extends MessageResponse {

    @JsonProperty("Data")
    private PlayerLevelStatusData data;

    /**
     * Returns the parsed object itself, or null when the reply had no "Data" key.
     */
    public PlayerLevelStatusData getPlayerLevelStatusData() {
        return data;
    }
}
