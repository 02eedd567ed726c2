package com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * The status of a seated player, with the code the server sends for it.
 */
public enum PlayerStatus {

    READY(0),
    SIT_OUT_NEXT_HAND(1),
    SIT_OUT(2);

    private final int value;

    private static final Map<Integer, PlayerStatus> byValue = new HashMap<>();

    static {
        for (PlayerStatus playerStatus : PlayerStatus.values()) {
            PlayerStatus.byValue.put(playerStatus.value, playerStatus);
        }
    }

    PlayerStatus(int value) {
        this.value = value;
    }

    /**
     * Returns null for a code with no constant.
     */
    public static PlayerStatus getByValue(int value) {
        return PlayerStatus.byValue.get(value);
    }

    public int getValue() {
        return value;
    }
}
