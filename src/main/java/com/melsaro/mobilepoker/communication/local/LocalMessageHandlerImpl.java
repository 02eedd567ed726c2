/*
 * Routes messages raised inside the app to Android broadcasts: sendMessage unwraps a
 * LocalMessageRequest into its payload and ResponseType, and handleMessage picks the matching
 * private helper by that type. Each helper makes one ServiceActionReceiver.sendBroadcast call with
 * a fixed action string, passing the payload, a part of it, or null when the type carries no data.
 * No state is kept between calls, so broadcasts go out in the same order as the calls that caused
 * them. A request passed to sendMessage is logged as JSON only after handleMessage has returned.
 */
package com.melsaro.mobilepoker.communication.local;

import android.util.Log;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.melsaro.mobilepoker.communication.MessageHandler;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalBuyCurrencyPackageData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalBuyTicketData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalCardSelectedData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalCardSortData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalChatMessageData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalCheckRaiseData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalCustomizeSkinData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalDefaultCurrencyData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalDiscardCardCountData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalDiscardCardsData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalEmoticonMessageData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalErrorData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalFetchTablesData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalGetFiltersData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalJoinTableData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalLargeCardsGestureData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalLeaveTableData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalLoginData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalMuteUnmutePlayerEmoticonsData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalNotificationPlayerTurnChangeData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalOpenBuyChipsDialogData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalOpenRecentTableData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalOpenTableDetailsData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalOpenTournamentTableData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalPlayNowFiltersUpdateData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalPlayerInfoData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalPlayerShowFoldedCardsData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalSetPasswordData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalShopCurrencyChangeData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalShopSkuData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalShowEmptySeatsData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalShowNoteForPlayerData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalSwipeToMoveData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalSwitchTableData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalTableSwipedData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalTransferData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUpdateFilterData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUpdatePlayerTimeData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionNavigationData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionPerformActionData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserIsInClubData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.ui.service.ServiceActionReceiver;
import com.melsaro.mobilepoker.util.LoggingUtil;

/**
 * Holds no instance fields, so every call depends only on its arguments; the broadcast receivers,
 * not this class, decide what each message does.
 */
public class LocalMessageHandlerImpl implements MessageHandler {

    /**
     * Log tag shared by the debug line for unhandled types in handleMessage and by the JSON
     * logging in sendMessage.
     */
    private static final String TAG = "LocalMessageHandlerImpl";

