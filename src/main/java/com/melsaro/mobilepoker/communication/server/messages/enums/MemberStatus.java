package com.melsaro.mobilepoker.communication.server.messages.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * Verification status of a member, as sent in the member profile's "Status".
 */
public enum MemberStatus {

    UNVERIFIED(0),
    PENDING(1),
    VERIFIED(2),
    ;

    private final int value;

    private static final Map<Integer, MemberStatus> byValue = new HashMap<Integer, MemberStatus>();

    static {
        for (MemberStatus memberStatus : MemberStatus.class.getEnumConstants()) {
            MemberStatus.byValue.put(memberStatus.value, memberStatus);
        }
    }

    MemberStatus(int value) {
        this.value = value;
    }

    /**
     * Returns null for a value with no constant.
     */
    public static MemberStatus getByValue(int value) {
        return MemberStatus.byValue.get(value);
    }
}
