package com.melsaro.mobilepoker.model;

/**
 * The colour a player note is marked with. The name is the one the server keeps in the member
 * preferences; the id is the one the note screens pass around.
 */
public enum NoteColor {
    NONE(0),
    RED(1),
    ORANGE(2),
    YELLOW(3),
    GREEN(4),
    BLUE(5),
    PURPLE(6);

    private final int id;

    NoteColor(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /** NONE for a null or unknown name, so the result can always be used. */
    public static NoteColor getNoteColorByName(String name) {
        for (NoteColor noteColor : values()) {
            if (noteColor.name().equalsIgnoreCase(name)) {
                return noteColor;
            }
        }
        return NONE;
    }
}