    /**
     * Each case casts data to the class it expects, so the caller must pair the type with that
     * class: a non-null payload of another class throws ClassCastException before any broadcast,
     * while a null payload passes the cast and reaches the helper. A null type throws
     * NullPointerException at the switch, since Java cannot switch on a null enum. Every case ends
     * in break, so exactly one helper runs per call, and the method returns nothing to the caller.
     */
    @Override
    public void handleMessage(BaseObject data, ResponseType type) {
        switch (type) {
            // LOCAL_DEFAULT_CURRENCY is broadcast as LOCAL_CURRENCY_CHANGE_ACTION, not as a name
            // built from the case; several cases map to differently named actions this way, so a
            // receiver must register the exact string written in the helper.
            case LOCAL_DEFAULT_CURRENCY: {
                handleLocalCurrencyChange((LocalDefaultCurrencyData) data);
                break;
            }
            case LOCAL_JOIN_TABLE: {
                handleJoinTable((LocalJoinTableData) data);
                break;
            }
            // Cases that call a helper with no argument drop whatever data came with the type, and
            // the helper broadcasts null in its place.
            case LOCAL_JOIN_PLAY_NOW_TABLE: {
                handleJoinPlayNowTable();
                break;
            }
            case LOCAL_LOGOUT: {
                handleLogout();
                break;
            }
            case LOCAL_LOGIN: {
                handleLogin((LocalLoginData) data);
                break;
            }
            case LOCAL_SWITCH_TABLE: {
                switchTable((LocalSwitchTableData) data);
                break;
            }
            case LOCAL_FETCH_TABLES: {
                handleFetchTables((LocalFetchTablesData) data);
                break;
            }
            case LOCAL_LEAVE_TABLE: {
                handleLeaveTable((LocalLeaveTableData) data);
                break;
            }
            case LOCAL_KILL_APP: {
                handleKillApp();
                break;
            }
            // LOCAL_USER_INTERACTION carries no payload and goes to the ON_ANY_SCREEN action,
            // unlike the navigate and perform cases just below, which forward their data.
            case LOCAL_USER_INTERACTION: {
                handleLocalUserInteraction();
                break;
            }
            case LOCAL_LARGE_CARDS_GESTURE: {
                handleLocalLargeCardsGesture((LocalLargeCardsGestureData) data);
                break;
            }
            case LOCAL_OPEN_TABLE_DETAILS: {
                handleLocalOpenTableDetails((LocalOpenTableDetailsData) data);
                break;
            }
            case LOCAL_USER_NAVIGATE_ACTION: {
                handleLocalUserInteractionNavigation((LocalUserInteractionNavigationData) data);
                break;
            }
            case LOCAL_USER_PERFORM_ACTION: {
                handleLocalUserInteractionPerform((LocalUserInteractionPerformActionData) data);
                break;
            }
            case LOCAL_USER_JOINED_LEFT_CLUB: {
                handleUserJoinedLeftClub((LocalUserIsInClubData) data);
                break;
            }
            case LOCAL_SEND_CHAT_MESSAGE: {
                handleSendChatMessage((LocalChatMessageData) data);
                break;
            }
            case LOCAL_SEND_EMOTICON_MESSAGE: {
                handleSendEmoticonMessage((LocalEmoticonMessageData) data);
                break;
            }
            // Example: type LOCAL_CARD_SORT with a LocalCardSortData d calls
            // handleLocalCardSort(d), which calls sendBroadcast(d, ...LOCAL_CARD_SORT_ACTION); the
            // pattern is the same for every case that carries data.
            case LOCAL_CARD_SORT:{
                handleLocalCardSort((LocalCardSortData) data);
                break;
            }
            case LOCAL_OPEN_RECENT_TABLE_MESSAGE: {
                handleOpenRecentTableMessage((LocalOpenRecentTableData) data);
                break;
            }
            case LOCAL_TRANSFER_MESSAGE: {
                handleTransferMessage((LocalTransferData) data);
                break;
            }
            case LOCAL_UPDATE_FILTER_MESSAGE: {
                handleUpdateFilter((LocalUpdateFilterData) data);
                break;
            }
            case LOCAL_GET_FILTERS_MESSAGE: {
                handleGetFilters((LocalGetFiltersData) data);
                break;
            }
            case LOCAL_SHOW_EMPTY_SEATS_MESSAGE: {
                handleShowEmptySeats((LocalShowEmptySeatsData) data);
                break;
            }
            case LOCAL_SHOW_NOTE_FOR_PLAYER_MESSAGE: {
                handleShowNoteForPlayer((LocalShowNoteForPlayerData) data);
                break;
            }
            // Fold carries no data, while the check/raise case below forwards a
            // LocalCheckRaiseData, so only the latter gives its receiver a payload.
            case LOCAL_FOLD_MESSAGE: {
                handleFold();
                break;
            }
            case LOCAL_CHECK_RAISE_MESSAGE: {
                handleCheckRaise((LocalCheckRaiseData) data);
                break;
            }
            case LOCAL_SHOW_MACK_COMMANDS_MESSAGE: {
                handleShowMackCommands();
                break;
            }
            // The three hand replay controls are separate payload-free broadcasts; this class
            // keeps no replay position or play state between them.
            case LOCAL_HAND_REPLAY_STOP_MESSAGE: {
                handleHandReplayStop();
                break;
            }
            case LOCAL_HAND_REPLAY_PLAY_PAUSE_MESSAGE: {
                handleHandReplayPlayPause();
                break;
            }
            case LOCAL_HAND_REPLAY_SKIP_NEXT_MESSAGE: {
                handleHandReplaySkipNext();
                break;
            }
            case LOCAL_OPEN_BUY_CHIPS_DIALOG_MESSAGE: {
                handleOpenBuyChipsDialog((LocalOpenBuyChipsDialogData) data);
                break;
            }
            // LOCAL_UNLOCK_BONUS_DIALOG_MESSAGE is sent as LOCAL_UNLOCK_BUTTON_ACTION, and its
            // incoming data is not used.
            case LOCAL_UNLOCK_BONUS_DIALOG_MESSAGE: {
                handleUnlockButtonClicked();
                break;
            }
            case LOCAL_SHOP_SKU_DATA_MESSAGE: {
                handleShopSkuData((LocalShopSkuData) data);
                break;
            }
            case LOCAL_TABLE_SWIPE_MESSAGE: {
                handleTableSwipe((LocalTableSwipedData) data);
                break;
            }
            case LOCAL_TABLE_SWIPE_STATUS_MESSAGE: {
                handleTableSwipeStatus((LocalSwipeToMoveData) data);
                break;
            }
            case LOCAL_SET_TABLE_PASSWORD_MESSAGE: {
                handleSetTablePassword((LocalSetPasswordData) data);
                break;
            }
            case LOCAL_CUSTOMIZE_SKIN_MESSAGE: {
                handleCustomizeSkin((LocalCustomizeSkinData) data);
                break;
            }
            case LOCAL_PLAYER_INFO_MESSAGE: {
                handlePlayerInfoMessage((LocalPlayerInfoData) data);
                break;
            }
            case LOCAL_PLAYER_SHOW_FOLDED_CARDS: {
                handleShowFoldedCards((LocalPlayerShowFoldedCardsData) data);
                break;
            }
            case LOCAL_PLAY_NOW_FILTERS_UPDATE_MESSAGE: {
                handlePlayNowFilterUpdate((LocalPlayNowFiltersUpdateData) data);
                break;
            }
            case LOCAL_DISCARD_COUNT_MESSAGE: {
                handleDiscardCount((LocalDiscardCardCountData) data);
                break;
            }
            case LOCAL_DISCARD_CARDS_MESSAGE: {
                handleDiscardCards((LocalDiscardCardsData) data);
                break;
            }
            // LOCAL_CARD_SELECTED is broadcast under LOCAL_SELECT_CARD_ACTION, a differently
            // worded name than the case.
            case LOCAL_CARD_SELECTED: {
                handleCardSelected((LocalCardSelectedData) data);
                break;
            }
            // Only a broadcast is sent; since handleMessage returns void, the caller learns
            // nothing about the login state from this call.
            case LOCAL_CHECK_IF_USER_IS_LOGGED_IN: {
                handleCheckIfUserIsLoggedIn();
                break;
            }
            case LOCAL_LOBBY_RESTART: {
                handleLobbyRestart();
                break;
            }
            case LOCAL_NOTIFICATION_PLAYER_TURN: {
                handleNotificationPlayerTurn((LocalNotificationPlayerTurnChangeData) data);
                break;
            }
            // Unlike the other data cases, the helper reads from the payload, so a null
            // LocalErrorData here throws NullPointerException inside handleError instead of being
            // forwarded.
            case LOCAL_ERROR:{
                handleError((LocalErrorData) data);
                break;
            }
            // LOCAL_OPEN_TOURNAMENT_TABLE is broadcast as LOCAL_TOURNAMENT_OPEN_TABLE_ACTION, with
            // the words in a different order.
            case LOCAL_OPEN_TOURNAMENT_TABLE: {
                handleOpenTournamentTable((LocalOpenTournamentTableData) data);
                break;
            }
            case LOCAL_UPDATE_PLAYER_TIME:{
                handleUpdatePlayerTime((LocalUpdatePlayerTimeData) data);
                break;
            }
            // Mute and unmute share LocalMuteUnmutePlayerEmoticonsData; only the case chosen here
            // decides which of the two action strings the receiver sees.
            case LOCAL_MUTE_PLAYER_EMOTICONS: {
                handleLocalMutePlayerEmoticons((LocalMuteUnmutePlayerEmoticonsData) data);
                break;
            }
            case LOCAL_UNMUTE_PLAYER_EMOTICONS: {
                handleLocalUnmutePlayerEmoticons((LocalMuteUnmutePlayerEmoticonsData) data);
                break;
            }
            case LOCAL_BUY_TICKET: {
                handleLocalBuyTicket((LocalBuyTicketData) data);
                break;
            }
            case LOCAL_BUY_CURRENCY_PACKAGE: {
                handleLocalBuyCurrencyPackage((LocalBuyCurrencyPackageData) data);
                break;
            }
            case LOCAL_SHOP_CURRENCY_CHANGE: {
                handleLocalShopCurrencyChange((LocalShopCurrencyChangeData)data);
                break;
            }
            case LOCAL_CACHE_CUSTOMIZATION:{
                handleCacheCustomization();
                break;
            }
            // Both BBs cases send no payload, and their actions drop the STATUS word of the case
            // names.
            case LOCAL_BBS_RING_STATUS: {
                handleBBsRingStatus();
                break;
            }
            case LOCAL_BBS_TOURNAMENT_STATUS: {
                handleBBsTournamentStatus();
                break;
            }
            // An enum constant with no case lands here and only produces a debug log, so adding a
            // ResponseType without a case drops its messages without any error.
            default: {
                Log.d(TAG, "Local Message not handled: " + type.getValue());
                break;
            }
        }
    }

