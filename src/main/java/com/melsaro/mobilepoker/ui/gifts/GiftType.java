package com.melsaro.mobilepoker.ui.gifts;

/**
 * Kind of a gift, by the server's GiftData type code. Unknown codes give UNKNOWN, never null.
 */
public enum GiftType {
    UNKNOWN(0),
    SIGNUP_BONUS(1),
    DEPOSIT_BONUS(2),
    RAKE_BACK(3),
    FREE_ROLLS(4);

    private final int value;

    GiftType(int value) {
        this.value = value;
    }

    public static GiftType getByValue(int value) {
        for (GiftType giftType : values()) {
            if (giftType.value == value) {
                return giftType;
            }
        }
        return UNKNOWN;
    }
}
