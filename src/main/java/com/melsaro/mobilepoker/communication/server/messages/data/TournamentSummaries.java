/*
 * Carries one tournament, sit-n-go or spin-n-go lobby entry as Jackson decodes it from the server.
 * Each wire key lands in a field through its @JsonProperty name. The @JsonIgnore fields hold state
 * the client adds afterwards, such as derived timestamps, the blind level, tournament details, the
 * password and the run-twice flag. Callers read it through the TableSummariesData interface and
 * the getters, and setters let code change single values after decoding. update copies four of the
 * client-held fields from its argument into this object, so calling it on a fresh summary with the
 * one it replaces keeps that state while every wire value comes from the new JSON.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BlindLevelData;
import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.io.Serializable;

/**
 * The lobby summary of a tournament, sit-n-go or spin-n-go; its type is the TableType value.
 */
public class TournamentSummaries extends BaseObject implements TableSummariesData<TournamentSummaries>, Serializable {

    @JsonProperty("Id")
    private int id;

    @JsonProperty("Name")
    private String name;

    /**
     * Defaults to -1 so that a missing Currency key stays distinct from currency 0.
     */
    @JsonProperty("Currency")
    private int currency = -1;

    /**
     * A raw TableType value held as an int; nothing here checks it against the enum, so an unknown
     * value decodes without error and only makes isAnyTournament false.
     */
    @JsonProperty("Type")
    private int type;

    @JsonProperty("Blind")
    private long blind;

    @JsonProperty("Ante")
    private long ante;

    @JsonProperty("Limit")
    private int limit;

    @JsonProperty("Variant")
    private int variant;

    @JsonProperty("PlayerCount")
    private int playerCount;

    @JsonProperty("MaxPlayers")
    private int maxPlayers;

    /**
     * Seats at one table of the tournament; MaxPlayers is the whole field.
     */
    @JsonProperty("MaxSeatsPerTable")
    private int maxSeatsPerTable;

    /**
     * Only tells whether a password is required; the password text is never part of the summary
     * JSON and is held in the ignored password field once setPassword is called.
     */
    @JsonProperty("HasPassword")
    private boolean hasPassword;

    @JsonProperty("IsLocked")
    private boolean isLocked;

    /**
     * Read by getSpeed, which turns it into a numeric speed level.
     */
    @JsonProperty("IsFast")
    private boolean isFast;

    @JsonProperty("CanTip")
    private boolean canTip;

    @JsonProperty("Stake")
    private int stake;

    @JsonProperty("IsHiLo")
    private boolean isHiLo;

    @JsonProperty("IsStraddle")
    private boolean isStraddle;

    /**
     * Decoded from ImSitOnTheTable but overwritable through its setter, so after a set it can
     * differ from what the server last sent.
     */
    @JsonProperty("ImSitOnTheTable")
    private boolean imSitOnTheTable;

    @JsonProperty("ImRegistered")
    private boolean imRegistered;

    @JsonProperty("Bounty")
    private long bounty;

    @JsonProperty("ReBuyNbLimit")
    private int reBuyNbLimit;

    @JsonProperty("SpinNGoMultiplier")
    private int spinNGoMultiplier;

    @JsonProperty("NbPlayerRegistered")
    private int nbPlayerRegistered;

    @JsonProperty("NbPlayersActive")
    private int nbPlayersActive;

    @JsonProperty("NbRebuyUsed")
    private int nbRebuyUsed;

    @JsonProperty("NbAddonUsed")
    private int nbAddonUsed;

    @JsonProperty("Status2")
    private int status2;

    @JsonProperty("NextAnte")
    private long nextAnte;

    @JsonProperty("NextBlind")
    private long nextBlind;

    /**
     * Kept as the raw string the server sends; this class never parses it, unlike the relative *In
     * fields that have millisecond timestamp partners.
     */
    @JsonProperty("DateStarting")
    private String dateStarting;

    /**
     * The *In fields are seconds relative to the time the summary arrived; the *Timestamp
     * fields are epoch milliseconds the client derives from them.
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

    @JsonProperty("ReBuyEndIn")
    private long reBuyEndIn;

    /**
     * Jackson neither reads nor writes ignored fields, so after decoding each timestamp is 0 until
     * code computes it and calls its setter.
     */
    @JsonIgnore
    private long startTimestamp;

    @JsonIgnore
    private long registrationsStartTimestamp;

    @JsonIgnore
    private long registrationEndTimestamp;

    @JsonIgnore
    private long blindIncreaseTimestamp;

    @JsonIgnore
    private long breakTimestamp;

    @JsonIgnore
    private long breakEndTimestamp;

