package com.melsaro.mobilepoker.ui.customize.buttons;

/**
 * The betting round a preset bet button belongs to; the int form travels in fragment arguments.
 */
public enum ButtonType {
    PRE_FLOP(1),
    POST_FLOP(2);

    private final int type;

    ButtonType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public static ButtonType getByValue(int value) {
        for (ButtonType buttonType : values()) {
            if (buttonType.type == value) {
                return buttonType;
            }
        }
        return null;
    }
}
