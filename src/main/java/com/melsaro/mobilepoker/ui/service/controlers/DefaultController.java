/*
 * Routes named messages to typed hook methods and passes data on to a set of registered callbacks.
 * handleAction takes one family of action strings and handleLocalAction takes the LOCAL_ family.
 * Each matches the string exactly, casts the Serializable payload to the type that action carries,
 * and calls one protected hook whose default body does nothing, so a subclass overrides only the
 * hooks it needs. Subclasses reach their callbacks through dispatchData, which walks the shared
 * CallbackSet from its first entry and hands each callback to a CallbackFunction. The callback
 * type is read by reflection from the subclass's declared type argument when the object is built.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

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
import com.melsaro.mobilepoker.communication.messages.serverMessage.data.DealerTipStatusData;
import com.melsaro.mobilepoker.communication.messages.serverMessage.data.TipResponseData;
import com.melsaro.mobilepoker.communication.server.messages.data.AccountSetReferralData;
import com.melsaro.mobilepoker.communication.server.messages.data.AntiBotQuestionData;
import com.melsaro.mobilepoker.communication.server.messages.data.AppUpdateData;
import com.melsaro.mobilepoker.communication.server.messages.data.AvatarUploadData;
import com.melsaro.mobilepoker.communication.server.messages.data.BlindData;
import com.melsaro.mobilepoker.communication.server.messages.data.CasinoInfoData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyPackage;
import com.melsaro.mobilepoker.communication.server.messages.data.EmoticonInfoData;
import com.melsaro.mobilepoker.communication.server.messages.data.EmotikenPackageData;
import com.melsaro.mobilepoker.communication.server.messages.data.GiftData;
import com.melsaro.mobilepoker.communication.server.messages.data.GiftUnlockedData;
import com.melsaro.mobilepoker.communication.server.messages.data.HandHistoryData;
import com.melsaro.mobilepoker.communication.server.messages.data.HandReplayData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbyRingData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbySelectedData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbyTournamentData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfilePreferencesMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.MessageInfoData;
import com.melsaro.mobilepoker.communication.server.messages.data.MixTableDetailsData;
import com.melsaro.mobilepoker.communication.server.messages.data.MixVariantTableData;
import com.melsaro.mobilepoker.communication.server.messages.data.PaymentGatewayData;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerLevelStatusData;
import com.melsaro.mobilepoker.communication.server.messages.data.PokerTheme;
import com.melsaro.mobilepoker.communication.server.messages.data.PrivateTablePasswordData;
import com.melsaro.mobilepoker.communication.server.messages.data.RAFBonusData;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerConfigData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.SkinColorsData;
import com.melsaro.mobilepoker.communication.server.messages.data.SkinSettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentInformationData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.data.VersionLog;
import com.melsaro.mobilepoker.communication.server.messages.response.JackpotInfo;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskPlayerAddOnData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskPlayerReEntryData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskPlayerRebuyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskQuestionData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskShowCardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BlindLevelData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BountyRingData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BuyCurrencyPackageData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BuyTicketData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardDiscardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CasinoData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CommunityCardsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.DealerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.DepositInitiateResponseData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EmoticonCountData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EmoticonUnlockData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EmotikenBuyPackageData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EndOfHandData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ExternalAlignmentData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GameEndData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GamePauseData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GameStartData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GameStatusChangedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GovIdData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HandStartData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HandStrengthData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.InfoCurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.InfoPlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.InfoTableData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.InfoTournamentData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.JackpotWonData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.MTTTableAssignedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.MoveToPotData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.MuteUnmutePlayerResponseData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.MutedPlayerJoinsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.MutedPlayersData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerAlignmentData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBidActionData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBuyChipsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerLeaveData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerPrivateData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerReplaceCardsTurnChangeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerSetRunItTwiceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerStatusData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTakeSeatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTurnChangeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerWaitingData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotDonationData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RabbitHuntingData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ReinstallData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ReplaceCardsOverData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RequestWithdrawalResponseData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ReturnBackMoneyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RevealCardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RockPlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RunningTwiceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SelfExcludeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SendCardHiddenData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SkipNextHandData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SpinNGoMultiplierData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.StartedRabbitHuntingData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.StatsPlayerOnlineData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TimeBankStatusData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TournamentCanceledData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TournamentEndResultData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TransferMoneyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.WinnerData;
import com.melsaro.mobilepoker.googlePay.VerifyPurchaseResponse;
import com.melsaro.mobilepoker.ui.cashier.TransactionsHistoryData;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Base for controllers bound to one callback type T. Building one requires the runtime class to
 * extend DefaultController directly, with a concrete class as its type argument, as in
 * SubController extends DefaultController<MyCallback>. Instantiating DefaultController itself, or
 * a subclass of such a subclass, makes getGenericSuperclass return a plain Class or a
 * parameterized type of some other class. The field initializer then throws ClassCastException
 * during construction, or picks up that other class's first type argument. A type variable or
 * parameterized type as the argument also fails the cast to Class.
 */
public class DefaultController<T extends Callback> implements ActionController {

    /**
     * The iteration cursor is kept inside this set, not in dispatchData, which saves and restores
     * it around each dispatch.
     */
    private final CallbackSet<T> callbackSet = new CallbackSet<>();
    // Callback type argument as declared by the concrete subclass
    private final Class<?> callbackClass = (Class<?>)((ParameterizedType) Objects.requireNonNull(this.getClass().getGenericSuperclass())).getActualTypeArguments()[0];

    /**
     * Registers a callback that later dispatchData walks will hand to their CallbackFunction. How
     * a repeated add of the same object is treated, and where a new callback falls in the walk
     * order, follow CallbackSet's add.
     */
    public void addCallback(T callback) {
        callbackSet.add(callback);
    }

    /**
     * Removing a callback while a dispatchData walk is running does not change the cursor value
     * that walk saved. Its finally block puts that saved value back unchanged, whatever the
     * removal did to the set.
     */
    public void removeCallback(T callback) {
        callbackSet.remove(callback);
    }

    /**
     * Empties the set through CallbackSet.clear. The controller itself stays usable, and callbacks
     * can be added again afterwards.
     */
    public void releaseCallbacks() {
        callbackSet.clear();
    }

