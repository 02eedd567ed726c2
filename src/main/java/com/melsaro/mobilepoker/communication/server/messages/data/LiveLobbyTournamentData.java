/*
 * Holds one tournament's lobby update as parsed by Jackson into private fields, which callers read
 * through getters only. Blinds, antes and counters are the values at the moment of sending. Every
 * time field is a long count of seconds relative to that moment, so a caller that keeps the object
 * must account for the time elapsed since it arrived. Keys missing from the message leave 0, false
 * or null.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * A live lobby change of one tournament; the times are seconds relative to now.
 */
public class LiveLobbyTournamentData extends BaseObject implements Serializable {

    @JsonProperty("IdTournament")
    private int idTournament;

    @JsonProperty("IsNewTournament")
    private boolean isNewTournament;

    /**
     * Null unless the message includes "TournamentSummaries".
     */
    @JsonProperty("TournamentSummaries")
    private TournamentSummaries tournamentSummaries;

    @JsonProperty("Blind")
    private long blind;

    @JsonProperty("Ante")
    private long ante;

    /**
     * Kept as the raw integer code from the server; this class does not interpret it.
     */
    @JsonProperty("Status")
    private int status;

    @JsonProperty("NbPlayersRegistered")
    private int nbPlayersRegistered;

    @JsonProperty("NbPlayersActive")
    private int nbPlayersActive;

    @JsonProperty("NextAnte")
    private long nextAnte;

    @JsonProperty("NextBlind")
    private long nextBlind;

    /**
     * Goes stale as time passes. For example, a StartIn of 90 that is read 30 seconds after the
     * message arrived leaves 60 seconds to go. The other time fields below share this behaviour.
     */
    @JsonProperty("StartIn")
    private long startIn;

    @JsonProperty("RegistrationsStartIn")
    private long registrationsStartIn;

    @JsonProperty("RegistrationEndIn")
    private long registrationEndIn;

    @JsonProperty("BlindIncreaseIn")
    private long blindIncreaseIn;

    @JsonProperty("BreakIn")
    private long breakIn;

    @JsonProperty("BreakEndIn")
    private long breakEndIn;

    @JsonProperty("EndedSince")
    private long endedSince;

    @JsonProperty("RebuyEndIn")
    private long rebuyEndIn;

    /**
     * Jackson uses this no-argument constructor before it fills the fields.
     */
    public LiveLobbyTournamentData() {
    }

    public int getIdTournament() {
        return idTournament;
    }

    public boolean isNewTournament() {
        return isNewTournament;
    }

    public TournamentSummaries getTournamentSummaries() {
        return tournamentSummaries;
    }

    public long getBlind() {
        return blind;
    }

    public long getAnte() {
        return ante;
    }

    public int getStatus() {
        return status;
    }

    public int getNbPlayersRegistered() {
        return nbPlayersRegistered;
    }

    public int getNbPlayersActive() {
        return nbPlayersActive;
    }

    public long getNextAnte() {
        return nextAnte;
    }

    public long getNextBlind() {
        return nextBlind;
    }

    public long getStartIn() {
        return startIn;
    }

    public long getRegistrationsStartIn() {
        return registrationsStartIn;
    }

    public long getRegistrationEndIn() {
        return registrationEndIn;
    }

    public long getBlindIncreaseIn() {
        return blindIncreaseIn;
    }

    public long getBreakIn() {
        return breakIn;
    }

    public long getBreakEndIn() {
        return breakEndIn;
    }

    public long getEndedSince() {
        return endedSince;
    }

    public long getRebuyEndIn() {
        return rebuyEndIn;
    }
}
