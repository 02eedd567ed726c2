/*
 * Routes in-process broadcasts between app components and a list of ActionController objects.
 * Senders call the static sendBroadcast, which wraps a Serializable payload in an Intent. The
 * Intent's action is one of the string constants below, and its extra key is that same string.
 * LocalBroadcastManager then delivers it to any receiver registered with a filter that lists the
 * action, and createServiceReceiverIntentFilter builds such a filter from every action constant
 * declared in the class. onReceive hands each delivered action and its payload to every
 * controller, first through handleLocalAction and then through handleAction; the controller list
 * given to the constructor is the only instance state.
 */
package com.melsaro.mobilepoker.ui.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.melsaro.mobilepoker.PokerApplication;
import com.melsaro.mobilepoker.ui.service.controlers.ActionController;

import java.io.Serializable;
import java.util.List;

/**
 * A receiver instance does no filtering of its own. Which actions reach it is decided by the
 * IntentFilter it is registered with, and what happens for each action is decided by the
 * controllers. The constants fall into a LOCAL_ group and an unprefixed group, but this class
 * treats both the same: the prefix has no effect on registration or dispatch. Adding an action
 * takes three steps that must be kept in step by hand: declare the constant, add it in
 * createServiceReceiverIntentFilter, and handle it in a controller.
 */
public class ServiceActionReceiver extends BroadcastReceiver {

    /**
     * Each value is matched as an exact string by IntentFilter and is also the extra key for the
     * payload. Two constants must therefore never share a value. Controllers compare only the
     * action string, so they could not tell two such constants apart, and the payloads would use
     * the same key.
     */
    public static final String LOCAL_CURRENCY_CHANGE_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_CURRENCY_CHANGE_ACTION";
    public static final String LOCAL_JOIN_TABLE_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_JOIN_TABLE_ACTION";
    public static final String LOCAL_JOIN_PLAY_NOW_TABLE_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_JOIN_PLAY_NOW_TABLE_ACTION";
    public static final String LOCAL_LOGOUT_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_LOGOUT_ACTION";
    public static final String LOCAL_LOGIN_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_LOGIN_ACTION";
    public static final String LOCAL_SWITCH_TABLE_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_SWITCH_TABLE_ACTION";
    public static final String LOCAL_FETCH_TABLES_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_FETCH_TABLES_ACTION";
    public static final String LOCAL_LEAVE_TABLE_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_LEAVE_TABLE_ACTION";
    public static final String LOCAL_KILL_APP_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_KILL_APP_ACTION";
    /**
     * Matching is on the whole string, so a shared prefix in the value does not group actions in
     * any way; each constant needs its own addAction call below to be delivered.
     */
    public static final String LOCAL_USER_INTERACTION_ON_ANY_SCREEN_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_USER_INTERACTION_ON_ANY_SCREEN_ACTION";
    public static final String LOCAL_LARGE_CARDS_GESTURE_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_LARGE_CARDS_GESTURE_ACTION";
    public static final String LOCAL_OPEN_TABLE_DETAILS_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_OPEN_TABLE_DETAILS_ACTION";
    public static final String LOCAL_USER_INTERACTION_NAVIGATION_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_USER_INTERACTION_NAVIGATION_ACTION";
    public static final String LOCAL_USER_INTERACTION_PERFORM_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_USER_INTERACTION_PERFORM_ACTION";
    public static final String LOCAL_USER_JOINED_LEFT_CLUB_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_USER_JOINED_LEFT_CLUB_ACTION";
    public static final String LOCAL_SEND_CHAT_MESSAGE_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_SEND_CHAT_MESSAGE_ACTION";
    public static final String LOCAL_OPEN_RECENT_TABLE_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_OPEN_RECENT_TABLE_ACTION";
    public static final String LOCAL_TRANSFER_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_TRANSFER_ACTION";
    public static final String LOCAL_UPDATE_FILTER_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_UPDATE_FILTER_ACTION";
    public static final String LOCAL_GET_FILTER_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_GET_FILTER_ACTION";
    public static final String LOCAL_SHOW_EMPTY_SEATS_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_SHOW_EMPTY_SEATS_ACTION";
    public static final String LOCAL_SHOW_NOTE_FOR_PLAYER_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_SHOW_NOTE_FOR_PLAYER_ACTION";
    /**
     * LOCAL_FOLD_ACTION and the later FOLD_ACTION are different strings, so they are different
     * broadcasts. A controller that checks only one of them never reacts to the other.
     */
    public static final String LOCAL_FOLD_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_FOLD_ACTION";
    public static final String LOCAL_CHECK_RAISE_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_CHECK_RAISE_ACTION";
    public static final String LOCAL_SHOW_MACK_COMMANDS_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_SHOW_MACK_COMMANDS_ACTION";
    public static final String LOCAL_HAND_REPLAY_SKIP_NEXT_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_HAND_REPLAY_SKIP_NEXT_ACTION";
    public static final String LOCAL_HAND_REPLAY_STOP_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_HAND_REPLAY_STOP_ACTION";
    public static final String LOCAL_HAND_REPLAY_PLAY_PAUSE_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_HAND_REPLAY_PLAY_PAUSE_ACTION";
    public static final String LOCAL_OPEN_BUY_CHIPS_DIALOG_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_OPEN_BUY_CHIPS_DIALOG_ACTION";
    public static final String LOCAL_UNLOCK_BUTTON_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_UNLOCK_BUTTON_ACTION";
    public static final String LOCAL_SHOP_SKU_DATA_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_SHOP_SKU_DATA_ACTION";
    public static final String LOCAL_TABLE_SWIPE_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_TABLE_SWIPE_ACTION";
    public static final String LOCAL_TABLE_SWIPE_STATUS_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_TABLE_SWIPE_STATUS_ACTION";
    public static final String LOCAL_SET_TABLE_PASSWORD_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_SET_TABLE_PASSWORD_ACTION";
    public static final String LOCAL_CUSTOMIZE_SKIN_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_CUSTOMIZE_SKIN_ACTION";
    public static final String LOCAL_PLAYER_INFO_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_PLAYER_INFO_ACTION";
    public static final String LOCAL_PLAY_NOW_FILTERS_UPDATE_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_PLAY_NOW_FILTERS_UPDATE_ACTION";
    public static final String LOCAL_DISCARD_COUNT_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_DISCARD_COUNT_ACTION";
    public static final String LOCAL_DISCARD_CARDS_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_DISCARD_CARDS_ACTION";
    public static final String LOCAL_SELECT_CARD_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_SELECT_CARD_ACTION";
    public static final String LOCAL_CHECK_IF_USER_IS_LOGGED_IN_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_CHECK_IF_USER_IS_LOGGED_IN_ACTION";
    public static final String LOCAL_LOBBY_RESTART_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_LOBBY_RESTART_ACTION";
    /**
     * This constant and the next lack the _ACTION suffix that most others have, but they are
     * registered and dispatched exactly like the rest. Code should refer to them by constant name
     * rather than by assuming a naming pattern.
     */
    public static final String LOCAL_PLAYER_SHOW_FOLDED_CARDS = "com.melsaro.mobilepoker.gameservice.LOCAL_PLAYER_SHOW_FOLDED_CARDS";
    public static final String LOCAL_NOTIFICATION_PLAYER_TURN = "com.melsaro.mobilepoker.gameservice.LOCAL_NOTIFICATION_PLAYER_TURN";
    public static final String LOCAL_UPDATE_PLAYER_TIME_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_UPDATE_PLAYER_TIME_ACTION";
    public static final String LOCAL_TOURNAMENT_OPEN_TABLE_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_TOURNAMENT_OPEN_TABLE_ACTION";
    public static final String LOCAL_SEND_EMOTICON_MESSAGE = "com.melsaro.mobilepoker.gameservice.LOCAL_SEND_EMOTICON_MESSAGE";
    public static final String LOCAL_MUTE_PLAYER_EMOTICONS_MESSAGE = "com.melsaro.mobilepoker.gameservice.LOCAL_MUTE_PLAYER_EMOTICONS_MESSAGE";
    public static final String LOCAL_UNMUTE_PLAYER_EMOTICONS_MESSAGE = "com.melsaro.mobilepoker.gameservice.LOCAL_UNMUTE_PLAYER_EMOTICONS_MESSAGE";
    public static final String LOCAL_CARD_SORT_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_CARD_SORT_ACTION";
    public static final String LOCAL_BUY_TICKET_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_BUY_TICKET_ACTION";
    public static final String LOCAL_BUY_CURRENCY_PACKAGE_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_BUY_CURRENCY_PACKAGE_ACTION";
    public static final String LOCAL_SHOP_CURRENCY_CHANGE_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_SHOP_CURRENCY_CHANGE_ACTION";
    /**
     * Last of the LOCAL_ group. The filter method adds these constants in the same order, ending
     * with this one, which keeps the two lists easy to compare when one is extended.
     */
    public static final String LOCAL_CACHE_CUSTOMIZATION_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_CACHE_CUSTOMIZATION_ACTION";

