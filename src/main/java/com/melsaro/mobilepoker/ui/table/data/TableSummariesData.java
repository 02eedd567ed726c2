package com.melsaro.mobilepoker.ui.table.data;

import com.melsaro.mobilepoker.communication.server.messages.data.MixTableDetailsData;

import java.io.Serializable;

/**
 * The common view of a lobby summary: ring, sit-n-go, tournament, spin-n-go and hand replay.
 * Summaries travel inside broadcasts, so they are Serializable.
 *
 * @param <T> the summary's own class, which {@link #update(Object)} takes
 */
public interface TableSummariesData<T> extends Serializable {

    int getId();

    String getName();

    int getCurrency();

    void setCurrency(int currency);

    long getBlind();

    int getLimit();

    void setLimit(int limit);

    /** The TableType value of the summary. */
    int getType();

    /** Takes over the client-side state of the summary that this one replaces. */
    void update(T body);

    void setPlayerCount(int playerCount);

    int getVariant();

    void setVariant(int variant);

    int getSpeed();

    boolean hasPassword();

    boolean isLocked();

    void setIsLocked(boolean isLocked);

    String getPassword();

    void setPassword(String password);

    int getMaxPlayers();

    int getMaxSeatsPerTable();

    boolean isImSitOnTheTable();

    void setImSitOnTheTable(boolean imSitOnTheTable);

    boolean isRun2Times();

    void setRun2Times(boolean run2Times);

    boolean isFast();

    long getAnte();

    void setAnte(long ante);

    boolean canTip();

    int getStake();

    boolean isHiLo();

    MixTableDetailsData getMixTableDetailsData();

    void setMixTableDetailsData(MixTableDetailsData mixTableDetailsData);

    boolean isStraddle();
}
