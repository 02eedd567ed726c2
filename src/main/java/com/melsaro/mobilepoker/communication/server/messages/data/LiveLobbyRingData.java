/*
 * Holds one ring table's lobby update as parsed from the server's JSON. Jackson fills the private
 * fields by their @JsonProperty keys, and callers read them only through getters, since the class
 * has no setters. IsRemoved and IsNewTable tell the reader which of the other fields to use. Any
 * key missing from the message leaves its field at the Java default: 0, false or null.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * A live lobby change of one ring table: removed, new (with its full summary) or new figures.
 */
public class LiveLobbyRingData extends BaseObject implements Serializable {

    @JsonProperty("IdTable")
    private int idTable;

    @JsonProperty("IsRemoved")
    private boolean isRemoved;

    @JsonProperty("IsNewTable")
    private boolean isNewTable;

    /**
     * Stays null whenever the message carries no "RingSummariesData" key, so a reader must check
     * it before dereferencing.
     */
    @JsonProperty("RingSummariesData")
    private RingSummariesData ringSummariesData;

    @JsonProperty("NumberOfPlayers")
    private int numberOfPlayers;

    @JsonProperty("AveragePot")
    private long averagePot;

    @JsonProperty("PlayerFlop")
    private int playerFlop;

    @JsonProperty("HandPerHour")
    private int handPerHour;

    @JsonProperty("NumberOfPlayersInWaitingList")
    private int numberOfPlayersInWaitingList;

    /**
     * Jackson needs this no-argument constructor to create the object before it sets the fields.
     */
    public LiveLobbyRingData() {
    }

    public int getIdTable() {
        return idTable;
    }

    public boolean isRemoved() {
        return isRemoved;
    }

    public boolean isNewTable() {
        return isNewTable;
    }

    public RingSummariesData getRingSummariesData() {
        return ringSummariesData;
    }

    public int getNumberOfPlayers() {
        return numberOfPlayers;
    }

    public long getAveragePot() {
        return averagePot;
    }

    public int getPlayerFlop() {
        return playerFlop;
    }

    public int getHandPerHour() {
        return handPerHour;
    }

    public int getNumberOfPlayersInWaitingList() {
        return numberOfPlayersInWaitingList;
    }
}
