/*
 * Mutable set of table-filter values, built with setters after the no-argument constructor. Each
 * int field starts at -1 and keeps it until its setter runs, and the table type starts as null.
 * The three boolean filters are stored as ints: true becomes 1 and false becomes 0, and their
 * is-getters return that int rather than a boolean.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.io.Serializable;

public class LocalUpdateFilterData extends BaseObject implements Serializable {

    private TableType tableType;
    /**
     * setLimit(-1) stores the same value as the default, so an explicit -1 reads the same as a
     * limit never set; the same holds for stake, speed and variant.
     */
    private int limit = -1;
    private int stake = -1;

    private int hideFull = -1;
    private int hideEmpty = -1;
    private int showPrivate = -1;

    private int speed = -1;
    private int variant = -1;

    public LocalUpdateFilterData() {

    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getStake() {
        return stake;
    }

    public void setStake(int stake) {
        this.stake = stake;
    }

    public int isHideFull() {
        return hideFull;
    }

    public void setHideFull(boolean hideFull) {
        // For example, setHideFull(true) stores 1 and setHideFull(false) stores 0, so isHideFull
        // returns -1 only if this setter was never called.
        this.hideFull = hideFull ? 1 : 0;
    }

    public int isHideEmpty() {
        return hideEmpty;
    }

    public void setHideEmpty(boolean hideEmpty) {
        this.hideEmpty = hideEmpty ? 1 : 0;
    }

    public int isShowPrivate() {
        return showPrivate;
    }

    public void setShowPrivate(boolean showPrivate) {
        this.showPrivate = showPrivate ? 1 : 0;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getVariant() {
        return variant;
    }

    public void setVariant(int variant) {
        this.variant = variant;
    }

    public TableType getTableType() {
        return tableType;
    }

    public void setTableType(TableType tableType) {
        this.tableType = tableType;
    }
}
