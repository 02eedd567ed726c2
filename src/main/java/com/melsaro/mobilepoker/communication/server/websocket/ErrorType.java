/*
 * Names the numeric codes the app exchanges for errors and connection status, some of them
 * successes such as RECONNECTED or CHANGE_PASSWORD_SUCCESS. A code is looked up through a map
 * built once when the enum class loads. The codes are neither contiguous nor in order, so lookup
 * goes by value, not ordinal.
 */
package com.melsaro.mobilepoker.communication.server.websocket;

import java.util.HashMap;
import java.util.Map;

public enum ErrorType {

    //Generic and from WebSocket
    LOGIN_CONNECTION_DETECTED_IN_ANOTHER_DEVICE(7),
    CONNECTION_FROM_ANOTHER_DEVICE(8),
    LOGIN_BLACK_LIST(9),
    LOGIN_USER_NOT_FOUND(10),
    LOGIN_WRONG_PASSWORD(11),
    LOGIN_EMAIL_NOT_CONFIRMED(12),
    LOGIN_ACCOUNT_LOCKED(13),
    LOGIN_RESTRICTED_ACCOUNT(14),
    UPGRADE_REQUIRED(15),
    LOGIN_SKIN_NAME_REQUIRED(16),
    LOGIN_SELF_EXCLUSION(29),
    PLAY_NOW_ALREADY_SITTING_ON_TABLE_FOR_FILTERS(33),
    DEVICE_USED_WITH_ANOTHER_ACCOUNT(34),
    TOURNAMENT_REGISTRATION_NOT_ENOUGH_FUNDS(64),
    TOURNAMENT_REGISTRATION_PRIVATE(65),
    TOURNAMENT_REGISTRATION_DEPOSIT_REQUIRED(66),
    SAME_IP_AS_USER_PLAYING(68),
    COLLUSION_RESTRICTION(69),
    PASSWORD_MISMATCH(70),
    REBUY_WHILE_PLAYING(74),
    TRANSFER_P2P_DISABLED(80),
    TRANSFER_P2P_LIMIT_EXCEEDING(81),
    GIFT_UNLOCK_ERROR(100),
    TOURNAMENT_REGISTRATION_REQUIRES_RAKEBACK(160),
    TOURNAMENT_REGISTRATION_REQUIRES_TICKET(161),
    TRANSFER_P2P_USER_NOT_FOUND(201),
    ACCOUNT_NOT_VERIFIED(206),
    PHONE_NUMBER_NOT_UNIQUE(208),

    //Wallet error
    DEPOSIT_REQUEST_AMOUNT_TOO_SMALL(300),
    WITHDRAWAL_IN_PROGRESS(301),
    DEPOSIT_REQUEST_RESTRICTED(302),
    DEPOSIT_REQUEST_AMOUNT_TOO_BIG(303),
    WITHDRAWAL_MIN_AMOUNT(310),
    WITHDRAWAL_MAX_AMOUNT(311),

    //Buy ticket error
    BUY_TICKET_NO_TICKET(611),
    BUY_TICKET_NO_MONEY(612),
    BUY_EMOTICON_NO_MONEY(602),
    BUY_TICKET_EXCEEDED_MAX_TICKETS_PER_PLAYER(613),

    //Application errors
    UNKNOWN(9999),
    CONNECTION_LOST(9001),
    DISCONNECTED_BY_SERVER(9002),
    RECONNECTED(9003),
    NETWORK_AVAILABLE(9004),
    SOCKET_EXCEPTION(9005),

    //Should show UI notification
    CONNECTION_LOST_UI(9101),
    CONNECTION_RETRIEVED_UI(9102),
    DISCONNECTED_BY_SERVER_UI(9103),
    SOCKET_EXCEPTION_UI(9105),

    //Should show UI notification based on error code
    ACCOUNT_REFERRAL_ERROR(9201),
    NOT_ENOUGH_FUNDS_ERROR(9202),
    CHANGE_PASSWORD_SUCCESS(9203),
    CHANGE_PASSWORD_FAIL(9204),
    WITHDRAW_REQUEST_SENT(9205),
    WITHDRAW_REQUEST_ERROR(9206),

    //Errors on the Hand replay
    HAND_REPLAY_START_ERROR(9207),
    ;

    private final int value;

    /**
     * Filled only by the static block below, because an enum constructor may not touch a
     * non-constant static field of its own class.
     */
    private static final Map<Integer, ErrorType> byValue = new HashMap<Integer, ErrorType>();

    static {
        for (ErrorType errorType : ErrorType.class.getEnumConstants()) {
            // If two constants ever shared a value, the later one in declaration order would
            // overwrite the earlier, and lookup would find only the later one.
            ErrorType.byValue.put(errorType.value, errorType);
        }
    }

    ErrorType(int value) {
        this.value = value;
    }

    /**
     * Returns null, not UNKNOWN, for a code with no constant; getByValue(9003) gives RECONNECTED,
     * while getByValue(9100) gives null.
     */
    public static ErrorType getByValue(int value) {
        return ErrorType.byValue.get(value);
    }

    public int getValue() {
        return value;
    }
}
