/*
 * Serializable payload holding a note text, its color id and the id of the player it belongs to;
 * all three are set by the constructor, and the note is stored as given even when null or empty.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

public class LocalShowNoteForPlayerData extends BaseObject implements Serializable {

    private String note;
    private int noteColorId;
    private int playerId;

    public LocalShowNoteForPlayerData(String note, int noteColorId, int playerId) {
        this.note = note;
        this.noteColorId = noteColorId;
        this.playerId = playerId;
    }

    public String getNote() {
        return note;
    }

    public int getNoteColorId() {
        return noteColorId;
    }

    public int getPlayerId() {
        return playerId;
    }
}