    /**
     * Has no wire field of its own in this class, so it is only ever filled through
     * setGameStartTimestamp.
     */
    @JsonIgnore
    private long gameStartTimestamp;

    @JsonIgnore
    private long endedTimestamp;

    @JsonIgnore
    private long reBuyEndTimestamp;

    /**
     * Null after decoding; it is one of the four fields update carries over from its argument.
     */
    @JsonIgnore
    private TournamentInformationData tournamentInformationData;

    /**
     * Never null: PokerDataController sets the current level on it in place.
     */
    @JsonIgnore
    private BlindLevelData blindLevelData = new BlindLevelData();

    /**
     * Client-held; it starts false on every decoded summary and is carried over by update.
     */
    @JsonIgnore
    private boolean run2Times;

    /**
     * Null until setPassword is called; because Jackson ignores it, a password set here is never
     * serialized with the summary.
     */
    @JsonIgnore
    private String password;

    /**
     * Null after decoding and not among the fields update copies, so a replacing summary holds
     * null here until setMixTableDetailsData is called on it.
     */
    @JsonIgnore
    private MixTableDetailsData mixTableDetailsData;

    /**
     * Jackson needs this public no-argument constructor to create the object before it fills the
     * fields, so it must stay even though it does nothing.
     */
    public TournamentSummaries() {
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getCurrency() {
        return currency;
    }

    @Override
    public void setCurrency(int currency) {
        this.currency = currency;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public long getBlind() {
        return blind;
    }

    @Override
    public long getAnte() {
        return ante;
    }

    @Override
    public void setAnte(long ante) {
        this.ante = ante;
    }

    @Override
    public int getLimit() {
        return limit;
    }

    @Override
    public void setLimit(int limit) {
        this.limit = limit;
    }

    @Override
    public int getVariant() {
        return variant;
    }

    @Override
    public void setVariant(int variant) {
        this.variant = variant;
    }

    @Override
    public void setPlayerCount(int playerCount) {
        this.playerCount = playerCount;
    }

    @Override
    public int getMaxPlayers() {
        return maxPlayers;
    }

    @Override
    public int getMaxSeatsPerTable() {
        return maxSeatsPerTable;
    }

    @Override
    public boolean hasPassword() {
        return hasPassword;
    }

    @Override
    public boolean isLocked() {
        return isLocked;
    }

    @Override
    public boolean isFast() {
        return isFast;
    }

    @Override
    public boolean canTip() {
        return canTip;
    }

    @Override
    public int getStake() {
        return stake;
    }

    @Override
    public boolean isHiLo() {
        return isHiLo;
    }

    @Override
    public boolean isStraddle() {
        return isStraddle;
    }

    @Override
    public boolean isImSitOnTheTable() {
        return imSitOnTheTable;
    }

    @Override
    public void setImSitOnTheTable(boolean imSitOnTheTable) {
        this.imSitOnTheTable = imSitOnTheTable;
    }

    public boolean isImRegistered() {
        return imRegistered;
    }

    public void setImRegistered(boolean imRegistered) {
        this.imRegistered = imRegistered;
    }

    public long getBounty() {
        return bounty;
    }

    public int getReBuyNbLimit() {
        return reBuyNbLimit;
    }

    public int getSpinNGoMultiplier() {
        return spinNGoMultiplier;
    }

    public int getNbPlayerRegistered() {
        return nbPlayerRegistered;
    }

    public void setNbPlayerRegistered(int nbPlayerRegistered) {
        this.nbPlayerRegistered = nbPlayerRegistered;
    }

    public int getNbPlayersActive() {
        return nbPlayersActive;
    }

    public void setNbPlayersActive(int nbPlayersActive) {
        this.nbPlayersActive = nbPlayersActive;
    }

    public void setNbRebuyUsed(int nbRebuyUsed) {
        this.nbRebuyUsed = nbRebuyUsed;
    }

    public void setNbAddonUsed(int nbAddonUsed) {
        this.nbAddonUsed = nbAddonUsed;
    }

    public void setStatus2(int status2) {
        this.status2 = status2;
    }

    public void setNextAnte(long nextAnte) {
        this.nextAnte = nextAnte;
    }

    public void setNextBlind(long nextBlind) {
        this.nextBlind = nextBlind;
    }

    public void setDateStarting(String dateStarting) {
        this.dateStarting = dateStarting;
    }

    public void setStartIn(long startIn) {
        this.startIn = startIn;
    }

    public void setRegistrationsStartIn(long registrationsStartIn) {
        this.registrationsStartIn = registrationsStartIn;
    }

    public void setRegistrationEndIn(long registrationEndIn) {
        this.registrationEndIn = registrationEndIn;
    }

    public void setBlindIncreaseIn(long blindIncreaseIn) {
        this.blindIncreaseIn = blindIncreaseIn;
    }

    public void setBreakIn(long breakIn) {
        this.breakIn = breakIn;
    }

    public long getBreakEndIn() {
        return breakEndIn;
    }

    public void setBreakEndIn(long breakEndIn) {
        this.breakEndIn = breakEndIn;
    }

    public void setEndedSince(long endedSince) {
        this.endedSince = endedSince;
    }

    public void setReBuyEndIn(long reBuyEndIn) {
        this.reBuyEndIn = reBuyEndIn;
    }

    public void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public void setRegistrationsStartTimestamp(long registrationsStartTimestamp) {
        this.registrationsStartTimestamp = registrationsStartTimestamp;
    }

    public void setRegistrationEndTimestamp(long registrationEndTimestamp) {
        this.registrationEndTimestamp = registrationEndTimestamp;
    }

    public long getBlindIncreaseTimestamp() {
        return blindIncreaseTimestamp;
    }

    public void setBlindIncreaseTimestamp(long blindIncreaseTimestamp) {
        this.blindIncreaseTimestamp = blindIncreaseTimestamp;
    }

    public long getBreakTimestamp() {
        return breakTimestamp;
    }

    public void setBreakTimestamp(long breakTimestamp) {
        this.breakTimestamp = breakTimestamp;
    }

    public long getBreakEndTimestamp() {
        return breakEndTimestamp;
    }

    public void setBreakEndTimestamp(long breakEndTimestamp) {
        this.breakEndTimestamp = breakEndTimestamp;
    }

    public long getGameStartTimestamp() {
        return gameStartTimestamp;
    }

    public void setGameStartTimestamp(long gameStartTimestamp) {
        this.gameStartTimestamp = gameStartTimestamp;
    }

    public void setEndedTimestamp(long endedTimestamp) {
        this.endedTimestamp = endedTimestamp;
    }

    public void setReBuyEndTimestamp(long reBuyEndTimestamp) {
        this.reBuyEndTimestamp = reBuyEndTimestamp;
    }

    public TournamentInformationData getTournamentInformationData() {
        return tournamentInformationData;
    }

    public void setTournamentInformationData(TournamentInformationData tournamentInformationData) {
        this.tournamentInformationData = tournamentInformationData;
    }

    public BlindLevelData getBlindLevelData() {
        return blindLevelData;
    }

    /**
     * Replaces the reference rather than copying values into the existing object, so code still
     * holding the old BlindLevelData no longer sees levels set through this summary.
     */
    public void setBlindLevelData(BlindLevelData blindLevelData) {
        this.blindLevelData = blindLevelData;
    }

    @Override
    public boolean isRun2Times() {
        return run2Times;
    }

    @Override
    public void setRun2Times(boolean run2Times) {
        this.run2Times = run2Times;
    }

    @Override
    public String getPassword() {
        return password;
    }

    @Override
    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public MixTableDetailsData getMixTableDetailsData() {
        return mixTableDetailsData;
    }

    @Override
    public void setMixTableDetailsData(MixTableDetailsData mixTableDetailsData) {
        this.mixTableDetailsData = mixTableDetailsData;
    }

    @Override
    public void setIsLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }

    @Override
    public int getSpeed() {
        // Maps the fast flag to a speed level: isFast true gives 2 and false gives 1, so these are
        // the only two speeds a summary can report.
        return isFast ? 2 : 1;
    }

    /**
     * Keeps what the client learned about the tournament when a new summary replaces this one.
     */
    @Override
    public void update(TournamentSummaries body) {
        // Copies from the argument into this object, not the other way round. After
        // fresh.update(old), fresh keeps its own wire values and takes old's run-twice flag,
        // password, tournament information and blind level.
        this.run2Times = body.run2Times;
        this.password = body.password;
        this.tournamentInformationData = body.tournamentInformationData;
        // Assigns the reference, so both summaries then share one BlindLevelData and a level set
        // in place through either is seen by both. If the argument's field was set to null, this
        // one becomes null too.
        this.blindLevelData = body.blindLevelData;
    }

    /**
     * True for a tournament, a sit-n-go or a spin-n-go.
     */
    public boolean isAnyTournament() {
        // For example, a type equal to TableType.SPIN_N_GO.getValue() fails the first two tests
        // and matches the third, giving true; a type matching none of the three gives false.
        return type == TableType.TOURNAMENT.getValue()
                || type == TableType.SIT_N_GO.getValue()
                || type == TableType.SPIN_N_GO.getValue();
    }
}
