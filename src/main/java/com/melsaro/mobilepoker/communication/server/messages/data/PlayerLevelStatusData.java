/*
 * Holds a player's level in one currency, parsed by Jackson and exposed through getters only. One
 * object covers one PlayerId and CurrencyId pair.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * The player's rakeback level in one currency and the progress to the next.
 */
public class PlayerLevelStatusData extends BaseObject implements Serializable {

    @JsonProperty("PlayerId")
    private int playerId;

    @JsonProperty("CurrencyId")
    private int currencyId;

    @JsonProperty("Level")
    private int level;

    /**
     * An int as sent; this class applies no range check.
     */
    @JsonProperty("Progress")
    private int progress;

    /**
     * Kept as the raw double from the message, with no rounding or scaling applied here.
     */
    @JsonProperty("RewardPercentage")
    private double rewardPercentage;

    @JsonProperty("RewardPercentageNextLevel")
    private double rewardPercentageNextLevel;

    public PlayerLevelStatusData() {
    }

    public int getPlayerId() {
        return playerId;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public int getLevel() {
        return level;
    }

    public int getProgress() {
        return progress;
    }

    public double getRewardPercentage() {
        return rewardPercentage;
    }

    public double getRewardPercentageNextLevel() {
        return rewardPercentageNextLevel;
    }
}
