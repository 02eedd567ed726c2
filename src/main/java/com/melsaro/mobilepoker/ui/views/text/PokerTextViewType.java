package com.melsaro.mobilepoker.ui.views.text;

/**
 * The colour role of a {@link PokerTextView}, from its textViewType attribute.
 */
public enum PokerTextViewType {
    DEFAULT_TEXT(0),
    PRIMARY_TEXT(1),
    ACCENT_TEXT(2),
    INVERSE_TEXT(3);

    private final int attrValue;

    PokerTextViewType(int attrValue) {
        this.attrValue = attrValue;
    }

    /**
     * An absent or unknown value gives the default.
     */
    public static PokerTextViewType fromAttr(int attrValue) {
        for (PokerTextViewType type : values()) {
            if (type.attrValue == attrValue) {
                return type;
            }
        }
        return DEFAULT_TEXT;
    }
}
