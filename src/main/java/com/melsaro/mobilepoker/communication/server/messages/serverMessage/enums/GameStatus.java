package com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * The round a hand is in, with the code the server sends for it. The draw rounds of draw games
 * are the rounds in which players replace cards.
 */
public enum GameStatus {

    WAITING(0, false),
    PRE_FLOP(1, false),
    FLOP(2, false),
    TURN(3, false),
    RIVER(4, false),
    SHOWDOWN(5, false),
    FIRST_DRAW(6, true),
    SECOND_DRAW(7, true),
    THIRD_DRAW(8, true);

    private final int value;
    private final boolean cardReplacing;

    private static final Map<Integer, GameStatus> byValue = new HashMap<>();

    static {
        for (GameStatus gameStatus : GameStatus.values()) {
            GameStatus.byValue.put(gameStatus.value, gameStatus);
        }
    }

    GameStatus(int value, boolean cardReplacing) {
        this.value = value;
        this.cardReplacing = cardReplacing;
    }

    /**
     * Returns null for a code with no constant.
     */
    public static GameStatus getByValue(int value) {
        return GameStatus.byValue.get(value);
    }

    public int getValue() {
        return value;
    }

    public boolean isCardReplacing() {
        return cardReplacing;
    }
}
