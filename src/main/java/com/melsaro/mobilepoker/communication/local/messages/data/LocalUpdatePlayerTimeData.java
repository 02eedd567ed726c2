/*
 * Serializable and fully mutable record of one player's timer at a table: the table id, the player
 * id, a time value, the time left, and whether the time bank is in use. Every field has both a
 * getter and a setter.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

public class LocalUpdatePlayerTimeData extends BaseObject implements Serializable {

    private int tableId;
    private int idPlayer;
    private long time;
    private boolean isTimeBank;
    private long timeLeft;

    /**
     * timeLeft comes before isTimeBank, and time and timeLeft are both long, so swapping them
     * still compiles; this class fixes no unit for either value.
     */
    public LocalUpdatePlayerTimeData(int tableId, int idPlayer, long time, long timeLeft, boolean isTimeBank) {
        this.tableId = tableId;
        this.idPlayer = idPlayer;
        this.time = time;
        this.timeLeft = timeLeft;
        this.isTimeBank = isTimeBank;
    }

    public int getTableId() {
        return tableId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public int getIdPlayer() {
        return idPlayer;
    }

    public void setIdPlayer(int idPlayer) {
        this.idPlayer = idPlayer;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isTimeBank() {
        return isTimeBank;
    }

    public void setTimeBank(boolean timeBank) {
        isTimeBank = timeBank;
    }

    public long getTimeLeft() {
        return timeLeft;
    }

    public void setTimeLeft(long timeLeft) {
        this.timeLeft = timeLeft;
    }
}
