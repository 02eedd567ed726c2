/*
 * Gives the hand replay table a table summary that needs no server data. Most getters return fixed
 * values, such as blind 0, speed 1 and stake 0, with tipping, password checks, straddle, hi-lo and
 * fast play all off. Only the currency, limit, variant, ante, lock, password, seat, run-twice and
 * mix details can be set. update takes just the password and the run-twice flag from another
 * summary, and setPlayerCount is ignored.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;

import java.io.Serializable;

/**
 * The local summary of the hand replay table. Its id is the replay table id -11; the currency is
 * set by the replay, and the values the recorded events change start neutral.
 */
public class HandReplaySummariesData extends BaseObject implements TableSummariesData<HandReplaySummariesData>, Serializable {

    private static final int ID_HAND_REPLAY_TABLE = -11;

    /**
     * One seat for each of the ten player slots of the replay table.
     */
    private static final int MAX_PLAYERS = 10;

    /**
     * Starts at -1 rather than 0 and keeps that value until setCurrency is called.
     */
    private int currency = -1;
    private int limit;
    private int variant;
    private long ante;
    private boolean isLocked;
    private String password;
    private boolean imSitOnTheTable;
    private boolean run2Times;
    private MixTableDetailsData mixTableDetailsData;

    public HandReplaySummariesData() {
    }

    @Override
    public int getId() {
        // Fixed, so every replay summary has the same table id whatever hand it shows.
        return ID_HAND_REPLAY_TABLE;
    }

    @Override
    public String getName() {
        return "";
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
    public long getBlind() {
        // Fixed at 0, so CurrencyData's big-blind display, which needs blind > 0, falls back to
        // the plain amount for replay values.
        return 0;
    }

    @Override
    public int getLimit() {
        return limit;
    }

    @Override
    public void setLimit(int limit) {
        this.limit = limit;
    }

    /**
     * No table type: the replay table is neither a ring table (0) nor a tournament.
     */
    @Override
    public int getType() {
        return -1;
    }

    @Override
    public void update(HandReplaySummariesData body) {
        // Only these two fields are copied; currency, limit, variant, ante, lock, seat and mix
        // details keep their current values.
        this.password = body.password;
        this.run2Times = body.run2Times;
    }

    /**
     * Left empty because the replay table keeps no player count.
     */
    @Override
    public void setPlayerCount(int playerCount) {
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
    public int getSpeed() {
        return 1;
    }

    @Override
    public boolean hasPassword() {
        // Always false, even after setPassword has stored a password.
        return false;
    }

    @Override
    public boolean isLocked() {
        return isLocked;
    }

    @Override
    public void setIsLocked(boolean isLocked) {
        this.isLocked = isLocked;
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
    public int getMaxPlayers() {
        // Both the player limit and the seats per table equal the ten replay slots.
        return MAX_PLAYERS;
    }

    @Override
    public int getMaxSeatsPerTable() {
        return MAX_PLAYERS;
    }

    @Override
    public boolean isImSitOnTheTable() {
        return imSitOnTheTable;
    }

    @Override
    public void setImSitOnTheTable(boolean imSitOnTheTable) {
        this.imSitOnTheTable = imSitOnTheTable;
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
    public boolean isFast() {
        return false;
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
    public boolean canTip() {
        // Tipping is off at the replay table, whatever the other settings are.
        return false;
    }

    @Override
    public int getStake() {
        return 0;
    }

    @Override
    public boolean isHiLo() {
        return false;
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
    public boolean isStraddle() {
        // Straddle is always off, like fast play and hi-lo.
        return false;
    }
}
