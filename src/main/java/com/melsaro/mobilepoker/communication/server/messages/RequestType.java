/*
 * Gives each kind of client request its fixed id, the value a MessageRequest sends as "Type".
 * RETROFIT's -1 keeps HTTP requests apart from the socket ids, all of which are positive.
 */
package com.melsaro.mobilepoker.communication.server.messages;

/**
 * The "Type" id of each client request. RETROFIT marks a request sent over HTTP; it never goes on
 * the web socket.
 */
public enum RequestType {

    RETROFIT(-1),
    CHECKIN(1),
    LOGIN(2),
    LOGOUT(3),
    ACCOUNT_REQUEST_SECURITY_CODE(4),
    GET_TABLES(5),
    LIVE_LOBBY(6),
    LIVE_LOBBY_SELECTED(7),
    TABLE_DETAILS(8),
    JOIN_TABLE(9),
    JOIN_PLAY_NOW_TABLE(10),
    TAKE_SEAT(11),
    CHANGE_PLAYER_STATUS(12),
    BID(13),
    SHOW_CARDS(14),
    PAY_BB_ON_NEXT_HAND(15),
    CHAT(16),
    MUTE_PLAYER_EMOTICONS(17),
    UNMUTE_PLAYER_EMOTICONS(18),
    SET_AUTO_MUCK(19),
    SET_JUMP_TO_TABLE(20),
    SET_RUN_IT_TWICE(21),
    CHECK_TABLE_PASSWORD(22),
    MTT_VIEW(23),
    HAND_HISTORY(24),
    GET_LOBBY_CHAT_HISTORY(25),
    GIFT_UNLOCK(26),
    GET_TICKETS(27),
    BUY_TICKET(28),
    GET_CURRENCY_PACKAGES(29),
    BUY_CURRENCY_PACKAGE(30),
    /**
     * The ids jump here from 30 to 35 and skip again further on. From this point on, ordinal() no
     * longer equals the wire id, so getValue must be used.
     */
    TOURNAMENT_REGISTER(35),
    TOURNAMENT_UNREGISTER(36),
    AVATAR_UPLOAD(45),
    GET_CASINO_TOKEN(46),
    ACCOUNT_SET_REFERRAL(47),
    BUY_CHIPS(60),
    LEAVE_TABLE(61),
    DISCARD_CARDS(62),
    SET_PLAYER_NOTE(70),
    JOIN_WAIT_LIST(71),
    LEAVE_WAIT_LIST(72),
    DEALER_TIP(73),
    RABBIT_HUNT(74),
    STRADDLE(75),
    ANTI_BOT_ANSWER(76),
    HAND_REPLAY(77),
    TOURNAMENT_REBUY(78),
    TOURNAMENT_ADD_ON(79),
    BUY_EMOTIKEN_PACKAGE(90),
    DEPOSIT_INITIATE(100),
    REQUEST_WITHDRAWAL(101),
    TRANSFER_MONEY(102),
    TRANSACTIONS_HISTORY(103),
    SUBMIT_GOV_ID(104),
    CHANGE_PASSWORD(110),
    SELF_EXCLUDE(111),
    ;

    /**
     * The id sent on the wire. It is fixed for each constant, and no two constants share one.
     */
    private final int value;

    RequestType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