    //BBS Action
    public static final String LOCAL_BBS_RING_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_BBS_RING_ACTION";
    /**
     * Registered right after its ring counterpart in the filter method and handled by controllers
     * like any other action; the grouping comment has no effect at runtime.
     */
    public static final String LOCAL_BBS_TOURNAMENT_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_BBS_TOURNAMENT_ACTION";

    /**
     * The first few unprefixed values end in lowercase words while later ones end in uppercase
     * names. Matching is case-sensitive and exact, so any literal must be copied from the
     * constant's value and not retyped from its name.
     */
    public static final String RING_TABLES_ACTION = "com.melsaro.mobilepoker.gameservice.ringtablesaction";
    public static final String SIT_N_GO_TABLES_ACTION = "com.melsaro.mobilepoker.gameservice.sitngoaction";
    public static final String TOURNEY_TABLES_ACTION = "com.melsaro.mobilepoker.gameservice.tourneyaction";
    public static final String SPIN_N_GO_TABLES_ACTION = "com.melsaro.mobilepoker.gameservice.spinngoaction";
    public static final String MEMBER_PROFILE_ACTION = "com.melsaro.mobilepoker.gameservice.memberprofile";
    public static final String ERROR_ACTION = "com.melsaro.mobilepoker.gameservice.ERROR_ACTION";
    public static final String CHAT_ACTION = "com.melsaro.mobilepoker.gameservice.chat";
    public static final String PLAYER_ONLINE_ACTION = "com.melsaro.mobilepoker.gameservice.playersonline";
    public static final String GAME_START_ACTION = "com.melsaro.mobilepoker.gameservice.GAME_START_ACTION";
    public static final String GAME_END_ACTION = "com.melsaro.mobilepoker.gameservice.GAME_END_ACTION";
    public static final String HAND_START_ACTION = "com.melsaro.mobilepoker.gameservice.HAND_START_ACTION";
    public static final String GAME_STATUS_CHANGED_ACTION = "com.melsaro.mobilepoker.gameservice.GAME_STATUS_CHANGED_ACTION";
    public static final String TIME_BANK_STATUS_ACTION = "com.melsaro.mobilepoker.gameservice.TIME_BANK_STATUS_ACTION";
    public static final String TIME_BANK_USING_ACTION = "com.melsaro.mobilepoker.gameservice.TIME_BANK_USING_ACTION";
    /**
     * From here on, the unprefixed constants go into the same filter and reach the same two
     * handler calls as the LOCAL_ ones; nothing in this class separates the two groups.
     */
    public static final String FOLD_ACTION = "com.melsaro.mobilepoker.gameservice.FOLD_ACTION";
    public static final String BID_ANTE_ACTION = "com.melsaro.mobilepoker.gameservice.BID_ANTE_ACTION";
    public static final String BID_SMALL_BLIND_ACTION = "com.melsaro.mobilepoker.gameservice.BID_SMALL_BLIND_ACTION";
    public static final String BID_BIG_BLIND_ACTION = "com.melsaro.mobilepoker.gameservice.BID_BIG_BLIND_ACTION";
    public static final String BID_CHECK_ACTION = "com.melsaro.mobilepoker.gameservice.BID_CHECK_ACTION";
    public static final String BID_BET_ACTION = "com.melsaro.mobilepoker.gameservice.BID_BET_ACTION";
    public static final String BID_CALL_ACTION = "com.melsaro.mobilepoker.gameservice.BID_CALL_ACTION";
    public static final String BID_RAISE_ACTION = "com.melsaro.mobilepoker.gameservice.BID_RAISE_ACTION";
    public static final String BID_ALL_IN_ACTION = "com.melsaro.mobilepoker.gameservice.BID_ALL_IN_ACTION";
    public static final String DEALER_ACTION = "com.melsaro.mobilepoker.gameservice.DEALER_ACTION";
    public static final String PLAYER_TURN_CHANGE_ACTION = "com.melsaro.mobilepoker.gameservice.PLAYER_TURN_CHANGE_ACTION";
    public static final String PLAYER_CARD_REPLACE_TURN_CHANGE_ACTION = "com.melsaro.mobilepoker.gameservice.PLAYER_CARD_REPLACE_TURN_CHANGE_ACTION";
    public static final String SEND_CARD_HIDDEN_ACTION = "com.melsaro.mobilepoker.gameservice.SEND_CARD_HIDDEN_ACTION";
    public static final String REVAL_CARD_ACTION = "com.melsaro.mobilepoker.gameservice.REVAL_CARD_ACTION";
    public static final String CARD_DISCARD_ACTION = "com.melsaro.mobilepoker.gameservice.CARD_DISCARD_ACTION";
    public static final String RETURN_BACK_MONEY_ACTION = "com.melsaro.mobilepoker.gameservice.RETURN_BACK_MONEY_ACTION";
    public static final String MOVE_TO_POT_ACTION = "com.melsaro.mobilepoker.gameservice.MOVE_TO_POT_ACTION";
    public static final String RUNNING_TWICE_ACTION = "com.melsaro.mobilepoker.gameservice.RUNNING_TWICE_ACTION";
    public static final String COMMUNITY_CARDS_ACTION = "com.melsaro.mobilepoker.gameservice.COMMUNITY_CARDS_ACTION";
    public static final String WINNER_BY_FOLD_ACTION = "com.melsaro.mobilepoker.gameservice.WINNER_BY_FOLD_ACTION";
    public static final String WINNER_BY_SPLIT_ACTION = "com.melsaro.mobilepoker.gameservice.WINNER_BY_SPLIT_ACTION";
    public static final String WINNER_BY_STRONGEST_HAND_ACTION = "com.melsaro.mobilepoker.gameservice.WINNER_BY_STRONGEST_HAND_ACTION";
    public static final String SKIP_NEXT_HAND_ACTION = "com.melsaro.mobilepoker.gameservice.SKIP_NEXT_HAND_ACTION";
    public static final String PLAYER_BUY_CHIPS_ACTION = "com.melsaro.mobilepoker.gameservice.PLAYER_BUY_CHIPS_ACTION";
    public static final String PLAYER_LEAVE_ACTION = "com.melsaro.mobilepoker.gameservice.PLAYER_LEAVE_ACTION";
    public static final String PLAYER_STATUS_ACTION = "com.melsaro.mobilepoker.gameservice.PLAYER_STATUS_ACTION";
    public static final String PLAYER_TAKE_SEAT_ACTION = "com.melsaro.mobilepoker.gameservice.PLAYER_TAKE_SEAT_ACTION";
    public static final String PLAYER_SET_RUN_IT_TWICE_ACTION = "com.melsaro.mobilepoker.gameservice.PLAYER_SET_RUN_IT_TWICE_ACTION";
    public static final String TOURNAMENT_CANCELED_ACTION = "com.melsaro.mobilepoker.gameservice.TOURNAMENT_CANCELED_ACTION";
    public static final String TOURNAMENT_END_RESULT_ACTION = "com.melsaro.mobilepoker.gameservice.TOURNAMENT_END_RESULT_ACTION";
    public static final String BLIND_LEVEL_ACTION = "com.melsaro.mobilepoker.gameservice.BLIND_LEVEL_ACTION";
    public static final String GAME_PAUSE_ACTION = "com.melsaro.mobilepoker.gameservice.GAME_PAUSE_ACTION";
    public static final String TABLE_INFO_ACTION = "com.melsaro.mobilepoker.gameservice.TABLE_INFO_ACTION";
    public static final String END_OF_HAND_ACTION = "com.melsaro.mobilepoker.gameservice.END_OF_HAND_ACTION";
    public static final String TRANSACTIONS_HISTORY = "com.melsaro.mobilepoker.gameservice.TRANSACTIONS_HISTORY";
    public static final String REQUEST_WITHDRAWAL_RESPONSE_ACTION = "com.melsaro.mobilepoker.gameservice.REQUEST_WITHDRAWAL_RESPONSE_ACTION";
    public static final String MTT_TABLE_ASSIGNED = "com.melsaro.mobilepoker.gameservice.MTT_TABLE_ASSIGNED";
    public static final String TOURNAMENT_INFORMATION = "com.melsaro.mobilepoker.gameservice.TOURNAMENT_INFORMATION";
    public static final String ASK_PLAYER_REBUY_ACTION = "com.melsaro.mobilepoker.gameservice.ASK_PLAYER_REBUY_ACTION";
    public static final String ASK_PLAYER_ADD_ON_ACTION = "com.melsaro.mobilepoker.gameservice.ASK_PLAYER_ADD_ON_ACTION";
    public static final String ASK_PLAYER_RE_ENTRY_ACTION = "com.melsaro.mobilepoker.gameservice.ASK_PLAYER_RE_ENTRY_ACTION";
    public static final String LIVE_LOBBY_TOURNAMENT_ACTION = "com.melsaro.mobilepoker.gameservice.LIVE_LOBBY_TOURNAMENT_ACTION";
    public static final String TABLE_OPEN_ACTION = "com.melsaro.mobilepoker.gameservice.TABLE_OPEN_ACTION";
    public static final String TOURNAMENT_OPEN_ACTION = "com.melsaro.mobilepoker.gameservice.TOURNAMENT_OPEN_ACTION";
    public static final String ASK_SHOW_CARD_ACTION = "com.melsaro.mobilepoker.gameservice.ASK_SHOW_CARD_ACTION";
    public static final String MUTED_PLAYERS_ACTION = "com.melsaro.mobilepoker.gameservice.MUTED_PLAYERS_ACTION";
    public static final String MUTED_PLAYER_JOINS_ACTION = "com.melsaro.mobilepoker.gameservice.MUTED_PLAYER_JOINS_ACTION";
    public static final String MUTE_PLAYER_ACTION = "com.melsaro.mobilepoker.gameservice.MUTE_PLAYER_ACTION";
    public static final String UNMUTE_PLAYER_ACTION = "com.melsaro.mobilepoker.gameservice.UNMUTE_PLAYER_ACTION";
    public static final String LIVE_LOBBY_SELECTED_ACTION = "com.melsaro.mobilepoker.gameservice.LIVE_LOBBY_SELECTED_ACTION";
    public static final String LIVE_LOBBY_RING_ACTION = "com.melsaro.mobilepoker.gameservice.LIVE_LOBBY_RING_ACTION";
    public static final String TOURNAMENT_SUMMARY_UPDATED_ACTION = "com.melsaro.mobilepoker.gameservice.TOURNAMENT_SUMMARY_UPDATED_ACTION";
    public static final String SETTINGS_ACTION = "com.melsaro.mobilepoker.gameservice.SETTINGS_ACTION";
    /**
     * The string value here does not repeat the constant name letter for letter. That causes no
     * trouble as long as every sender and the filter go through this constant, but a literal typed
     * from the name would not match.
     */
    public static final String SERVER_CONFIG_DATA_ACTION = "com.melsaro.mobilepoker.gameservice.SEREVER_CONFIG_DATA_ACTION";
    public static final String HAND_REPLAY_DATA_ACTION = "com.melsaro.mobilepoker.gameservice.HAND_REPLAY_DATA_ACTION";
    public static final String INFO_PLAYER_ACTION = "com.melsaro.mobilepoker.gameservice.INFO_PLAYER_ACTION";
    public static final String INFO_CURRENCY_ACTION = "com.melsaro.mobilepoker.gameservice.INFO_CURRENCY_ACTION";
    public static final String INFO_TOURNAMENT_ACTION = "com.melsaro.mobilepoker.gameservice.INFO_TOURNAMENT_ACTION";
    public static final String INFO_TABLE_ACTION = "com.melsaro.mobilepoker.gameservice.INFO_TABLE_ACTION";
    public static final String HAND_STRENGTH_DATA_ACTION = "com.melsaro.mobilepoker.gameservice.HAND_STRENGTH_DATA_ACTION";
    public static final String SECOND_HAND_STRENGTH_DATA_ACTION = "com.melsaro.mobilepoker.gameservice.SECOND_HAND_STRENGTH_DATA_ACTION";
    public static final String UPLOAD_AVATAR_ACTION = "com.melsaro.mobilepoker.gameservice.UPLOAD_AVATAR_ACTION";
    public static final String GIFTS_ACTION = "com.melsaro.mobilepoker.gameservice.GIFTS_ACTION";
    public static final String RAF_BONUSES_ACTION = "com.melsaro.mobilepoker.gameservice.RAF_BONUSES_ACTION";
    public static final String TIP_UPGRADE_ACTION = "com.melsaro.mobilepoker.gameservice.TIP_UPGRADE_ACTION";
    public static final String TIP_CHANGE_ACTION = "com.melsaro.mobilepoker.gameservice.TIP_CHANGE_ACTION";
    public static final String DEALER_TIP_STATUS_ACTION = "com.melsaro.mobilepoker.gameservice.DEALER_TIP_STATUS_ACTION";
    public static final String PLAYER_WAITING_ACTION = "com.melsaro.mobilepoker.gameservice.PLAYER_WAITING_ACTION";
    public static final String MEMBER_PROFILE_PREFERENCES_ACTION = "com.melsaro.mobilepoker.gameservice.MEMBER_PROFILE_PREFERENCES_ACTION";
    public static final String CURRENCIES_INFO_ACTION = "com.melsaro.mobilepoker.gameservice.CURRENCIES_INFO_ACTION";
    public static final String PLAYER_BALANCE_ACTION = "com.melsaro.mobilepoker.gameservice.PLAYER_BALANCE_ACTION";
    public static final String ACCOUNT_SET_REFERRAL_ACTION = "com.melsaro.mobilepoker.gameservice.ACCOUNT_SET_REFERRAL_ACTION";
    public static final String GOOGLE_PAY_VERIFIED = "com.melsaro.mobilepoker.gameservice.GOOGLE_PAY_VERIFIED";
    public static final String BLIND_INFORMATION = "com.melsaro.mobilepoker.gameservice.BLIND_INFORMATION";
    public static final String DEPOSIT_INITIATE_RESPONSE_ACTION = "com.melsaro.mobilepoker.gameservice.DEPOSIT_INITIATE_RESPONSE_ACTION";
    public static final String TICKETS_ACTION = "com.melsaro.mobilepoker.gameservice.TICKETS_ACTION";
    public static final String TRANSFER_MONEY_ACTION = "com.melsaro.mobilepoker.gameservice.TRANSFER_MONEY_ACTION";
    public static final String MESSAGE_INFO_ACTION = "com.melsaro.mobilepoker.gameservice.MESSAGE_INFO_ACTION";
    public static final String PRIVATE_TABLE_PASSWORD_ACTION = "com.melsaro.mobilepoker.gameservice.PRIVATE_TABLE_PASSWORD_ACTION";
    public static final String APP_READY_TO_USE_ACTION = "com.melsaro.mobilepoker.gameservice.APP_READY_TO_USE_ACTION";
    public static final String CONNECT_RESPONSE_ACTION = "com.melsaro.mobilepoker.gameservice.CONNECT_RESPONSE_ACTION";
    public static final String POT_RESULT_ACTION = "com.melsaro.mobilepoker.gameservice.POT_RESULT_ACTION";
    public static final String DEPOSIT_GATEWAYS = "com.melsaro.mobilepoker.gameservice.DEPOSIT_GATEWAYS";
    public static final String WITHDRAW_GATEWAYS = "com.melsaro.mobilepoker.gameservice.WITHDRAW_GATEWAYS";
    public static final String SKIN_SETTINGS = "com.melsaro.mobilepoker.gameservice.SKIN_SETTINGS";
    public static final String SKIN_COLORS = "com.melsaro.mobilepoker.gameservice.SKIN_COLORS";
    public static final String SKIN_SETTINGS_SERVER = "com.melsaro.mobilepoker.gameservice.SKIN_SETTINGS_SERVER";
    public static final String APP_UPDATE = "com.melsaro.mobilepoker.gameservice.APP_UPDATE";
    public static final String THEMES = "com.melsaro.mobilepoker.gameservice.THEMES";
    public static final String HAND_HISTORY_ACTION = "com.melsaro.mobilepoker.gameservice.HAND_HISTORY_ACTION";
    public static final String POT_DONATION_ACTION = "com.melsaro.mobilepoker.gameservice.POT_DONATION_ACTION";
    public static final String ROCK_PLAYER_ACTION = "com.melsaro.mobilepoker.gameservice.ROCK_PLAYER_ACTION";
    public static final String BID_ROCK_ACTION = "com.melsaro.mobilepoker.gameservice.BID_ROCK_ACTION";
    public static final String BID_STRADDLE_ACTION = "com.melsaro.mobilepoker.gameservice.BID_STRADDLE_ACTION";
    public static final String SPIN_N_GO_MULTIPLIER = "com.melsaro.mobilepoker.gameservice.SPIN_N_GO_MULTIPLIER";
    public static final String SELF_EXCLUDE = "com.melsaro.mobilepoker.gameservice.SELF_EXCLUDE";
    public static final String REPLACE_CARDS_PERIOD_OVER_ACTION = "com.melsaro.mobilepoker.gameservice.REPLACE_CARDS_PERIOD_OVER_ACTION";
    public static final String PLAYER_LEVEL_STATUS_ACTION = "com.melsaro.mobilepoker.gameservice.PLAYER_LEVEL_STATUS_ACTION";
    public static final String GIFT_UNLOCKED_ACTION = "com.melsaro.mobilepoker.gameservice.GIFT_UNLOCKED_ACTION";
    public static final String REINSTALL_ACTION = "com.melsaro.mobilepoker.gameservice.REINSTALL_ACTION";
    public static final String MIX_TABLE_VARIANT_UPDATE_ACTION = "com.melsaro.mobilepoker.gameservice.MIX_TABLE_VARIANT_UPDATE_ACTION";
    public static final String MIX_TABLE_DETAILS_ACTION = "com.melsaro.mobilepoker.gameservice.MIX_TABLE_DETAILS_ACTION";
    public static final String CASINO_AUTH_TOKEN_ACTION = "com.melsaro.mobilepoker.gameservice.CASINO_AUTH_TOKEN_ACTION";
    public static final String SPLIT_POT_ACTION = "com.melsaro.mobilepoker.gameservice.SPLIT_POT_ACTION";
    public static final String VERSION_LOGS = "com.melsaro.mobilepoker.gameservice.VERSION_LOGS";
    public static final String RABBIT_HUNTING_ACTION = "com.melsaro.mobilepoker.gameservice.RABBIT_HUNTING_ACTION";
    public static final String STARTED_RABBIT_HUNTING_ACTION = "com.melsaro.mobilepoker.gameservice.STARTED_RABBIT_HUNTING_ACTION";
    public static final String BOUNTY_RING_COLLECT = "com.melsaro.mobilepoker.gameservice.BOUNTY_RING_COLLECT";
    public static final String BOUNTY_RING_AWARD = "com.melsaro.mobilepoker.gameservice.BOUNTY_RING_AWARD";
    public static final String PLAYER_PRIVATE_DATA_ACTION = "com.melsaro.mobilepoker.gameservice.PLAYER_PRIVATE_DATA_ACTION";
    public static final String CASINOS_INFO_ACTION = "com.melsaro.mobilepoker.gameservice.CASINOS_INFO_ACTION";
    public static final String EMOTICONS_INFO_ACTION = "com.melsaro.mobilepoker.gameservice.EMOTICONS_INFO_ACTION";
    public static final String EMOTICON_PACKAGES_ACTION = "com.melsaro.mobilepoker.gameservice.EMOTICON_PACKAGES_ACTION";
    public static final String EMOTICON_UNLOCKED_ACTION = "com.melsaro.mobilepoker.gameservice.EMOTICON_UNLOCKED_ACTION";
    public static final String EMOTIKEN_BUY_PACKAGE_ACTION = "com.melsaro.mobilepoker.gameservice.EMOTIKEN_BUY_PACKAGE_ACTION";
    public static final String EMOTICON_COUNT_ACTION = "com.melsaro.mobilepoker.gameservice.EMOTICON_COUNT_ACTION";
    public static final String JACKPOT_WON_ACTION = "com.melsaro.mobilepoker.gameservice.JACKPOT_WON_ACTION";
    public static final String JACKPOTS_INFO_ACTION = "com.melsaro.mobilepoker.gameservice.JACKPOTS_INFO_ACTION";
    public static final String JACKPOTS_UPDATE_INFO_ACTION = "com.melsaro.mobilepoker.gameservice.JACKPOTS_UPDATE_INFO_ACTION";
    public static final String EXTERNAL_ALIGNMENT_ACTION = "com.melsaro.mobilepoker.gameservice.EXTERNAL_ALIGNMENT_ACTION";
    public static final String PLAYER_ALIGNMENT_ACTION = "com.melsaro.mobilepoker.gameservice.PLAYER_ALIGNMENT_ACTION";
    public static final String TICKETS_RESPONSE_ACTION = "com.melsaro.mobilepoker.gameservice.TICKETS_RESPONSE_ACTION";
    public static final String BUY_TICKET_RESPONSE_ACTION = "com.melsaro.mobilepoker.gameservice.BUY_TICKET_RESPONSE_ACTION";
    public static final String CURRENCY_PACKAGES_RESPONSE_ACTION = "com.melsaro.mobilepoker.gameservice.CURRENCY_PACKAGES_RESPONSE_ACTION";
    public static final String BUY_CURRENCY_PACKAGE_RESPONSE_ACTION = "com.melsaro.mobilepoker.gameservice.BUY_CURRENCY_PACKAGE_RESPONSE_ACTION";
    public static final String ASK_QUESTION_ACTION = "com.melsaro.mobilepoker.gameservice.ASK_QUESTION_ACTION";
    public static final String SUBMIT_GOV_ID_ACTION = "com.melsaro.mobilepoker.gameservice.SUBMIT_GOV_ID_ACTION";
    /**
     * Last constant of the class and also the last action added to the filter. Comparing the end
     * of both lists is a quick check that they still line up.
     */
    public static final String ANTI_BOT_QUESTIONS_ACTION = "com.melsaro.mobilepoker.gameservice.ANTI_BOT_QUESTIONS_ACTION";

