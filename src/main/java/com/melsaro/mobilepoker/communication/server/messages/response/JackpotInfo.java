/*
 * Maps one jackpot entry from server JSON, with Jackson filling "Id" and "PrizePool". Only the
 * prize pool has a setter, so a held instance can take new amounts while its id stays as parsed.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * One jackpot; its id matches RingSummariesData.getJackpotIds().
 */
public class JackpotInfo extends BaseObject implements Serializable {

    @JsonProperty("Id")
    private int id;

    /**
     * Declared long, so pool amounts beyond the int range still parse.
     */
    @JsonProperty("PrizePool")
    private long prizePool;

    public int getId() {
        return id;
    }

    public long getPrizePool() {
        return prizePool;
    }

    public void setPrizePool(long prizePool) {
        this.prizePool = prizePool;
    }
}