    /**
     * Calls function once for each callback the set yields, starting from the first, and returns
     * true if at least one call completed. With callbacks A, B and C registered, the loop calls A,
     * B and C, the fourth iterate returns null and rewinds, and the result is true. With none
     * registered, the first iterate returns null and the result is false. If a call throws, the
     * exception leaves this method with no return value, after the finally block has put the
     * cursor back.
     */
    protected boolean dispatchData(CallbackFunction<T> function) {
        T next = null;
        // Set only after callFunction returns, so a walk whose first callback throws never counts
        // as dispatched, even though that callback was reached.
        boolean dataDispatched = false;

        // Each dispatch starts from the first callback, and the cursor of a dispatch it runs
        // inside, or of one that a throwing callback left, is put back when it ends.
        int outerPosition = callbackSet.getPosition();
        // Rewinding here means a dispatch started from inside a callback still reaches every
        // callback, including those before the one running. For example, if B, reached second in
        // an outer walk over A, B and C, starts another dispatch, the inner walk calls A, B and C.
        // The restore below then lets the outer walk go on to C.
        callbackSet.resetPosition();
        // The cursor was read and rewound before this try, so the restore in finally always has a
        // saved value to put back, even if the first callback throws.
        try {
            // The loop stops at the first null from iterate. That is the end-of-set signal, but a
            // null returned by moveToNext would end the walk in the same way, and callbacks after
            // it would not be called.
            while ((next = iterate()) != null) {
                // Runs synchronously on the calling thread while the set's cursor sits just past
                // this callback. A nested dispatchData started from here saves and restores that
                // cursor around its own walk.
                function.callFunction(next);
                dataDispatched = true;
            }
        } finally {
            // Runs on normal exit and when a callback throws. Without it, a throw partway through
            // would leave the cursor mid-set, and an enclosing walk further up the stack would go
            // on from the wrong entry.
            callbackSet.setPosition(outerPosition);
        }

        return dataDispatched;
    }

    /**
     * Returns the next callback from the set's cursor, or null when none is left. Because it
     * rewinds on the call that finds the set exhausted, a walk that ends normally leaves the set
     * at its start. The explicit reset in dispatchData covers the cases where an enclosing walk or
     * a throwing callback left the cursor partway.
     */
    private T iterate() {
        T next;
        // hasNext is checked before each move, so moveToNext is called only while the set reports
        // another entry, and an empty set goes straight to the null branch.
        if (callbackSet.hasNext()) {
            next = callbackSet.moveToNext();
        }
        else {
            // Rewinding here, on the exhausting call, leaves the set at its first callback.
            next = null;
            callbackSet.resetPosition();
        }
        return next;
    }

    /**
     * Returns the Class read at construction from the subclass's type argument. T is erased at run
     * time, so this is the only run-time form of the callback type the controller holds. For a
     * subclass declared as extending DefaultController<MyCallback> it returns MyCallback.class,
     * and the value is fixed for the life of the object.
     */
    public Class<?> getCallbackClass() {
        return callbackClass;
    }

