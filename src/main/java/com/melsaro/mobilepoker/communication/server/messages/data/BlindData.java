/*
 * Decodes one blind level: its number, plus the small blind, big blind and ante amounts as longs,
 * each returned unchanged by a getter.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * One level of a tournament blind structure.
 */
public class BlindData extends BaseObject implements Serializable {

    @JsonProperty("Level")
    private int level;

    @JsonProperty("SmallBlind")
    private long smallBlind;

    @JsonProperty("BigBlind")
    private long bigBlind;

    /**
     * Reads 0 when the level has no Ante, so such a level shows no ante instead of failing to
     * decode.
     */
    @JsonProperty("Ante")
    private long ante;

    public int getLevel() {
        return level;
    }

    public long getSmallBlind() {
        return smallBlind;
    }

    public long getBigBlind() {
        return bigBlind;
    }

    public long getAnte() {
        return ante;
    }
}