    /**
     * Controllers are called in list order for every delivered action. The reference is kept as
     * given, so later additions or removals by whoever owns the list affect the next dispatch. A
     * null list makes onReceive throw a NullPointerException on the first broadcast, and an empty
     * list makes every broadcast do nothing.
     */
    private final List<ActionController> actionControllers;

    /**
     * Takes the controllers that will see every action this receiver is registered for. Building
     * the object does not start delivery: the instance receives nothing until it is registered
     * with LocalBroadcastManager, for example with the filter from
     * createServiceReceiverIntentFilter.
     */
    public ServiceActionReceiver(List<ActionController> actionControllers) {
        this.actionControllers = actionControllers;
    }

    /**
     * LocalBroadcastManager calls this on the main thread for each broadcast whose action matches
     * the filter this instance was registered with. There is no switch on the action: the string
     * is passed through unchanged and each controller decides whether it cares. An unknown action
     * is therefore ignored by all controllers rather than rejected here. Handlers run one after
     * another on this thread, so a slow handler delays every controller after it and the next
     * broadcast.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // The action string is also the extra key, so it is read once and used both as the
        // dispatch argument and for the payload lookup. Example: sendBroadcast(tables,
        // RING_TABLES_ACTION) stores tables under the key RING_TABLES_ACTION; here action equals
        // that constant, so getSerializableExtra(action) returns tables.
        final String action = intent.getAction();
        // With controllers A then B, the calls run A.handleLocalAction, A.handleAction,
        // B.handleLocalAction, B.handleAction, so A finishes both handlers for an action before B
        // sees it. An exception thrown by any handler escapes onReceive, and the remaining calls
        // for that broadcast are skipped.
        for (ActionController controller : actionControllers) {
            // Every action goes to handleLocalAction, whether or not it is named LOCAL_, because
            // this method does not split by prefix; each controller must ignore the actions it
            // does not own. The payload is null when the sender passed null or the Intent has no
            // extra under the action key, so handlers must accept null.
            controller.handleLocalAction(action, intent.getSerializableExtra(action));
            // The same action is then offered to handleAction, with the payload looked up again
            // under the same key on the same Intent. A controller can therefore react in either
            // handler or both, and it gets the same arguments in each.
            controller.handleAction(action, intent.getSerializableExtra(action));
        }
    }

    /**
     * This method is static so any component can send without holding a Context or a reference to
     * this receiver; it uses the application context instead. The payload is stored under the
     * action name, matching the read in onReceive. data may be null, in which case receivers get
     * null. Delivery through LocalBroadcastManager is asynchronous, so this returns before any
     * handler runs. Callers must not expect handler side effects to be visible right after the
     * call.
     */
    public static void sendBroadcast(Serializable data, String action) {
        // The action is the only thing set on the Intent: no data URI, type or category. A
        // receiver filter that lists the action string, like the one built below, is enough for a
        // match.
        Intent intent = new Intent(action);
        // Storing the payload under the action string is what lets onReceive find it without a
        // separate key constant. The value must implement Serializable. A null data is stored as a
        // null extra and reaches both handlers as null.
        intent.putExtra(action, data);
        // LocalBroadcastManager keeps the broadcast inside this process, so only receivers
        // registered with the same manager instance see it. The boolean that sendBroadcast returns
        // is discarded here; it is false when no registered filter lists the action, and in that
        // case the Intent is dropped with no error to the caller. PokerApplication.getContext()
        // must already return a context before the first send.
        LocalBroadcastManager.getInstance(PokerApplication.getContext()).sendBroadcast(intent);
    }

