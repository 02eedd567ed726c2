package com.melsaro.mobilepoker.ui.table.dialogs.spin_and_go;

/**
 * A Spin&Go prize multiplier as it is shown, e.g. "x10".
 */
public class Multiplier {

    private final int value;

    public Multiplier(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "x" + value;
    }
}
