package com.melsaro.mobilepoker.ui.lobby.filters;

import androidx.annotation.StringRes;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;

import java.io.Serializable;

/**
 * The lobby filter state for one table type. ALL means "no filter"; -1 is kept for "unchanged" in
 * LocalUpdateFilterData, and 0 is a real limit value (fixed limit).
 */
public class Filters implements Serializable {

    public static final int ALL = -2;
    /** filterKind of the limit filter. */
    public static final int KIND_LIMIT = 0;

    private boolean hideEmpty;
    private boolean hideFull;
    private boolean showPrivate;
    private int limit = ALL;
    private int speed = ALL;
    private int stake = ALL;
    private int variant = ALL;

    /** The label of a filter value: for the limit kind, 0 is Fixed Limit, 1 No Limit, 2 Pot Limit. */
    @StringRes
    public static int getResIdForFilterValue(int value, int filterKind) {
        if (filterKind == KIND_LIMIT) {
            switch (value) {
                case 0:
                    return R.string.filter_limit_fixed_limit;
                case 1:
                    return R.string.filter_limit_no_limit;
                case 2:
                    return R.string.filter_limit_pot_limit;
                default:
                    break;
            }
        }
        return R.string.filter_all;
    }

    /**
     * Whether the lobby lists the table: its limit must be the chosen one, and a ring table must
     * not be empty or full while those are hidden.
     */
    public boolean shows(TableSummariesData<?> table) {
        if (limit != ALL && table.getLimit() != limit) {
            return false;
        }
        if (table instanceof RingSummariesData) {
            int players = ((RingSummariesData) table).getPlayerCount();
            return !(hideEmpty && players == 0) && !(hideFull && players >= table.getMaxPlayers());
        }
        return true;
    }

    public boolean isHideEmpty() {
        return hideEmpty;
    }

    public void setHideEmpty(boolean hideEmpty) {
        this.hideEmpty = hideEmpty;
    }

    public boolean isHideFull() {
        return hideFull;
    }

    public void setHideFull(boolean hideFull) {
        this.hideFull = hideFull;
    }

    public boolean isShowPrivate() {
        return showPrivate;
    }

    public void setShowPrivate(boolean showPrivate) {
        this.showPrivate = showPrivate;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getStake() {
        return stake;
    }

    public void setStake(int stake) {
        this.stake = stake;
    }

    public int getVariant() {
        return variant;
    }

    public void setVariant(int variant) {
        this.variant = variant;
    }
}