    /**
     * Builds a fresh IntentFilter on each call, so several receivers can be registered with
     * separate filters that share no state. It lists every constant declared in the class, both
     * LOCAL_ and unprefixed. An action constant left out of this method could still be sent
     * through sendBroadcast, but it would never reach onReceive.
     */
    public static IntentFilter createServiceReceiverIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        // These entries follow the declaration order of the LOCAL_ constants. Order has no effect
        // on matching, since IntentFilter checks only whether an action is present.
        intentFilter.addAction(LOCAL_CURRENCY_CHANGE_ACTION);
        intentFilter.addAction(LOCAL_JOIN_TABLE_ACTION);
        intentFilter.addAction(LOCAL_JOIN_PLAY_NOW_TABLE_ACTION);
        intentFilter.addAction(LOCAL_LOGOUT_ACTION);
        intentFilter.addAction(LOCAL_LOGIN_ACTION);
        intentFilter.addAction(LOCAL_SWITCH_TABLE_ACTION);
        intentFilter.addAction(LOCAL_FETCH_TABLES_ACTION);
        intentFilter.addAction(LOCAL_LEAVE_TABLE_ACTION);
        intentFilter.addAction(LOCAL_KILL_APP_ACTION);
        intentFilter.addAction(LOCAL_USER_INTERACTION_ON_ANY_SCREEN_ACTION);
        intentFilter.addAction(LOCAL_LARGE_CARDS_GESTURE_ACTION);
        intentFilter.addAction(LOCAL_OPEN_TABLE_DETAILS_ACTION);
        intentFilter.addAction(LOCAL_USER_INTERACTION_NAVIGATION_ACTION);
        intentFilter.addAction(LOCAL_USER_INTERACTION_PERFORM_ACTION);
        intentFilter.addAction(LOCAL_USER_JOINED_LEFT_CLUB_ACTION);
        intentFilter.addAction(LOCAL_SEND_CHAT_MESSAGE_ACTION);
        intentFilter.addAction(LOCAL_OPEN_RECENT_TABLE_ACTION);
        intentFilter.addAction(LOCAL_TRANSFER_ACTION);
        intentFilter.addAction(LOCAL_UPDATE_FILTER_ACTION);
        intentFilter.addAction(LOCAL_GET_FILTER_ACTION);
        intentFilter.addAction(LOCAL_SHOW_EMPTY_SEATS_ACTION);
        intentFilter.addAction(LOCAL_SHOW_NOTE_FOR_PLAYER_ACTION);
        intentFilter.addAction(LOCAL_FOLD_ACTION);
        intentFilter.addAction(LOCAL_CHECK_RAISE_ACTION);
        intentFilter.addAction(LOCAL_SHOW_MACK_COMMANDS_ACTION);
        intentFilter.addAction(LOCAL_HAND_REPLAY_SKIP_NEXT_ACTION);
        intentFilter.addAction(LOCAL_HAND_REPLAY_STOP_ACTION);
        intentFilter.addAction(LOCAL_HAND_REPLAY_PLAY_PAUSE_ACTION);
        intentFilter.addAction(LOCAL_OPEN_BUY_CHIPS_DIALOG_ACTION);
        intentFilter.addAction(LOCAL_UNLOCK_BUTTON_ACTION);
        intentFilter.addAction(LOCAL_SHOP_SKU_DATA_ACTION);
        intentFilter.addAction(LOCAL_TABLE_SWIPE_ACTION);
        intentFilter.addAction(LOCAL_TABLE_SWIPE_STATUS_ACTION);
        intentFilter.addAction(LOCAL_SET_TABLE_PASSWORD_ACTION);
        intentFilter.addAction(LOCAL_CUSTOMIZE_SKIN_ACTION);
        intentFilter.addAction(LOCAL_PLAYER_INFO_ACTION);
        intentFilter.addAction(LOCAL_PLAY_NOW_FILTERS_UPDATE_ACTION);
        intentFilter.addAction(LOCAL_DISCARD_COUNT_ACTION);
        intentFilter.addAction(LOCAL_DISCARD_CARDS_ACTION);
        intentFilter.addAction(LOCAL_SELECT_CARD_ACTION);
        intentFilter.addAction(LOCAL_CHECK_IF_USER_IS_LOGGED_IN_ACTION);
        intentFilter.addAction(LOCAL_LOBBY_RESTART_ACTION);
        intentFilter.addAction(LOCAL_PLAYER_SHOW_FOLDED_CARDS);
        intentFilter.addAction(LOCAL_NOTIFICATION_PLAYER_TURN);
        intentFilter.addAction(LOCAL_UPDATE_PLAYER_TIME_ACTION);
        intentFilter.addAction(LOCAL_TOURNAMENT_OPEN_TABLE_ACTION);
        intentFilter.addAction(LOCAL_SEND_EMOTICON_MESSAGE);
        intentFilter.addAction(LOCAL_MUTE_PLAYER_EMOTICONS_MESSAGE);
        intentFilter.addAction(LOCAL_UNMUTE_PLAYER_EMOTICONS_MESSAGE);
        intentFilter.addAction(LOCAL_CARD_SORT_ACTION);
        intentFilter.addAction(LOCAL_BUY_TICKET_ACTION);
        intentFilter.addAction(LOCAL_BUY_CURRENCY_PACKAGE_ACTION);
        intentFilter.addAction(LOCAL_SHOP_CURRENCY_CHANGE_ACTION);
        intentFilter.addAction(LOCAL_CACHE_CUSTOMIZATION_ACTION);

