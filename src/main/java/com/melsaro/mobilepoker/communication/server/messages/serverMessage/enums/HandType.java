package com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * The rank of a poker hand, with the code the server sends for it.
 */
public enum HandType {

    HIGH_CARD(0),
    ONE_PAIR(1),
    TWO_PAIR(2),
    THREE_OF_A_KIND(3),
    STRAIGHT(4),
    FLUSH(5),
    FULL_HOUSE(6),
    FOUR_OF_A_KIND(7),
    STRAIGHT_FLUSH(8),
    ROYAL_FLUSH(9);

    private final int value;

    private static final Map<Integer, HandType> byValue = new HashMap<>();

    static {
        for (HandType handType : HandType.values()) {
            HandType.byValue.put(handType.value, handType);
        }
    }

    HandType(int value) {
        this.value = value;
    }

    /**
     * Returns null for a code with no constant.
     */
    public static HandType getByValue(int value) {
        return HandType.byValue.get(value);
    }
}
