package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * One winner of a jackpot: the player's nick and the amount won, in minor units.
 */
public class JackpotWinnerData extends BaseObject implements Serializable {

    @JsonProperty("Nick")
    private String nick;

    @JsonProperty("Amount")
    private long amount;

    public String getNick() {
        return nick;
    }

    public long getAmount() {
        return amount;
    }
}