        //BBS Action
        intentFilter.addAction(LOCAL_BBS_RING_ACTION);
        intentFilter.addAction(LOCAL_BBS_TOURNAMENT_ACTION);

        // The constants declared after the BBS pair are added from here on, mostly in declaration
        // order, with a few groups moved as noted below.
        intentFilter.addAction(RING_TABLES_ACTION);
        intentFilter.addAction(SIT_N_GO_TABLES_ACTION);
        intentFilter.addAction(TOURNEY_TABLES_ACTION);
        intentFilter.addAction(SPIN_N_GO_TABLES_ACTION);
        intentFilter.addAction(MEMBER_PROFILE_ACTION);
        intentFilter.addAction(ERROR_ACTION);
        intentFilter.addAction(CHAT_ACTION);
        intentFilter.addAction(PLAYER_ONLINE_ACTION);
        intentFilter.addAction(GAME_START_ACTION);
        intentFilter.addAction(GAME_END_ACTION);
        intentFilter.addAction(HAND_START_ACTION);
        intentFilter.addAction(GAME_STATUS_CHANGED_ACTION);
        intentFilter.addAction(TIME_BANK_STATUS_ACTION);
        intentFilter.addAction(TIME_BANK_USING_ACTION);
        intentFilter.addAction(FOLD_ACTION);
        intentFilter.addAction(BID_ANTE_ACTION);
        intentFilter.addAction(BID_SMALL_BLIND_ACTION);
        intentFilter.addAction(BID_BIG_BLIND_ACTION);
        intentFilter.addAction(BID_CHECK_ACTION);
        intentFilter.addAction(BID_BET_ACTION);
        intentFilter.addAction(BID_CALL_ACTION);
        intentFilter.addAction(BID_RAISE_ACTION);
        intentFilter.addAction(BID_ALL_IN_ACTION);
        intentFilter.addAction(DEALER_ACTION);
        intentFilter.addAction(PLAYER_TURN_CHANGE_ACTION);
        intentFilter.addAction(PLAYER_CARD_REPLACE_TURN_CHANGE_ACTION);
        intentFilter.addAction(SEND_CARD_HIDDEN_ACTION);
        intentFilter.addAction(REVAL_CARD_ACTION);
        intentFilter.addAction(CARD_DISCARD_ACTION);
        intentFilter.addAction(RETURN_BACK_MONEY_ACTION);
        intentFilter.addAction(MOVE_TO_POT_ACTION);
        intentFilter.addAction(RUNNING_TWICE_ACTION);
        intentFilter.addAction(COMMUNITY_CARDS_ACTION);
        intentFilter.addAction(WINNER_BY_FOLD_ACTION);
        intentFilter.addAction(WINNER_BY_SPLIT_ACTION);
        intentFilter.addAction(WINNER_BY_STRONGEST_HAND_ACTION);
        intentFilter.addAction(SKIP_NEXT_HAND_ACTION);
        intentFilter.addAction(PLAYER_BUY_CHIPS_ACTION);
        intentFilter.addAction(PLAYER_LEAVE_ACTION);
        intentFilter.addAction(PLAYER_STATUS_ACTION);
        intentFilter.addAction(PLAYER_TAKE_SEAT_ACTION);
        intentFilter.addAction(PLAYER_SET_RUN_IT_TWICE_ACTION);
        intentFilter.addAction(TOURNAMENT_CANCELED_ACTION);
        intentFilter.addAction(TOURNAMENT_END_RESULT_ACTION);
        intentFilter.addAction(BLIND_LEVEL_ACTION);
        intentFilter.addAction(GAME_PAUSE_ACTION);
        intentFilter.addAction(TABLE_INFO_ACTION);
        intentFilter.addAction(END_OF_HAND_ACTION);
        intentFilter.addAction(TRANSACTIONS_HISTORY);
        intentFilter.addAction(REQUEST_WITHDRAWAL_RESPONSE_ACTION);
        intentFilter.addAction(MTT_TABLE_ASSIGNED);
        intentFilter.addAction(TOURNAMENT_INFORMATION);
        intentFilter.addAction(ASK_PLAYER_REBUY_ACTION);
        intentFilter.addAction(ASK_PLAYER_ADD_ON_ACTION);
        intentFilter.addAction(ASK_PLAYER_RE_ENTRY_ACTION);
        intentFilter.addAction(TABLE_OPEN_ACTION);
        intentFilter.addAction(TOURNAMENT_OPEN_ACTION);
        intentFilter.addAction(ASK_SHOW_CARD_ACTION);
        // LIVE_LOBBY_TOURNAMENT_ACTION is declared before TABLE_OPEN_ACTION but added after
        // ASK_SHOW_CARD_ACTION. The different position changes nothing, since matching checks only
        // membership.
        intentFilter.addAction(LIVE_LOBBY_TOURNAMENT_ACTION);
        intentFilter.addAction(LIVE_LOBBY_SELECTED_ACTION);
        intentFilter.addAction(LIVE_LOBBY_RING_ACTION);
        intentFilter.addAction(TOURNAMENT_SUMMARY_UPDATED_ACTION);
        intentFilter.addAction(SETTINGS_ACTION);
        intentFilter.addAction(SERVER_CONFIG_DATA_ACTION);
        intentFilter.addAction(HAND_REPLAY_DATA_ACTION);
        intentFilter.addAction(INFO_PLAYER_ACTION);
        intentFilter.addAction(INFO_CURRENCY_ACTION);
        intentFilter.addAction(INFO_TOURNAMENT_ACTION);
        intentFilter.addAction(INFO_TABLE_ACTION);
        intentFilter.addAction(HAND_STRENGTH_DATA_ACTION);
        intentFilter.addAction(SECOND_HAND_STRENGTH_DATA_ACTION);
        intentFilter.addAction(UPLOAD_AVATAR_ACTION);
        intentFilter.addAction(GIFTS_ACTION);
        intentFilter.addAction(RAF_BONUSES_ACTION);
        intentFilter.addAction(TIP_UPGRADE_ACTION);
        intentFilter.addAction(TIP_CHANGE_ACTION);
        intentFilter.addAction(DEALER_TIP_STATUS_ACTION);
        intentFilter.addAction(PLAYER_WAITING_ACTION);
        intentFilter.addAction(MEMBER_PROFILE_PREFERENCES_ACTION);
        intentFilter.addAction(CURRENCIES_INFO_ACTION);
        intentFilter.addAction(PLAYER_BALANCE_ACTION);
        intentFilter.addAction(ACCOUNT_SET_REFERRAL_ACTION);
        intentFilter.addAction(GOOGLE_PAY_VERIFIED);
        intentFilter.addAction(BLIND_INFORMATION);
        intentFilter.addAction(DEPOSIT_INITIATE_RESPONSE_ACTION);
        intentFilter.addAction(TICKETS_ACTION);
        intentFilter.addAction(TRANSFER_MONEY_ACTION);
        intentFilter.addAction(MESSAGE_INFO_ACTION);
        intentFilter.addAction(PRIVATE_TABLE_PASSWORD_ACTION);
        intentFilter.addAction(APP_READY_TO_USE_ACTION);
        intentFilter.addAction(CONNECT_RESPONSE_ACTION);
        intentFilter.addAction(POT_RESULT_ACTION);
        intentFilter.addAction(DEPOSIT_GATEWAYS);
        intentFilter.addAction(WITHDRAW_GATEWAYS);
        intentFilter.addAction(SKIN_SETTINGS);
        intentFilter.addAction(SKIN_COLORS);
        intentFilter.addAction(SKIN_SETTINGS_SERVER);
        intentFilter.addAction(APP_UPDATE);
        intentFilter.addAction(THEMES);
        intentFilter.addAction(HAND_HISTORY_ACTION);
        intentFilter.addAction(POT_DONATION_ACTION);
        intentFilter.addAction(ROCK_PLAYER_ACTION);
        intentFilter.addAction(BID_ROCK_ACTION);
        intentFilter.addAction(BID_STRADDLE_ACTION);
        intentFilter.addAction(SPIN_N_GO_MULTIPLIER);
        intentFilter.addAction(SELF_EXCLUDE);
        intentFilter.addAction(REPLACE_CARDS_PERIOD_OVER_ACTION);
        intentFilter.addAction(PLAYER_LEVEL_STATUS_ACTION);
        intentFilter.addAction(GIFT_UNLOCKED_ACTION);
        intentFilter.addAction(REINSTALL_ACTION);
        intentFilter.addAction(MIX_TABLE_VARIANT_UPDATE_ACTION);
        intentFilter.addAction(MIX_TABLE_DETAILS_ACTION);
        intentFilter.addAction(CASINO_AUTH_TOKEN_ACTION);
        intentFilter.addAction(SPLIT_POT_ACTION);
        intentFilter.addAction(VERSION_LOGS);
        intentFilter.addAction(RABBIT_HUNTING_ACTION);
        intentFilter.addAction(STARTED_RABBIT_HUNTING_ACTION);
        intentFilter.addAction(BOUNTY_RING_COLLECT);
        intentFilter.addAction(BOUNTY_RING_AWARD);
        intentFilter.addAction(PLAYER_PRIVATE_DATA_ACTION);
        intentFilter.addAction(CASINOS_INFO_ACTION);
        intentFilter.addAction(EMOTICONS_INFO_ACTION);
        intentFilter.addAction(EMOTICON_PACKAGES_ACTION);
        intentFilter.addAction(EMOTICON_UNLOCKED_ACTION);
        intentFilter.addAction(EMOTIKEN_BUY_PACKAGE_ACTION);
        // The four mute-related constants are declared next to the table-open and live lobby ones
        // but are added here; they are still part of the same single filter.
        intentFilter.addAction(MUTED_PLAYERS_ACTION);
        intentFilter.addAction(MUTED_PLAYER_JOINS_ACTION);
        intentFilter.addAction(MUTE_PLAYER_ACTION);
        intentFilter.addAction(UNMUTE_PLAYER_ACTION);
        // EMOTICON_COUNT_ACTION is declared with the other emoticon constants and is added here,
        // after the mute group.
        intentFilter.addAction(EMOTICON_COUNT_ACTION);
        intentFilter.addAction(JACKPOT_WON_ACTION);
        intentFilter.addAction(JACKPOTS_INFO_ACTION);
        intentFilter.addAction(JACKPOTS_UPDATE_INFO_ACTION);
        intentFilter.addAction(EXTERNAL_ALIGNMENT_ACTION);
        intentFilter.addAction(PLAYER_ALIGNMENT_ACTION);
        intentFilter.addAction(TICKETS_RESPONSE_ACTION);
        intentFilter.addAction(BUY_TICKET_RESPONSE_ACTION);
        intentFilter.addAction(CURRENCY_PACKAGES_RESPONSE_ACTION);
        intentFilter.addAction(BUY_CURRENCY_PACKAGE_RESPONSE_ACTION);
        intentFilter.addAction(ASK_QUESTION_ACTION);
        intentFilter.addAction(SUBMIT_GOV_ID_ACTION);
        intentFilter.addAction(ANTI_BOT_QUESTIONS_ACTION);
        // The returned filter holds actions only, with no categories or data, which matches the
        // Intents built by sendBroadcast. It is returned without being registered, so registering
        // and unregistering a receiver with it is left to the caller.
        return intentFilter;
    }
}
