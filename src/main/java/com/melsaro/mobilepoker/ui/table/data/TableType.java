package com.melsaro.mobilepoker.ui.table.data;

/**
 * The kinds of table. The value is the server's table-type code, the summaries' type and the id
 * of the lobby page that lists them.
 */
public enum TableType {
    RING(0),
    TOURNAMENT(1),
    SIT_N_GO(2),
    SPIN_N_GO(3),
    PLAY_NOW(4);

    private final int value;

    TableType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** Null for an unknown value. */
    public static TableType getByValue(int value) {
        for (TableType tableType : values()) {
            if (tableType.value == value) {
                return tableType;
            }
        }
        return null;
    }
}
