/*
 * Serializable bundle of what is known about one player at a table: the PlayerData, a note with
 * its color id, CurrencyData, the table id, and whether the player is the local user. The player
 * data, note and currency can be replaced after construction, while the note color, the isMe flag
 * and the table id stay fixed.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

public class LocalPlayerInfoData extends BaseObject implements Serializable {

    private PlayerData playerData;
    private String note;
    private CurrencyData currencyData;
    private int noteColorId;
    private boolean isMe;
    private int tableId;

    /**
     * Arguments start with isMe and end with tableId, unlike the field order; noteColorId and
     * tableId are both int, so swapping them still compiles.
     */
    public LocalPlayerInfoData(boolean isMe, PlayerData playerData, String note, int noteColorId, CurrencyData currencyData, int tableId) {
        this.playerData = playerData;
        this.note = note;
        this.currencyData = currencyData;
        this.noteColorId = noteColorId;
        this.isMe = isMe;
        this.tableId = tableId;
    }

    public int getTableId() {
        return tableId;
    }

    public PlayerData getPlayerData() {
        return playerData;
    }

    public void setPlayerData(PlayerData playerData) {
        this.playerData = playerData;
    }

    public String getNote() {
        return note;
    }

    public int getNoteColorId() {
        return noteColorId;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public CurrencyData getCurrencyData() {
        return currencyData;
    }

    public void setCurrencyData(CurrencyData currencyData) {
        this.currencyData = currencyData;
    }

    public boolean isMe() {
        return isMe;
    }
}
