/*
 * Holds the player's preference switches and two maps from player ids to strings, all filled by
 * Jackson and read through getters.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * The player's preferences; notes and colours are keyed by player id.
 */
public class MemberProfilePreferencesMessageData extends BaseObject implements Serializable {

    @JsonProperty("AutoMuck")
    private boolean autoMuck;

    @JsonProperty("RunItTwice")
    private boolean runItTwice;

    @JsonProperty("JumpToTable")
    private boolean jumpToTable;

    /**
     * JSON object keys are strings, and Jackson converts each one to an Integer. A non-numeric key
     * makes parsing fail. LinkedHashMap keeps the keys in the order the message lists them.
     */
    @JsonProperty("PlayerNotes")
    private LinkedHashMap<Integer, String> playerNotes;

    @JsonProperty("PlayerColors")
    private LinkedHashMap<Integer, String> playerColors;

    public MemberProfilePreferencesMessageData() {
    }

    public boolean isAutoMuck() {
        return autoMuck;
    }

    public boolean isRunItTwice() {
        return runItTwice;
    }

    public boolean isJumpToTable() {
        return jumpToTable;
    }

    /**
     * Returns the field itself, not a copy, so changes a caller makes to the map also change this
     * object.
     */
    public LinkedHashMap<Integer, String> getPlayerNotes() {
        return playerNotes;
    }

    public LinkedHashMap<Integer, String> getPlayerColors() {
        return playerColors;
    }
}
