package com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * The kind of account a balance belongs to, with the code the server sends for it.
 */
public enum AccountType {

    CASH(0),
    CASH_ON_TABLE(1),
    POINTS(2);

    private final int value;

    private static final Map<Integer, AccountType> byValue = new HashMap<>();

    static {
        for (AccountType accountType : AccountType.values()) {
            AccountType.byValue.put(accountType.value, accountType);
        }
    }

    AccountType(int value) {
        this.value = value;
    }

    /**
     * Returns null for a code with no constant.
     */
    public static AccountType getByValue(int value) {
        return AccountType.byValue.get(value);
    }
}