    /**
     * Dispatch runs first and logging second: if handleMessage throws, for example on a mismatched
     * cast, the exception propagates and nothing is logged, while a JSON failure after dispatch
     * cannot undo a broadcast already sent.
     */
    @Override
    public void sendMessage(BaseObject baseObject) {
        // Any object that is not a LocalMessageRequest throws ClassCastException here, before
        // anything is dispatched.
        LocalMessageRequest localMessageRequest = (LocalMessageRequest) baseObject;
        handleMessage(localMessageRequest.getData(), localMessageRequest.getResponseType());
        // Serialization errors are caught and printed so that logging never turns a delivered
        // message into a failed call.
        try {
            LoggingUtil.log(TAG,localMessageRequest.toJson());
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    /**
     * The shop currency change payload is forwarded whole; this class reads none of its fields.
     */
    private void handleLocalShopCurrencyChange(LocalShopCurrencyChangeData localShopCurrencyChangeData) {
        ServiceActionReceiver.sendBroadcast(localShopCurrencyChangeData, "com.melsaro.mobilepoker.gameservice.LOCAL_SHOP_CURRENCY_CHANGE_ACTION");
    }

    /**
     * Purchase requests are only broadcast; no check of the package data happens before sending.
     */
    private void handleLocalBuyCurrencyPackage(LocalBuyCurrencyPackageData localBuyCurrencyPackageData) {
        ServiceActionReceiver.sendBroadcast(localBuyCurrencyPackageData, "com.melsaro.mobilepoker.gameservice.LOCAL_BUY_CURRENCY_PACKAGE_ACTION");
    }

    /**
     * The ticket purchase data is passed through unchanged, with nothing here reading its fields.
     */
    private void handleLocalBuyTicket(LocalBuyTicketData localBuyTicketData) {
        ServiceActionReceiver.sendBroadcast(localBuyTicketData, "com.melsaro.mobilepoker.gameservice.LOCAL_BUY_TICKET_ACTION");
    }

    /**
     * Called only from the LOCAL_CARD_SORT case, which has already cast the payload.
     */
    private void handleLocalCardSort(LocalCardSortData data) {
        ServiceActionReceiver.sendBroadcast(data, "com.melsaro.mobilepoker.gameservice.LOCAL_CARD_SORT_ACTION");
    }

    /**
     * This action ends in MESSAGE rather than ACTION, so the receiver has to match that exact
     * spelling.
     */
    private void handleLocalUnmutePlayerEmoticons(LocalMuteUnmutePlayerEmoticonsData data) {
        ServiceActionReceiver.sendBroadcast(data, "com.melsaro.mobilepoker.gameservice.LOCAL_UNMUTE_PLAYER_EMOTICONS_MESSAGE");
    }

    /**
     * Same payload class as the unmute helper above; only the action string differs.
     */
    private void handleLocalMutePlayerEmoticons(LocalMuteUnmutePlayerEmoticonsData data) {
        ServiceActionReceiver.sendBroadcast(data, "com.melsaro.mobilepoker.gameservice.LOCAL_MUTE_PLAYER_EMOTICONS_MESSAGE");
    }

    /**
     * No payload is needed, so null is passed as the broadcast data.
     */
    private void handleCacheCustomization() {
        ServiceActionReceiver.sendBroadcast(null, "com.melsaro.mobilepoker.gameservice.LOCAL_CACHE_CUSTOMIZATION_ACTION");
    }

    /**
     * Forwards the tournament table data as received, under the TOURNAMENT_OPEN_TABLE wording.
     */
    private void handleOpenTournamentTable(LocalOpenTournamentTableData data) {
        ServiceActionReceiver.sendBroadcast(data, "com.melsaro.mobilepoker.gameservice.LOCAL_TOURNAMENT_OPEN_TABLE_ACTION");
    }

    /**
     * Player time updates are forwarded without reading or changing their values.
     */
    private void handleUpdatePlayerTime(LocalUpdatePlayerTimeData data) {
        ServiceActionReceiver.sendBroadcast(data, "com.melsaro.mobilepoker.gameservice.LOCAL_UPDATE_PLAYER_TIME_ACTION");
    }

    /**
     * Broadcasts the inner object from getErrorData rather than the LocalErrorData wrapper, under
     * ERROR_ACTION, which has no LOCAL prefix; receivers get the inner error data only.
     */
    private void handleError(LocalErrorData data) {
        ServiceActionReceiver.sendBroadcast(data.getErrorData(), "com.melsaro.mobilepoker.gameservice.ERROR_ACTION");
    }

    /**
     * This action also ends in MESSAGE rather than ACTION, like the mute and unmute actions.
     */
    private void handleSendEmoticonMessage(LocalEmoticonMessageData data) {
        ServiceActionReceiver.sendBroadcast(data, "com.melsaro.mobilepoker.gameservice.LOCAL_SEND_EMOTICON_MESSAGE");
    }

    /**
     * This action has no ACTION suffix and matches the ResponseType name exactly.
     */
    private void handleNotificationPlayerTurn(LocalNotificationPlayerTurnChangeData data) {
        ServiceActionReceiver.sendBroadcast(data, "com.melsaro.mobilepoker.gameservice.LOCAL_NOTIFICATION_PLAYER_TURN");
    }

    /**
     * Like the turn notification above, the action string repeats the case name with no suffix.
     */
    private void handleShowFoldedCards(LocalPlayerShowFoldedCardsData data) {
        ServiceActionReceiver.sendBroadcast(data, "com.melsaro.mobilepoker.gameservice.LOCAL_PLAYER_SHOW_FOLDED_CARDS");
    }

    /**
     * Lobby restart carries no data; whatever restart happens is done by the receiver.
     */
    private void handleLobbyRestart() {
        ServiceActionReceiver.sendBroadcast(null, "com.melsaro.mobilepoker.gameservice.LOCAL_LOBBY_RESTART_ACTION");
    }

    /**
     * Sends null as the data; any answer about the login state has to reach the app by another
     * broadcast or callback.
     */
    private void handleCheckIfUserIsLoggedIn() {
        ServiceActionReceiver.sendBroadcast(null, "com.melsaro.mobilepoker.gameservice.LOCAL_CHECK_IF_USER_IS_LOGGED_IN_ACTION");
    }

    /**
     * The action spells the name as SELECT_CARD, not CARD_SELECTED as in the case label.
     */
    private void handleCardSelected(LocalCardSelectedData data) {
        ServiceActionReceiver.sendBroadcast(data, "com.melsaro.mobilepoker.gameservice.LOCAL_SELECT_CARD_ACTION");
    }

    /**
     * The discard payload is passed on whole; this class does not count or check the cards.
     */
    private void handleDiscardCards(LocalDiscardCardsData data) {
        ServiceActionReceiver.sendBroadcast(data, "com.melsaro.mobilepoker.gameservice.LOCAL_DISCARD_CARDS_ACTION");
    }

    /**
     * The discard count arrives separately from the discard cards themselves, each under its own
     * action.
     */
    private void handleDiscardCount(LocalDiscardCardCountData data) {
        ServiceActionReceiver.sendBroadcast(data, "com.melsaro.mobilepoker.gameservice.LOCAL_DISCARD_COUNT_ACTION");
    }

    /**
     * Play-now filter updates use an action distinct from the general UPDATE_FILTER one further
     * down.
     */
    private void handlePlayNowFilterUpdate(LocalPlayNowFiltersUpdateData data) {
        ServiceActionReceiver.sendBroadcast(data, "com.melsaro.mobilepoker.gameservice.LOCAL_PLAY_NOW_FILTERS_UPDATE_ACTION");
    }

    /**
     * Player info data is forwarded whole under LOCAL_PLAYER_INFO_ACTION.
     */
    private void handlePlayerInfoMessage(LocalPlayerInfoData data) {
        ServiceActionReceiver.sendBroadcast(data, "com.melsaro.mobilepoker.gameservice.LOCAL_PLAYER_INFO_ACTION");
    }

    /**
     * Skin customization data is passed through unchanged.
     */
    private void handleCustomizeSkin(LocalCustomizeSkinData data) {
        ServiceActionReceiver.sendBroadcast(data, "com.melsaro.mobilepoker.gameservice.LOCAL_CUSTOMIZE_SKIN_ACTION");
    }

    /**
     * The ring action name omits STATUS, unlike its case label.
     */
    private void handleBBsRingStatus() {
        ServiceActionReceiver.sendBroadcast(null, "com.melsaro.mobilepoker.gameservice.LOCAL_BBS_RING_ACTION");
    }

    /**
     * The tournament counterpart of the ring broadcast above, also with no payload.
     */
    private void handleBBsTournamentStatus() {
        ServiceActionReceiver.sendBroadcast(null, "com.melsaro.mobilepoker.gameservice.LOCAL_BBS_TOURNAMENT_ACTION");
    }

    /**
     * The password data goes into the broadcast unchanged; this class does not read it.
     */
    private void handleSetTablePassword(LocalSetPasswordData data) {
        ServiceActionReceiver.sendBroadcast(data, "com.melsaro.mobilepoker.gameservice.LOCAL_SET_TABLE_PASSWORD_ACTION");
    }

    /**
     * Swipe events and swipe status updates use separate payload classes and separate actions.
     */
    private void handleTableSwipe(LocalTableSwipedData data) {
        ServiceActionReceiver.sendBroadcast(data, "com.melsaro.mobilepoker.gameservice.LOCAL_TABLE_SWIPE_ACTION");
    }

    private void handleTableSwipeStatus(LocalSwipeToMoveData data) {
        ServiceActionReceiver.sendBroadcast(data, "com.melsaro.mobilepoker.gameservice.LOCAL_TABLE_SWIPE_STATUS_ACTION");
    }

    /**
     * SKU data is forwarded as received from the LOCAL_SHOP_SKU_DATA_MESSAGE case.
     */
    private void handleShopSkuData(LocalShopSkuData data) {
        ServiceActionReceiver.sendBroadcast(data, "com.melsaro.mobilepoker.gameservice.LOCAL_SHOP_SKU_DATA_ACTION");
    }

    /**
     * Reached from the LOCAL_UNLOCK_BONUS_DIALOG_MESSAGE case, which passes no data.
     */
    private void handleUnlockButtonClicked() {
        ServiceActionReceiver.sendBroadcast(null, "com.melsaro.mobilepoker.gameservice.LOCAL_UNLOCK_BUTTON_ACTION");
    }

    /**
     * The buy chips dialog data is forwarded unchanged under its own action.
     */
    private void handleOpenBuyChipsDialog(LocalOpenBuyChipsDialogData data) {
        ServiceActionReceiver.sendBroadcast(data, "com.melsaro.mobilepoker.gameservice.LOCAL_OPEN_BUY_CHIPS_DIALOG_ACTION");
    }

    /**
     * Skip, play/pause and stop each send null and differ only in their action string.
     */
    private void handleHandReplaySkipNext() {
        ServiceActionReceiver.sendBroadcast(null, "com.melsaro.mobilepoker.gameservice.LOCAL_HAND_REPLAY_SKIP_NEXT_ACTION");
    }

    private void handleHandReplayPlayPause() {
        ServiceActionReceiver.sendBroadcast(null, "com.melsaro.mobilepoker.gameservice.LOCAL_HAND_REPLAY_PLAY_PAUSE_ACTION");
    }

    private void handleHandReplayStop() {
        ServiceActionReceiver.sendBroadcast(null, "com.melsaro.mobilepoker.gameservice.LOCAL_HAND_REPLAY_STOP_ACTION");
    }

    /**
     * Sends no payload; the receiver of this action alone decides what it shows.
     */
    private void handleShowMackCommands() {
        ServiceActionReceiver.sendBroadcast(null, "com.melsaro.mobilepoker.gameservice.LOCAL_SHOW_MACK_COMMANDS_ACTION");
    }

    /**
     * Check and raise share one payload class and one action, so the receiver must tell them apart
     * from the data.
     */
    private void handleCheckRaise(LocalCheckRaiseData data) {
        ServiceActionReceiver.sendBroadcast(data, "com.melsaro.mobilepoker.gameservice.LOCAL_CHECK_RAISE_ACTION");
    }

    private void handleFold() {
        ServiceActionReceiver.sendBroadcast(null, "com.melsaro.mobilepoker.gameservice.LOCAL_FOLD_ACTION");
    }

    /**
     * The note request data is passed through under the SHOW_NOTE_FOR_PLAYER action.
     */
    private void handleShowNoteForPlayer(LocalShowNoteForPlayerData data) {
        ServiceActionReceiver.sendBroadcast(data, "com.melsaro.mobilepoker.gameservice.LOCAL_SHOW_NOTE_FOR_PLAYER_ACTION");
    }

    /**
     * The empty seats setting travels in the payload; this class does not store it.
     */
    private void handleShowEmptySeats(LocalShowEmptySeatsData data) {
        ServiceActionReceiver.sendBroadcast(data, "com.melsaro.mobilepoker.gameservice.LOCAL_SHOW_EMPTY_SEATS_ACTION");
    }

    /**
     * The action uses the singular FILTER, while the case name uses FILTERS.
     */
    private void handleGetFilters(LocalGetFiltersData data) {
        ServiceActionReceiver.sendBroadcast(data, "com.melsaro.mobilepoker.gameservice.LOCAL_GET_FILTER_ACTION");
    }

    /**
     * Filter updates are forwarded whole; no filter state is kept here.
     */
    private void handleUpdateFilter(LocalUpdateFilterData data) {
        ServiceActionReceiver.sendBroadcast(data, "com.melsaro.mobilepoker.gameservice.LOCAL_UPDATE_FILTER_ACTION");
    }

    /**
     * Transfer data is broadcast as received, without any check in this class.
     */
    private void handleTransferMessage(LocalTransferData data) {
        ServiceActionReceiver.sendBroadcast(data, "com.melsaro.mobilepoker.gameservice.LOCAL_TRANSFER_ACTION");
    }
    /**
     * Recent table data is passed through under LOCAL_OPEN_RECENT_TABLE_ACTION.
     */
    private void handleOpenRecentTableMessage(LocalOpenRecentTableData data) {
        ServiceActionReceiver.sendBroadcast(data, "com.melsaro.mobilepoker.gameservice.LOCAL_OPEN_RECENT_TABLE_ACTION");
    }
    /**
     * The chat text travels inside the payload; emoticons use a separate helper and action above.
     */
    private void handleSendChatMessage(LocalChatMessageData data) {
        ServiceActionReceiver.sendBroadcast(data, "com.melsaro.mobilepoker.gameservice.LOCAL_SEND_CHAT_MESSAGE_ACTION");
    }

    /**
     * One action covers both joining and leaving a club; the LocalUserIsInClubData payload tells
     * the receiver which happened.
     */
    private void handleUserJoinedLeftClub(LocalUserIsInClubData data) {
        ServiceActionReceiver.sendBroadcast(data, "com.melsaro.mobilepoker.gameservice.LOCAL_USER_JOINED_LEFT_CLUB_ACTION");
    }

    /**
     * Perform-action and navigation events each carry their own payload class under separate
     * actions.
     */
    private void handleLocalUserInteractionPerform(LocalUserInteractionPerformActionData data) {
        ServiceActionReceiver.sendBroadcast(data, "com.melsaro.mobilepoker.gameservice.LOCAL_USER_INTERACTION_PERFORM_ACTION");
    }

    private void handleLocalUserInteractionNavigation(LocalUserInteractionNavigationData data) {
        ServiceActionReceiver.sendBroadcast(data, "com.melsaro.mobilepoker.gameservice.LOCAL_USER_INTERACTION_NAVIGATION_ACTION");
    }

    /**
     * Table details data is forwarded unchanged.
     */
    private void handleLocalOpenTableDetails(LocalOpenTableDetailsData data) {
        ServiceActionReceiver.sendBroadcast(data, "com.melsaro.mobilepoker.gameservice.LOCAL_OPEN_TABLE_DETAILS_ACTION");
    }

    /**
     * The gesture data is passed on whole under LOCAL_LARGE_CARDS_GESTURE_ACTION.
     */
    private void handleLocalLargeCardsGesture(LocalLargeCardsGestureData data) {
        ServiceActionReceiver.sendBroadcast(data, "com.melsaro.mobilepoker.gameservice.LOCAL_LARGE_CARDS_GESTURE_ACTION");
    }

    /**
     * Only broadcasts the kill request with null data; this class does not stop anything itself.
     */
    private void handleKillApp() {
        ServiceActionReceiver.sendBroadcast(null, "com.melsaro.mobilepoker.gameservice.LOCAL_KILL_APP_ACTION");
    }

    /**
     * Sent with null data whenever LOCAL_USER_INTERACTION arrives, whatever payload came with it.
     */
    private void handleLocalUserInteraction() {
        ServiceActionReceiver.sendBroadcast(null, "com.melsaro.mobilepoker.gameservice.LOCAL_USER_INTERACTION_ON_ANY_SCREEN_ACTION");
    }

    /**
     * The leave request data is forwarded as received.
     */
    private void handleLeaveTable(LocalLeaveTableData data) {
        ServiceActionReceiver.sendBroadcast(data, "com.melsaro.mobilepoker.gameservice.LOCAL_LEAVE_TABLE_ACTION");
    }

    /**
     * Table fetch parameters travel in the payload; the tables themselves are not returned to the
     * caller.
     */
    private void handleFetchTables(LocalFetchTablesData data) {
        ServiceActionReceiver.sendBroadcast(data, "com.melsaro.mobilepoker.gameservice.LOCAL_FETCH_TABLES_ACTION");
    }

    /**
     * Unlike its neighbours this helper has no handle prefix; it is reached only from the
     * LOCAL_SWITCH_TABLE case.
     */
    private void switchTable(LocalSwitchTableData data) {
        ServiceActionReceiver.sendBroadcast(data, "com.melsaro.mobilepoker.gameservice.LOCAL_SWITCH_TABLE_ACTION");
    }

    /**
     * Reached from LOCAL_DEFAULT_CURRENCY, but the action is named CURRENCY_CHANGE.
     */
    private void handleLocalCurrencyChange(LocalDefaultCurrencyData data) {
        ServiceActionReceiver.sendBroadcast(data, "com.melsaro.mobilepoker.gameservice.LOCAL_CURRENCY_CHANGE_ACTION");
    }

    /**
     * Joining a chosen table sends its data, while the play-now join below sends null.
     */
    private void handleJoinTable(LocalJoinTableData data) {
        ServiceActionReceiver.sendBroadcast(data, "com.melsaro.mobilepoker.gameservice.LOCAL_JOIN_TABLE_ACTION");
    }

    private void handleJoinPlayNowTable() {
        ServiceActionReceiver.sendBroadcast(null, "com.melsaro.mobilepoker.gameservice.LOCAL_JOIN_PLAY_NOW_TABLE_ACTION");
    }

    /**
     * Logout carries no payload, whereas login forwards its LocalLoginData.
     */
    private void handleLogout(){
        ServiceActionReceiver.sendBroadcast(null, "com.melsaro.mobilepoker.gameservice.LOCAL_LOGOUT_ACTION");
    }

    /**
     * The login data is passed through unchanged; nothing here reads or checks it.
     */
    private void handleLogin(LocalLoginData data) {
        ServiceActionReceiver.sendBroadcast(data, "com.melsaro.mobilepoker.gameservice.LOCAL_LOGIN_ACTION");
    }
}