    /**
     * Matches action by exact string comparison, so a null action throws NullPointerException
     * before any case runs, and an unknown string reaches the empty default and is dropped. Each
     * case casts data to the type its action carries. A payload of another type throws
     * ClassCastException here, before the hook runs. A null payload passes the cast and reaches
     * the hook as null, except where the value is unboxed or not read.
     */
    @Override
    public void handleAction(String action, Serializable data) {
        switch (action) {
            case "com.melsaro.mobilepoker.gameservice.CONNECT_RESPONSE_ACTION":
                // The Integer payload is unboxed into handleConnectResponse's int parameter, so a
                // null payload throws NullPointerException at this call and the hook is never
                // reached.
                handleConnectResponse((Integer) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.REINSTALL_ACTION":
                handleReinstall((ReinstallData)data);
                break;
            case "com.melsaro.mobilepoker.gameservice.REVAL_CARD_ACTION":
                handleRevealCard((RevealCardData)data);
                break;
            case "com.melsaro.mobilepoker.gameservice.INFO_TABLE_ACTION":
                handleInfoTable((InfoTableData)data);
                break;
            case "com.melsaro.mobilepoker.gameservice.TABLE_OPEN_ACTION":
                // One TableSummariesData arrives here, while the four list actions further down
                // deliver an ArrayList of them to handleTableSummaries. The two forms go to
                // different hooks.
                handleTableOpen((TableSummariesData<?>)data);
            break;
            case "com.melsaro.mobilepoker.gameservice.TIP_CHANGE_ACTION":
                // TIP_CHANGE_ACTION and TIP_UPGRADE_ACTION both carry TipResponseData. Only the
                // hook chosen here tells a subclass which of the two arrived.
                handleTipChange((TipResponseData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.TOURNAMENT_OPEN_ACTION":
                // TOURNAMENT_OPEN_ACTION and TOURNAMENT_SUMMARY_UPDATED_ACTION share the
                // TournamentSummaries payload but reach separate hooks, so each can be overridden
                // on its own.
                handleTournamentOpen((TournamentSummaries)data);
                break;
            case "com.melsaro.mobilepoker.gameservice.TOURNAMENT_SUMMARY_UPDATED_ACTION":
                handleTournamentSummaryUpdated((TournamentSummaries) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.LIVE_LOBBY_TOURNAMENT_ACTION":
                // The three live-lobby actions each carry their own payload type (tournament,
                // ring, selected), so a payload mixed up between them fails its cast here.
                handleLiveLobbyTournament((LiveLobbyTournamentData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.LIVE_LOBBY_RING_ACTION":
                handleLiveLobbyRing((LiveLobbyRingData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.LIVE_LOBBY_SELECTED_ACTION":
                handleLiveLobbySelected((LiveLobbySelectedData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.GAME_START_ACTION":
                handleGameStart((GameStartData) data);
                break;
            // Four list kinds share one hook, and the action string is not passed on.
            // handleTableSummaries therefore cannot tell from its arguments which kind of list
            // arrived and must work it out from the entries. The cast checks only that the payload
            // is an ArrayList. The element type is erased, so a list holding other objects passes
            // here and fails only where an element is read as TableSummariesData.
            case "com.melsaro.mobilepoker.gameservice.sitngoaction":
            case "com.melsaro.mobilepoker.gameservice.spinngoaction":
            case "com.melsaro.mobilepoker.gameservice.tourneyaction":
            case "com.melsaro.mobilepoker.gameservice.ringtablesaction":
                handleTableSummaries((ArrayList<TableSummariesData<?>>)data);
            break;
            case "com.melsaro.mobilepoker.gameservice.PLAYER_WAITING_ACTION":
                handlePlayerWaitingData((PlayerWaitingData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.PLAYER_STATUS_ACTION":
                handlePlayerStatus((PlayerStatusData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.GAME_END_ACTION":
                handleGameEnd((GameEndData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.SEND_CARD_HIDDEN_ACTION":
                handleSendCardHidden((SendCardHiddenData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.ASK_PLAYER_REBUY_ACTION":
                handleAskPlayerReBuy((AskPlayerRebuyData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.ASK_PLAYER_RE_ENTRY_ACTION":
                handleAskPlayerReEntry((AskPlayerReEntryData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.ASK_PLAYER_ADD_ON_ACTION":
                handleAskPlayerAddOn((AskPlayerAddOnData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.RUNNING_TWICE_ACTION":
                // RUNNING_TWICE_ACTION delivers RunningTwiceData to handleRunTwice.
                // PLAYER_SET_RUN_IT_TWICE_ACTION further down is a separate action with its own
                // payload type and hook.
                handleRunTwice((RunningTwiceData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.POT_RESULT_ACTION":
                handlePotResultResponse((PotData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.UPLOAD_AVATAR_ACTION":
                handleAvatarUpload((AvatarUploadData) data);
                break;
            // The three ways a hand can be won share WinnerData, so the hook chosen here is the
            // only record a subclass gets of which way it was won.
            case "com.melsaro.mobilepoker.gameservice.WINNER_BY_STRONGEST_HAND_ACTION":
                handleWinnerByStrongestHand((WinnerData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.WINNER_BY_SPLIT_ACTION":
                handleWinnerBySplit((WinnerData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.WINNER_BY_FOLD_ACTION":
                handleWinnerByFold((WinnerData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.COMMUNITY_CARDS_ACTION":
                handleCommunityCards((CommunityCardsData) data);
            break;
            // Ten bid kinds, check through rock, and the fold below all carry PlayerBidActionData
            // and differ only in which hook receives it. A subclass that needs to react to every
            // bid has to override each of these hooks.
            case "com.melsaro.mobilepoker.gameservice.BID_CHECK_ACTION":
                handleBidCheck((PlayerBidActionData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.BID_CALL_ACTION":
                handleBidCall((PlayerBidActionData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.BID_RAISE_ACTION":
                handleBidRaise((PlayerBidActionData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.BID_ANTE_ACTION":
                handleBidAnte((PlayerBidActionData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.BID_BIG_BLIND_ACTION":
                handleBidBigBlind((PlayerBidActionData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.BID_STRADDLE_ACTION":
                handleBidStraddle((PlayerBidActionData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.BID_SMALL_BLIND_ACTION":
                handleBidSmallBlind((PlayerBidActionData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.BID_BET_ACTION":
                handleBidBet((PlayerBidActionData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.BID_ALL_IN_ACTION":
                handleBidAllIn((PlayerBidActionData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.BID_ROCK_ACTION":
                handleBidRock((PlayerBidActionData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.FOLD_ACTION":
                // Goes to the handleFold(PlayerBidActionData) overload. The LOCAL_FOLD_ACTION in
                // handleLocalAction calls the no-argument handleFold instead, and overriding one
                // overload leaves the other as an empty default.
                handleFold((PlayerBidActionData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.TIME_BANK_STATUS_ACTION":
                // The status and in-use notices share TimeBankStatusData but go to separate hooks.
                // An override of handleTimeBankStatus alone does not see the in-use notices.
                handleTimeBankStatus((TimeBankStatusData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.TIME_BANK_USING_ACTION":
                handleTimeBankUsing((TimeBankStatusData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.PLAYER_TAKE_SEAT_ACTION":
                handlePlayerTakeSeat((PlayerTakeSeatData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.PLAYER_TURN_CHANGE_ACTION":
                handlePlayerTurnChange((PlayerTurnChangeData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.ASK_QUESTION_ACTION":
                handleAskQuestion((AskQuestionData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.PLAYER_LEAVE_ACTION":
                handlePlayerLeave((PlayerLeaveData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.PLAYER_PRIVATE_DATA_ACTION":
                handlePlayerPrivateData((PlayerPrivateData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.GAME_STATUS_CHANGED_ACTION":
                handleGameStatusChanged((GameStatusChangedData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.HAND_START_ACTION":
                handleHandStart((HandStartData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.DEALER_ACTION":
                handleDealer((DealerData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.ASK_SHOW_CARD_ACTION":
                handleAskShowCard((AskShowCardData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.END_OF_HAND_ACTION":
                handleEndOfHand((EndOfHandData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.GIFTS_ACTION":
                // Like every list payload here, only the ArrayList class is checked at run time. A
                // wrong element type surfaces later, as ClassCastException where an element is
                // read inside the hook.
                handleGiftsData((ArrayList<GiftData>) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.GIFT_UNLOCKED_ACTION":
                handleGiftUnlocked((GiftUnlockedData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.ERROR_ACTION":
                handleError((ErrorData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.SETTINGS_ACTION":
                handleSettings((SettingsData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.TABLE_INFO_ACTION":
                handleTableInfo((TableInformationData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.BLIND_INFORMATION":
                // The cast requires exactly an ArrayList or one of its subclasses. A payload that
                // is some other List implementation, even holding BlindData, throws
                // ClassCastException at this line.
                handleBlindInformation((ArrayList<BlindData>)data);
                break;
            case "com.melsaro.mobilepoker.gameservice.TRANSACTIONS_HISTORY":
                handleTransactionHistory((ArrayList<TransactionsHistoryData>) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.INFO_CURRENCY_ACTION":
                handleInfoCurrency((InfoCurrencyData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.CURRENCIES_INFO_ACTION":
                handleCurrenciesInfo((ArrayList<CurrencyData>) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.INFO_PLAYER_ACTION":
                handleInfoPlayer((InfoPlayerData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.SKIP_NEXT_HAND_ACTION":
                handleSkipNextHand((SkipNextHandData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.MUTE_PLAYER_ACTION":
                // Mute and unmute responses share MuteUnmutePlayerResponseData. The action string
                // alone decides which of the two hooks sees it.
                handleMutePlayerResponse((MuteUnmutePlayerResponseData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.UNMUTE_PLAYER_ACTION":
                handleUnmutePlayerResponse((MuteUnmutePlayerResponseData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.CASINOS_INFO_ACTION":
                handleCasinosInfoData((ArrayList<CasinoInfoData>) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.chat":
                handleChat((ChatData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.SPLIT_POT_ACTION":
                // SPLIT_POT_ACTION and MOVE_TO_POT_ACTION both carry MoveToPotData, so the
                // difference between them reaches a subclass only through which hook is called.
                handleSplitPot((MoveToPotData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.MOVE_TO_POT_ACTION":
                handleMoveToPotMoney((MoveToPotData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.ACCOUNT_SET_REFERRAL_ACTION":
                handleSetAccountReferral((AccountSetReferralData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.TOURNAMENT_INFORMATION":
                handleTournamentInformationData((TournamentInformationData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.RAF_BONUSES_ACTION":
                handleRAFBonusesData((ArrayList<RAFBonusData>) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.SKIN_SETTINGS":
                // The flag passed is true for the SKIN_SETTINGS action and false for
                // SKIN_SETTINGS_SERVER. The payload type is the same for both, so any override
                // that reads fromServer depends on this mapping.
                handleSkinSettings((SkinSettingsData) data, true);
            break;
            case "com.melsaro.mobilepoker.gameservice.SKIN_SETTINGS_SERVER":
                handleSkinSettings((SkinSettingsData) data, false);
            break;
            case "com.melsaro.mobilepoker.gameservice.SKIN_COLORS":
                handleSkinColors((SkinColorsData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.INFO_TOURNAMENT_ACTION":
                handleInfoTournament((InfoTournamentData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.playersonline":
                handlePlayerOnline((StatsPlayerOnlineData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.memberprofile":
                handleMemberProfile((MemberProfileMessageData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.MEMBER_PROFILE_PREFERENCES_ACTION":
                handleMemberPreferences((MemberProfilePreferencesMessageData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.REQUEST_WITHDRAWAL_RESPONSE_ACTION":
                handleRequestWithdrawalResponse((RequestWithdrawalResponseData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.BUY_TICKET_RESPONSE_ACTION":
                handleBuyTicket((BuyTicketData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.BUY_CURRENCY_PACKAGE_RESPONSE_ACTION":
                handleBuyCurrencyPackage((BuyCurrencyPackageData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.PLAYER_BUY_CHIPS_ACTION":
                handlePlayerBuyChipsHand((PlayerBuyChipsData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.PRIVATE_TABLE_PASSWORD_ACTION":
                handlePrivateTablePasswordResponse((PrivateTablePasswordData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.DEPOSIT_INITIATE_RESPONSE_ACTION":
                handleDepositResponse((DepositInitiateResponseData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.TICKETS_ACTION":
                // TICKETS_ACTION and TICKETS_RESPONSE_ACTION both deliver an ArrayList of Ticket,
                // to handleTicketsResponse and handleGetShopTicketsResponse respectively.
                handleTicketsResponse((ArrayList<Ticket>) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.TICKETS_RESPONSE_ACTION":
                handleGetShopTicketsResponse((ArrayList<Ticket>) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.DEPOSIT_GATEWAYS":
                // Deposit gateways arrive here and withdraw gateways under WITHDRAW_GATEWAYS
                // further down. Both are lists of PaymentGatewayData, kept apart only by their
                // hooks.
                handleDepositGateways((ArrayList<PaymentGatewayData>) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.ANTI_BOT_QUESTIONS_ACTION":
                handleAntiBotQuestion((AntiBotQuestionData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.APP_UPDATE":
                handleAppUpdate((AppUpdateData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.SUBMIT_GOV_ID_ACTION":
                handleSubmitGovId((GovIdData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.MESSAGE_INFO_ACTION":
                handleMessageInfoResponse((MessageInfoData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.CURRENCY_PACKAGES_RESPONSE_ACTION":
                handleCurrencyPackages((ArrayList<CurrencyPackage>) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.TRANSFER_MONEY_ACTION":
                handleTransferMoneyResponse((TransferMoneyData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.RETURN_BACK_MONEY_ACTION":
                handleReturnBackMoney((ReturnBackMoneyData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.JACKPOTS_INFO_ACTION":
                // JACKPOTS_INFO_ACTION and JACKPOTS_UPDATE_INFO_ACTION carry the same list type
                // into two hooks. A subclass that handles only one of them ignores the other.
                handleJackpotsInfo((ArrayList<JackpotInfo>) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.PLAYER_ALIGNMENT_ACTION":
                handlePlayerAlignment((PlayerAlignmentData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.EMOTICONS_INFO_ACTION":
                handleEmoticonsInfo((ArrayList<EmoticonInfoData>) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.MIX_TABLE_VARIANT_UPDATE_ACTION":
                handleMixTableVariantUpdate((MixVariantTableData)data);
                break;
            case "com.melsaro.mobilepoker.gameservice.GAME_PAUSE_ACTION":
                handleGamePause((GamePauseData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.STARTED_RABBIT_HUNTING_ACTION":
                handleStartedRabbitHunting((StartedRabbitHuntingData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.MUTED_PLAYERS_ACTION":
                handleMutedPlayersData((MutedPlayersData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.POT_DONATION_ACTION":
                handlePotDonation((PotDonationData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.HAND_STRENGTH_DATA_ACTION":
                // HAND_STRENGTH_DATA_ACTION and SECOND_HAND_STRENGTH_DATA_ACTION both carry
                // HandStrengthData and reach two separate hooks.
                handleHandStrengthData((HandStrengthData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.CASINO_AUTH_TOKEN_ACTION":
                handleCasinoAuthToken((CasinoData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.APP_READY_TO_USE_ACTION":
                // The payload is not read for this action, so any value, including null or one of
                // the wrong type, is accepted without a cast.
                handleAppReadyToUse();
            break;
            case "com.melsaro.mobilepoker.gameservice.JACKPOT_WON_ACTION":
                handleJackpotWon((JackpotWonData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.TOURNAMENT_END_RESULT_ACTION":
                handleTournamentEndResult((TournamentEndResultData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.THEMES":
                handleThemes((ArrayList<PokerTheme>)data);
                break;
            case "com.melsaro.mobilepoker.gameservice.MUTED_PLAYER_JOINS_ACTION":
                handleMutedPlayerJoinsData((MutedPlayerJoinsData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.HAND_HISTORY_ACTION":
                handleHandHistoryData((HandHistoryData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.HAND_REPLAY_DATA_ACTION":
                // HandReplayData goes to handleHandReplayData, which is declared among the
                // local-action hooks but is reached only from this case.
                handleHandReplayData((HandReplayData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.EMOTIKEN_BUY_PACKAGE_ACTION":
                handleEmotikenBuyPackage((EmotikenBuyPackageData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.PLAYER_BALANCE_ACTION":
                handlePlayerBalance((PlayerBalanceData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.PLAYER_SET_RUN_IT_TWICE_ACTION":
                handleSetRunItTwice((PlayerSetRunItTwiceData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.EMOTICON_PACKAGES_ACTION":
                handleEmotikenPackages((ArrayList<EmotikenPackageData>) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.SEREVER_CONFIG_DATA_ACTION":
                handleServerConfigData((ServerConfigData)data);
            break;
            case "com.melsaro.mobilepoker.gameservice.SECOND_HAND_STRENGTH_DATA_ACTION":
                handleSecondHandStrengthData((HandStrengthData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.DEALER_TIP_STATUS_ACTION":
                handleDealerTipStatus((DealerTipStatusData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.TOURNAMENT_CANCELED_ACTION":
                handleTournamentCanceled((TournamentCanceledData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.REPLACE_CARDS_PERIOD_OVER_ACTION":
                handleReplaceCardsOver((ReplaceCardsOverData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.GOOGLE_PAY_VERIFIED":
                handlePaymentVerified((VerifyPurchaseResponse) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.VERSION_LOGS":
                handleVersionLogs((ArrayList<VersionLog>) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.BOUNTY_RING_AWARD":
                // Award and collect share BountyRingData. Which hook runs is the only sign of
                // which event arrived.
                handleBountyRingAward((BountyRingData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.BOUNTY_RING_COLLECT":
                handleBountyRingCollect((BountyRingData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.PLAYER_LEVEL_STATUS_ACTION":
                handlePlayerLevelStatus((PlayerLevelStatusData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.SELF_EXCLUDE":
                handleSelfExclude((SelfExcludeData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.ROCK_PLAYER_ACTION":
                handleRockPlayer((RockPlayerData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.EXTERNAL_ALIGNMENT_ACTION":
                handleExternalAlignment((ExternalAlignmentData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.RABBIT_HUNTING_ACTION":
                handleRabbitHunting((RabbitHuntingData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.MIX_TABLE_DETAILS_ACTION":
                handleMixTableDetails((MixTableDetailsData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.MTT_TABLE_ASSIGNED":
                handleMTTTableAssignedData((MTTTableAssignedData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.TIP_UPGRADE_ACTION":
                handleTipUpgrade((TipResponseData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.PLAYER_CARD_REPLACE_TURN_CHANGE_ACTION":
                handlePlayerCardReplaceTurnChange((PlayerReplaceCardsTurnChangeData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.CARD_DISCARD_ACTION":
                handleCardDiscard((CardDiscardData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.WITHDRAW_GATEWAYS":
                handleWithdrawGateways((ArrayList<PaymentGatewayData>) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.SPIN_N_GO_MULTIPLIER":
                handleSpinNGoMultiplier((SpinNGoMultiplierData)data);
            break;
            case "com.melsaro.mobilepoker.gameservice.BLIND_LEVEL_ACTION":
                handleBlindLevel((BlindLevelData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.EMOTICON_COUNT_ACTION":
                handleEmoticonCountData((EmoticonCountData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.EMOTICON_UNLOCKED_ACTION":
                handleEmoticonUnlocked((EmoticonUnlockData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.JACKPOTS_UPDATE_INFO_ACTION":
                handleJackpotsUpdateInfo((ArrayList<JackpotInfo>) data);
            break;
            // Action strings with no matching case land here and are ignored without error, so a
            // string that differs in any character does nothing.
            default:
        }
    }

    /**
     * Hooks from here on are empty by default. handleAction calls them with the cast payload, and
     * a subclass overrides those it needs; an override can pass the data to its callbacks through
     * dispatchData.
     */
    protected void handleAskPlayerAddOn(AskPlayerAddOnData data) { }

    protected void handleAskPlayerReEntry(AskPlayerReEntryData data) { }

    protected void handleAskPlayerReBuy(AskPlayerRebuyData data) { }

    /**
     * Takes a primitive int, which is why the Integer payload is unboxed before this hook is
     * called and can never be null here.
     */
    protected void handleConnectResponse(int code) { }

    protected void handleReinstall(ReinstallData data) { }

    protected void handleRevealCard(RevealCardData data) { }

    protected void handleInfoTable(InfoTableData data) { }

    /**
     * Receives a single summary, unlike handleTableSummaries below, which receives the whole list
     * for any of four list actions.
     */
    protected void handleTableOpen(TableSummariesData<?> data) { }

    protected void handleTipChange(TipResponseData data) { }

    protected void handleTournamentOpen(TournamentSummaries data) { }

    protected void handleTournamentSummaryUpdated(TournamentSummaries data) { }

    protected void handleLiveLobbyTournament(LiveLobbyTournamentData data) { }

    protected void handleLiveLobbyRing(LiveLobbyRingData data) { }

    protected void handleLiveLobbySelected(LiveLobbySelectedData data) { }

    protected void handleGameStart(GameStartData data) { }

    /**
     * Shared by the sitngo, spinngo, tourney and ringtables actions, with no argument saying which
     * one was matched.
     */
    protected void handleTableSummaries(ArrayList<TableSummariesData<?>> data) { }

    protected void handleGameEnd(GameEndData data) { }

    protected void handlePlayerWaitingData(PlayerWaitingData data) { }

    protected void handlePlayerStatus(PlayerStatusData data) { }

    protected void handleSendCardHidden(SendCardHiddenData data) { }

    protected void handleRunTwice(RunningTwiceData data) { }

    protected void handlePotResultResponse(PotData data) { }

    protected void handleAvatarUpload(AvatarUploadData data) { }

    protected void handleWinnerByStrongestHand(WinnerData data) { }

    protected void handleWinnerBySplit(WinnerData data) { }

    /**
     * All three winner hooks take WinnerData. Overriding one does not affect the other two.
     */
    protected void handleWinnerByFold(WinnerData data) { }

    protected void handleCommunityCards(CommunityCardsData data) { }

    protected void handleBidCheck(PlayerBidActionData data) { }

    protected void handleBidCall(PlayerBidActionData data) { }

    protected void handleBidRaise(PlayerBidActionData data) { }

    protected void handleBidAnte(PlayerBidActionData data) { }

    protected void handleBidBigBlind(PlayerBidActionData data) { }

    protected void handleBidStraddle(PlayerBidActionData data) { }

    protected void handleBidSmallBlind(PlayerBidActionData data) { }

    protected void handleBidBet(PlayerBidActionData data) { }

    protected void handleBidAllIn(PlayerBidActionData data) { }

    protected void handleBidRock(PlayerBidActionData data) { }

    /**
     * Server-side overload. The local fold action calls the no-argument handleFold further down,
     * so overriding this one does not catch that action.
     */
    protected void handleFold(PlayerBidActionData data) { }

    protected void handleTimeBankStatus(TimeBankStatusData data) { }

    /**
     * Receives the same TimeBankStatusData type as handleTimeBankStatus, but only for
     * TIME_BANK_USING_ACTION.
     */
    protected void handleTimeBankUsing(TimeBankStatusData data) { }

    protected void handlePlayerTakeSeat(PlayerTakeSeatData data) { }

    protected void handlePlayerTurnChange(PlayerTurnChangeData data) { }

    protected void handleAskQuestion(AskQuestionData data) { }

    protected void handlePlayerLeave(PlayerLeaveData data) { }

    protected void handlePlayerPrivateData(PlayerPrivateData data) { }

    protected void handleGameStatusChanged(GameStatusChangedData data) { }

    protected void handleHandStart(HandStartData data) { }

    protected void handleDealer(DealerData data) { }

    protected void handleAskShowCard(AskShowCardData data) { }

    protected void handleEndOfHand(EndOfHandData data) { }

    protected void handleGiftsData(ArrayList<GiftData> data) { }

    protected void handleGiftUnlocked(GiftUnlockedData data) { }

    protected void handleSkipNextHand(SkipNextHandData data) { }

    protected void handleMutePlayerResponse(MuteUnmutePlayerResponseData data) { }

    protected void handleUnmutePlayerResponse(MuteUnmutePlayerResponseData data) { }

    protected void handleError(ErrorData data) { }

    protected void handleTableInfo(TableInformationData data) { }

    protected void handleSettings(SettingsData data) { }

    protected void handleBlindInformation(ArrayList<BlindData> data) { }

    protected void handleTransactionHistory(ArrayList<TransactionsHistoryData> data) { }

    protected void handleInfoPlayer(InfoPlayerData data) { }

    protected void handleInfoCurrency(InfoCurrencyData data) { }

    protected void handleCurrenciesInfo(ArrayList<CurrencyData> data) { }

    protected void handleCasinosInfoData(ArrayList<CasinoInfoData> data) { }

    protected void handleChat(ChatData data) { }

    protected void handleSplitPot(MoveToPotData data) { }

    protected void handleMoveToPotMoney(MoveToPotData data) { }

    protected void handleSetAccountReferral(AccountSetReferralData data) { }

    protected void handleTournamentInformationData(TournamentInformationData data) { }

    protected void handleRAFBonusesData(ArrayList<RAFBonusData> data) { }

    /**
     * fromServer is true only for the SKIN_SETTINGS action and false for SKIN_SETTINGS_SERVER, as
     * set by the two cases in handleAction.
     */
    protected void handleSkinSettings(SkinSettingsData data, boolean fromServer) { }

    protected void handleSkinColors(SkinColorsData data) { }

    protected void handleInfoTournament(InfoTournamentData data) { }

    protected void handleCurrencyPackages(ArrayList<CurrencyPackage> data) { }

    protected void handlePlayerOnline(StatsPlayerOnlineData data) { }

    protected void handleMemberProfile(MemberProfileMessageData data) { }

    protected void handleMemberPreferences(MemberProfilePreferencesMessageData data) { }

    protected void handleRequestWithdrawalResponse(RequestWithdrawalResponseData data) { }

    protected void handleBuyCurrencyPackage(BuyCurrencyPackageData data) { }

    protected void handleBuyTicket(BuyTicketData data) { }

    protected void handlePlayerBuyChipsHand(PlayerBuyChipsData data) { }

    protected void handlePrivateTablePasswordResponse(PrivateTablePasswordData data) { }

    protected void handleDepositResponse(DepositInitiateResponseData data) { }

    protected void handleTicketsResponse(ArrayList<Ticket> data) { }

    /**
     * Shares its ArrayList<Ticket> type with handleTicketsResponse above. Only the action decides
     * which of the two is called.
     */
    protected void handleGetShopTicketsResponse(ArrayList<Ticket> data) { }

    protected void handleDepositGateways(ArrayList<PaymentGatewayData> data) { }

    protected void handleAntiBotQuestion(AntiBotQuestionData data) { }

    protected void handleAppUpdate(AppUpdateData data) { }

    protected void handleSubmitGovId(GovIdData data) { }

    protected void handleMessageInfoResponse(MessageInfoData data) { }

    protected void handleTransferMoneyResponse(TransferMoneyData data) { }

    protected void handleReturnBackMoney(ReturnBackMoneyData data) { }

    protected void handleJackpotsInfo(ArrayList<JackpotInfo> data) { }

    protected void handleJackpotsUpdateInfo(ArrayList<JackpotInfo> data) { }

    protected void handlePlayerAlignment(PlayerAlignmentData data) { }

    protected void handleEmoticonsInfo(ArrayList<EmoticonInfoData> data) { }

    protected void handleMixTableVariantUpdate(MixVariantTableData data) { }

    protected void handleGamePause(GamePauseData data) { }

    protected void handleStartedRabbitHunting(StartedRabbitHuntingData data) { }

    protected void handleMutedPlayersData(MutedPlayersData data) { }

    protected void handlePotDonation(PotDonationData data) { }

    protected void handleHandStrengthData(HandStrengthData data) { }

    protected void handleCasinoAuthToken(CasinoData data) { }

    /**
     * Takes no argument because the APP_READY_TO_USE_ACTION payload is never read.
     */
    protected void handleAppReadyToUse() { }

    protected void handleJackpotWon(JackpotWonData data) { }

    protected void handleTournamentEndResult(TournamentEndResultData data) { }

    protected void handleThemes(ArrayList<PokerTheme> themes) { }

    protected void handleMutedPlayerJoinsData(MutedPlayerJoinsData data) { }

    protected void handleHandHistoryData(HandHistoryData data) { }

    protected void handleEmotikenBuyPackage(EmotikenBuyPackageData data) { }

    protected void handlePlayerBalance(PlayerBalanceData data) { }

    protected void handleSetRunItTwice(PlayerSetRunItTwiceData data) { }

    protected void handleEmotikenPackages(ArrayList<EmotikenPackageData> data) { }

    protected void handleServerConfigData(ServerConfigData data) { }

    /**
     * Called only for SECOND_HAND_STRENGTH_DATA_ACTION. The first hand-strength action goes to
     * handleHandStrengthData.
     */
    protected void handleSecondHandStrengthData(HandStrengthData data) { }

    protected void handleDealerTipStatus(DealerTipStatusData data) { }

    protected void handleTournamentCanceled(TournamentCanceledData data) { }

    protected void handleReplaceCardsOver(ReplaceCardsOverData data) { }

    protected void handlePaymentVerified(VerifyPurchaseResponse data) { }

    protected void handleVersionLogs(ArrayList<VersionLog> data) { }

    protected void handleBountyRingAward(BountyRingData data) { }

    protected void handleBountyRingCollect(BountyRingData data) { }

    protected void handlePlayerLevelStatus(PlayerLevelStatusData data) { }

    protected void handleSelfExclude(SelfExcludeData data) { }

    protected void handleRockPlayer(RockPlayerData data) { }

    protected void handleExternalAlignment(ExternalAlignmentData data) { }

    protected void handleRabbitHunting(RabbitHuntingData data) { }

    protected void handleMixTableDetails(MixTableDetailsData data) { }

    protected void handleMTTTableAssignedData(MTTTableAssignedData data) { }

    /**
     * Reached from TIP_UPGRADE_ACTION with the same TipResponseData type that handleTipChange
     * receives.
     */
    protected void handleTipUpgrade(TipResponseData data) { }

    protected void handlePlayerCardReplaceTurnChange(PlayerReplaceCardsTurnChangeData data) { }

    protected void handleCardDiscard(CardDiscardData data) { }

    protected void handleWithdrawGateways(ArrayList<PaymentGatewayData> data) { }

    protected void handleSpinNGoMultiplier(SpinNGoMultiplierData data) { }

    protected void handleBlindLevel(BlindLevelData data) { }

    protected void handleEmoticonCountData(EmoticonCountData data) { }

    protected void handleEmoticonUnlocked(EmoticonUnlockData data) { }

    /**
     * Declared among the server hooks, but called only from handleLocalAction for
     * LOCAL_CARD_SORT_ACTION.
     */
    protected void handleLocalCardSort(LocalCardSortData data) { }

    /**
     * Also called only from handleLocalAction, for LOCAL_NOTIFICATION_PLAYER_TURN.
     */
    protected void handleNotificationPlayerTurn(LocalNotificationPlayerTurnChangeData data) { }

    /**
     * Applies the same rules as handleAction to the LOCAL_ action strings. The match is exact, a
     * payload of the wrong type throws ClassCastException before its hook, a null action throws
     * NullPointerException, and unknown strings fall into the empty default. Several of these
     * actions call no-argument hooks, and their payload is never read.
     */
    @Override
    public void handleLocalAction(String action, Serializable data) {
        switch (action) {
            case "com.melsaro.mobilepoker.gameservice.LOCAL_FETCH_TABLES_ACTION":
                handleFetchTables((LocalFetchTablesData) data);
        		break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_JOIN_PLAY_NOW_TABLE_ACTION":
                // No data is passed on for this action, so the hook cannot receive any payload.
                handleJoinPlayNowTable();
        		break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_TOURNAMENT_OPEN_TABLE_ACTION":
                handleTournamentTableOpen((LocalOpenTournamentTableData) data);
        		break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_SWITCH_TABLE_ACTION":
                // The table id is unwrapped before the call, so a null payload throws
                // NullPointerException here. The hook only ever sees the int, never the
                // LocalSwitchTableData.
                handleSwitchTable(((LocalSwitchTableData)data).getTableId());
        		break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_SHOW_EMPTY_SEATS_ACTION":
                handleShowEmptySeats((LocalShowEmptySeatsData)data);
            break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_SET_TABLE_PASSWORD_ACTION":
                handleSetPassword((LocalSetPasswordData)data);
            break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_SHOW_MACK_COMMANDS_ACTION":
                // The payload is not read for LOCAL_SHOW_MACK_COMMANDS_ACTION. Only the action
                // string triggers the hook.
                handleShowMackCommands();
            break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_SHOW_NOTE_FOR_PLAYER_ACTION":
                handleShowNoteForPlayer((LocalShowNoteForPlayerData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_SELECT_CARD_ACTION":
                handleSelectCard((LocalCardSelectedData)data);
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_DISCARD_COUNT_ACTION":
                handleDiscardCount((LocalDiscardCardCountData)data);
            break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_PLAY_NOW_FILTERS_UPDATE_ACTION":
                handlePlayNowFilterUpdate((LocalPlayNowFiltersUpdateData)data);
            break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_LARGE_CARDS_GESTURE_ACTION":
                handleLargeCardsGesture((LocalLargeCardsGestureData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_PLAYER_SHOW_FOLDED_CARDS":
                handlePlayerShowFoldedCards((LocalPlayerShowFoldedCardsData)data);
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_DISCARD_CARDS_ACTION":
                handleDiscardCards((LocalDiscardCardsData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_TABLE_SWIPE_ACTION":
                handleTableSwiped((LocalTableSwipedData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_JOIN_TABLE_ACTION":
                handleJoinTable((LocalJoinTableData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_USER_INTERACTION_ON_ANY_SCREEN_ACTION":
                handleUserInteraction();
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_BUY_CURRENCY_PACKAGE_ACTION":
                handleLocalBuyCurrencyPackage((LocalBuyCurrencyPackageData)data);
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_BUY_TICKET_ACTION":
                // The local buy request goes to handleLocalBuyTicket with LocalBuyTicketData. The
                // server's BUY_TICKET_RESPONSE_ACTION goes to handleBuyTicket with BuyTicketData,
                // so the two flows are overridden separately.
                handleLocalBuyTicket((LocalBuyTicketData)data);
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_OPEN_TABLE_DETAILS_ACTION":
                handleOpenTableDetailsLocal((LocalOpenTableDetailsData)data);
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_FOLD_ACTION":
                // The no-argument overload is called, unlike the server FOLD_ACTION, which passes
                // PlayerBidActionData to the other handleFold.
                handleFold();
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_USER_JOINED_LEFT_CLUB_ACTION":
                handleUserInClub((LocalUserIsInClubData)data);
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_LEAVE_TABLE_ACTION":
                handleLeaveTableLocal((LocalLeaveTableData)data);
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_CHECK_RAISE_ACTION":
                handleCheckRaise((LocalCheckRaiseData)data);
            break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_HAND_REPLAY_STOP_ACTION":
                // The three replay controls, stop, play-pause and skip-next, carry no payload and
                // each reach their own no-argument hook.
                handleHandReplayStop();
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_HAND_REPLAY_PLAY_PAUSE_ACTION":
                handleHandReplayPlayPause();
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_HAND_REPLAY_SKIP_NEXT_ACTION":
                handleHandReplaySkipNext();
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_LOGOUT_ACTION":
                handleLogout();
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_OPEN_BUY_CHIPS_DIALOG_ACTION":
                handleOpenBuyChipsDialog((LocalOpenBuyChipsDialogData)data);
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_BBS_RING_ACTION":
                // The ring and tournament BBs status actions (this one and
                // LOCAL_BBS_TOURNAMENT_ACTION) take no payload and reach separate hooks.
                handleLocalBBsRingStatus();
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_CHECK_IF_USER_IS_LOGGED_IN_ACTION":
                handleCheckIfUserIsLoggedIn();
            break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_USER_INTERACTION_PERFORM_ACTION":
                handleUserInteractionPerform((LocalUserInteractionPerformActionData)data);
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_BBS_TOURNAMENT_ACTION":
                handleLocalBBsTournamentStatus();
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_PLAYER_INFO_ACTION":
                handlePlayerInfo((LocalPlayerInfoData)data);
            break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_LOGIN_ACTION":
                handleLogin((LocalLoginData)data);
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_TRANSFER_ACTION":
                handleTransferMessage((LocalTransferData)data);
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_CURRENCY_CHANGE_ACTION":
                handleDefaultCurrencyChanged((LocalDefaultCurrencyData)data);
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_CUSTOMIZE_SKIN_ACTION":
                handleCustomizeSkin((LocalCustomizeSkinData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_GET_FILTER_ACTION":
                handleGetFilters((LocalGetFiltersData)data);
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_UPDATE_FILTER_ACTION":
                handleFilterUpdate((LocalUpdateFilterData)data);
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_SEND_EMOTICON_MESSAGE":
                handleSendEmoticonMessage((LocalEmoticonMessageData)data);
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_UPDATE_PLAYER_TIME_ACTION":
                handleUpdatePlayerTime((LocalUpdatePlayerTimeData)data);
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_SEND_CHAT_MESSAGE_ACTION":
                handleSendChatMessage((LocalChatMessageData)data);
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_KILL_APP_ACTION":
                // One action calls two hooks, application first and service second. If
                // handleKillApplication throws, handleKillService is not reached.
                handleKillApplication();
                handleKillService();
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_OPEN_RECENT_TABLE_ACTION":
                handleOpenRecentTableMessage((LocalOpenRecentTableData)data);
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_SHOP_SKU_DATA_ACTION":
                handleShopSkuData((LocalShopSkuData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_TABLE_SWIPE_STATUS_ACTION":
                handleTableSwipeStatus((LocalSwipeToMoveData)data);
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_MUTE_PLAYER_EMOTICONS_MESSAGE":
                // Local emoticon mute and unmute requests share LocalMuteUnmutePlayerEmoticonsData
                // and are separate from the server mute responses handled in handleAction.
                handleLocalMutePlayerEmoticons((LocalMuteUnmutePlayerEmoticonsData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_UNMUTE_PLAYER_EMOTICONS_MESSAGE":
                handleLocalUnmutePlayerEmoticons((LocalMuteUnmutePlayerEmoticonsData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_LOBBY_RESTART_ACTION":
                handleLobbyRestart();
            break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_CARD_SORT_ACTION":
                // Calls handleLocalCardSort, which is declared among the server hooks above rather
                // than with the other local hooks.
                handleLocalCardSort((LocalCardSortData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_SHOP_CURRENCY_CHANGE_ACTION":
                handleLocalShopCurrencyChange((LocalShopCurrencyChangeData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_UNLOCK_BUTTON_ACTION":
                handleUnlockButtonClicked();
            break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_CACHE_CUSTOMIZATION_ACTION":
                handleCacheCustomization();
            break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_NOTIFICATION_PLAYER_TURN":
                handleNotificationPlayerTurn((LocalNotificationPlayerTurnChangeData) data);
            break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_USER_INTERACTION_NAVIGATION_ACTION":
                handleUserInteractionNavigation((LocalUserInteractionNavigationData) data);
            break;
            default:
        }
    }

    /**
     * Called only for LOCAL_FOLD_ACTION. It is an overload of, not an override of, the handleFold
     * that takes PlayerBidActionData.
     */
    protected void handleFold() { }

    protected void handleUserInClub(LocalUserIsInClubData data) { }

    protected void handleHandReplayStop() { }

    protected void handleHandReplayPlayPause() { }

    protected void handleHandReplaySkipNext() { }

    protected void handleLogout() { }

    protected void handleOpenBuyChipsDialog(LocalOpenBuyChipsDialogData localOpenBuyChipsDialogData) { }

    protected void handleLocalBBsRingStatus() { }

    protected void handleLocalBBsTournamentStatus() { }

    protected void handleLocalBuyTicket(LocalBuyTicketData data) { }

    protected void handleUserInteractionPerform(LocalUserInteractionPerformActionData data) { }

    protected void handleCheckIfUserIsLoggedIn() { }

    protected void handleLogin(LocalLoginData data) { }

    protected void handleTransferMessage(LocalTransferData data) { }

    protected void handleDefaultCurrencyChanged(LocalDefaultCurrencyData data) { }

    protected void handleCustomizeSkin(LocalCustomizeSkinData data) { }

    protected void handlePlayerInfo(LocalPlayerInfoData data) { }

    protected void handleOpenRecentTableMessage(LocalOpenRecentTableData data) { }

    /**
     * Called first for LOCAL_KILL_APP_ACTION, before handleKillService, with no data passed.
     */
    protected void handleKillApplication() { }

    protected void handleCheckRaise(LocalCheckRaiseData data) { }

    protected void handleLeaveTableLocal(LocalLeaveTableData data) { }

    protected void handleOpenTableDetailsLocal(LocalOpenTableDetailsData data) { }

    protected void handleLocalBuyCurrencyPackage(LocalBuyCurrencyPackageData data) { }

    protected void handleLargeCardsGesture(LocalLargeCardsGestureData data) { }

    protected void handleDiscardCount(LocalDiscardCardCountData data) { }

    protected void handlePlayNowFilterUpdate(LocalPlayNowFiltersUpdateData data) { }

    protected void handleShowNoteForPlayer(LocalShowNoteForPlayerData data) { }

    /**
     * Reached with no data. The LOCAL_SHOW_MACK_COMMANDS_ACTION payload is never read.
     */
    protected void handleShowMackCommands() { }

    protected void handleSelectCard(LocalCardSelectedData data) { }

    protected void handleSetPassword(LocalSetPasswordData data) { }

    protected void handleGetFilters(LocalGetFiltersData data) { }

    protected void handleFilterUpdate(LocalUpdateFilterData data) { }

    protected void handleShowEmptySeats(LocalShowEmptySeatsData data) { }

    /**
     * Receives only the id taken from LocalSwitchTableData in handleLocalAction. It is an int, so
     * it is never null here.
     */
    protected void handleSwitchTable(int tableId) { }

    protected void handleTournamentTableOpen(LocalOpenTournamentTableData data) { }

    protected void handleJoinPlayNowTable() { }

    protected void handleFetchTables(LocalFetchTablesData data) { }

    protected void handleSendEmoticonMessage(LocalEmoticonMessageData data) { }

    protected void handleUpdatePlayerTime(LocalUpdatePlayerTimeData data) { }

    protected void handleSendChatMessage(LocalChatMessageData data) { }

    protected void handlePlayerShowFoldedCards(LocalPlayerShowFoldedCardsData data) { }

    protected void handleDiscardCards(LocalDiscardCardsData data) { }

    protected void handleTableSwiped(LocalTableSwipedData data) { }

    protected void handleUserInteractionNavigation(LocalUserInteractionNavigationData data) { }

    protected void handleUserInteraction() { }

    protected void handleJoinTable(LocalJoinTableData data) { }

    protected void handleShopSkuData(LocalShopSkuData data) { }

    /**
     * Declared here among the local hooks, but called from handleAction for
     * HAND_REPLAY_DATA_ACTION.
     */
    protected void handleHandReplayData(HandReplayData data) { }

    protected void handleTableSwipeStatus(LocalSwipeToMoveData data) { }

    protected void handleLocalMutePlayerEmoticons(LocalMuteUnmutePlayerEmoticonsData data) { }

    protected void handleLocalUnmutePlayerEmoticons(LocalMuteUnmutePlayerEmoticonsData data) { }

    protected void handleUnlockButtonClicked() { }

    protected void handleLocalShopCurrencyChange(LocalShopCurrencyChangeData data) { }

    protected void handleLobbyRestart() { }

    protected void handleCacheCustomization() { }

    /**
     * Called second for LOCAL_KILL_APP_ACTION, and only if handleKillApplication returned without
     * throwing.
     */
    protected void handleKillService() { }
}
