/*
 * Applies incoming server messages and local UI events to the shared PokerData model and sends
 * follow-up requests back out. Every handler overrides a DefaultController hook, looks up the
 * table, player, summary or currency the message names, and returns quietly when that lookup finds
 * nothing. Server-bound requests (login, table lists, bids, joins) go through messageHandler,
 * while UI navigation and currency switches go through localMessageHandler. Rock and triple-draw
 * messages are handed to two sub-controllers that mutate the same PokerData instance. Some flows
 * rely on state left by earlier messages: the member profile id is read by most seat and turn
 * handlers, and the pre-action stored on a table is read by the next turn change.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melsaro.mobilepoker.BuildConfig;
import com.melsaro.mobilepoker.communication.MessageHandler;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalCardSortData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalDefaultCurrencyData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalFetchTablesData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalLoginData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalOpenTableDetailsData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalOpenTournamentTableData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalPlayNowFiltersUpdateData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalSetPasswordData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUpdateFilterData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionNavigationData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserIsInClubData;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalDefaultCurrencyRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalLogoutRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalUserInteractionRequest;
import com.melsaro.mobilepoker.communication.messages.serverMessage.data.DealerTipStatusData;
import com.melsaro.mobilepoker.communication.messages.serverMessage.data.TipResponseData;
import com.melsaro.mobilepoker.communication.server.messages.data.AntiBotQuestionData;
import com.melsaro.mobilepoker.communication.server.messages.data.AppUpdateData;
import com.melsaro.mobilepoker.communication.server.messages.data.CasinoInfoData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyPackage;
import com.melsaro.mobilepoker.communication.server.messages.data.EmoticonInfoData;
import com.melsaro.mobilepoker.communication.server.messages.data.EmotikenPackageData;
import com.melsaro.mobilepoker.communication.server.messages.data.GiftData;
import com.melsaro.mobilepoker.communication.server.messages.data.HandReplayData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbyRingData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbySelectedData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbyTournamentData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfilePreferencesMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.MixTableDetailsData;
import com.melsaro.mobilepoker.communication.server.messages.data.MixVariantTableData;
import com.melsaro.mobilepoker.communication.server.messages.data.PaymentGatewayData;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerLevelStatusData;
import com.melsaro.mobilepoker.communication.server.messages.data.PokerTheme;
import com.melsaro.mobilepoker.communication.server.messages.data.PrivateTablePasswordData;
import com.melsaro.mobilepoker.communication.server.messages.data.RAFBonusData;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerConfigData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.SkinColorsData;
import com.melsaro.mobilepoker.communication.server.messages.data.SkinSettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentInformationData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.data.VersionLog;
import com.melsaro.mobilepoker.communication.server.messages.requests.BidRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.ChangePlayerStatusRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.GetTablesRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.JoinTableRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.LiveLobbyRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.LiveLobbySelectedRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.LoginRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.LogoutRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.MTTViewRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.TableDetailsRequest;
import com.melsaro.mobilepoker.communication.server.messages.response.JackpotInfo;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskPlayerRebuyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskShowCardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BlindLevelData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BountyRingData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BuyTicketData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardDiscardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CommunityCardsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.DealerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EmoticonCountData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EmoticonUnlockData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EmotikenBuyPackageData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EndOfHandData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ExternalAlignmentData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GamePauseData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GameStartData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GameStatusChangedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HandStartData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HandStrengthData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.InfoPlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.JackpotWonData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.MTTTableAssignedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.MoveToPotData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.MuteUnmutePlayerResponseData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.MutedPlayerJoinsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.MutedPlayersData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBidActionData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBuyChipsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerHandResultData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerLeaveData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerPrivateData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerReplaceCardsTurnChangeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerStatusData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTakeSeatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTurnChangeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerWaitingData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotDonationData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RabbitHuntingData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ReinstallData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ReplaceCardsOverData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ReturnBackMoneyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RevealCardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RockPlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SendCardHiddenData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SkipNextHandData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SpinNGoMultiplierData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.StartedRabbitHuntingData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.StatsPlayerOnlineData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TimeBankStatusData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.WinnerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.AccountType;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.PlayerStatus;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.notification.NotificationController;
import com.melsaro.mobilepoker.ui.lobby.JoinTablePasswordDialog;
import com.melsaro.mobilepoker.ui.lobby.filters.Filters;
import com.melsaro.mobilepoker.ui.lobby.playnow.PlayNowFilters;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.BuyIn;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.GameType;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.NumberOfPlayer;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.tables.TournamentDetailsTableData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.util.JsonUtil;
import com.melsaro.mobilepoker.util.TournamentUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Single place where parsed messages turn into model changes. DefaultController invokes the
 * matching handle method for each message, and this class keeps no state of its own beyond its
 * collaborators. Handlers run one message at a time and keep each table's TableData, its
 * TableInformation and the lobby summaries consistent with what the server last sent.
 */
public class PokerDataController extends DefaultController<Callback> {

    /**
     * Converts the time-bank balance, which arrives in seconds, into the milliseconds the player
     * timer expects.
     */
    private static final int MILLISECONDS_IN_SECOND = 1000;
    /**
     * SharedPreferences key for the id of the last chosen currency, so the choice survives
     * restarts. handleCurrenciesInfo reads it, and both currency handlers write it.
     */
    private static final String SAVED_CURRENCY_ID_KEY = "shared_preferences_currency_id_key";
    /**
     * Model shared with both sub-controllers and with whatever UI observes it. Every handler reads
     * or writes through this one instance.
     */
    private final PokerData pokerData;
    private final Context context;
    /**
     * Channel for requests to the server, such as login, table lists, bids, joins and
     * subscriptions.
     */
    private final MessageHandler messageHandler;
    /**
     * Takes over bid-rock, pot-donation and rock-player messages, working on the same pokerData
     * passed in the constructor.
     */
    private final RockSubController rockSubController;
    /**
     * Handles card-replacement turns for draw games, and also clears replaced-card marks at hand
     * end.
     */
    private final TripleDrawSubController tripleDrawSubController;
    /**
     * In-app channel for navigation and local requests such as logout and default-currency
     * changes. These messages stay on the device rather than going to the server.
     */
    private final MessageHandler localMessageHandler;

    /**
     * Both sub-controllers are built here from the same pokerData, so state they write is visible
     * to this controller's handlers and the reverse.
     */
    public PokerDataController(Context context, PokerData pokerData, MessageHandler messageHandler, MessageHandler localMessageHandler) {
        this.context = context;
        this.pokerData = pokerData;
        this.messageHandler = messageHandler;
        this.localMessageHandler = localMessageHandler;
        rockSubController = new RockSubController(pokerData);
        tripleDrawSubController = new TripleDrawSubController(pokerData);
    }

    /**
     * Only currencies from getPlayableCurrencies can become the default. An id with no match
     * changes neither the model nor the saved preference. On a match the id is persisted, so the
     * next handleCurrenciesInfo restores it.
     */
    @Override
    protected void handleDefaultCurrencyChanged(LocalDefaultCurrencyData localDefaultCurrencyData) {
        for (CurrencyData currencyData : pokerData.getPlayableCurrencies()) {
            if (currencyData.getId() == localDefaultCurrencyData.getCurrencyId()) {
                pokerData.setDefaultCurrency(currencyData);
                PreferenceManager.getDefaultSharedPreferences(context)
                        .edit().putInt(SAVED_CURRENCY_ID_KEY, currencyData.getId()).apply();
                return;
            }
        }
    }

    @Override
    protected void handleLogout() {
        // With no default currency set, a server logout is skipped and the UI goes straight to the
        // launcher screen.
        if (pokerData.getDefaultCurrency() == null) {
            localMessageHandler.sendMessage(LocalUserInteractionRequest
                    .navigate(LocalUserInteractionNavigationData.NavigationItemType.LAUNCHER_ACTIVITY));
        } else {
            // Both live-lobby subscriptions are dropped before the logout request, so lobby
            // updates stop being requested for a session that is ending.
            messageHandler.sendMessage(LiveLobbySelectedRequest.unsubscribe());
            messageHandler.sendMessage(LiveLobbyRequest.unsubscribe());
            messageHandler.sendMessage(LogoutRequest.create());
        }
    }

    @Override
    protected void handleLogin(LocalLoginData data) {
        messageHandler.sendMessage(LoginRequest.create(data.getUsername(), data.getPassword(), data.getLoginType()));
    }

    @Override
    protected void handleConnectResponse(int connectResponseCode) {
    }

    @Override
    protected void handleSwitchTable(int tableId) {
        // Unknown table ids are ignored, so the active table always refers to a table that has
        // TableData.
        if (pokerData.getTableData(tableId) != null) {
            pokerData.setActiveTableId(tableId);
        }
    }

    /**
     * Each numeric field is a tri-state. The value -1 leaves the current filter unchanged, 1 means
     * true and any other value means false. For example, hideEmpty 0 with hideFull -1 turns
     * hideEmpty off and keeps hideFull as it was. The updated Filters object is written back for
     * the same table type.
     */
    @Override
    protected void handleFilterUpdate(LocalUpdateFilterData data) {
        Filters filters = pokerData.getFilters(data.getTableType());
        if(data.isHideEmpty() != -1) {
            filters.setHideEmpty(data.isHideEmpty() == 1);
        }
        if(data.isHideFull() != -1) {
            filters.setHideFull(data.isHideFull() == 1);
        }
        if(data.isShowPrivate() != -1) {
            boolean isShowPrivate = data.isShowPrivate() == 1;
            // Changing private-table visibility also asks the server for a fresh table list that
            // includes or excludes private tables. The other filter fields only change local
            // filtering.
            messageHandler.sendMessage(GetTablesRequest.create(isShowPrivate));
            filters.setShowPrivate(isShowPrivate);
        }
        if(data.getLimit() != -1) {
            filters.setLimit(data.getLimit());
        }
        if(data.getSpeed() != -1) {
            filters.setSpeed(data.getSpeed());
        }
        if(data.getStake() != -1) {
            filters.setStake(data.getStake());
        }
        if(data.getVariant() != -1) {
            filters.setVariant(data.getVariant());
        }
        pokerData.setFilters(filters, data.getTableType());
    }

    @Override
    protected void handleExternalAlignment(ExternalAlignmentData data) {
        pokerData.setExternalAlignmentActive(data.isActive());
    }

    @Override
    protected void handleFetchTables(LocalFetchTablesData data) {
        messageHandler.sendMessage(GetTablesRequest.create());
    }

    @Override
    protected void handleUserInClub(LocalUserIsInClubData data) {
        // Returns early when the club flag is unchanged, so repeated identical events send no
        // currency-switch requests.
        boolean isInClub = pokerData.isUserInClub();
        if (isInClub == data.getIsInClub()) {
            return;
        }
        pokerData.setUserIsInClub(data.getIsInClub());
        // Entering a club switches to the first non-world playable currency, and leaving switches
        // back to the world currency. Both switches go out as local requests.
        if (data.getIsInClub()) {
            changeCurrencyToClub();
        } else {
            changeCurrencyToWorld();
        }
    }

    @Override
    protected void handleLocalCardSort(LocalCardSortData data) {
        pokerData.setCardSortType(data.getCardSortType());
    }

    @Override
    protected void handleEmoticonUnlocked(EmoticonUnlockData data) {
        pokerData.getEmotikenBalance().setValue(data.getNewEmotikenBalance());
        pokerData.setEmoticonUnlocked(data.getEmoticonId());
    }

    @Override
    protected void handleEmotikenBuyPackage(EmotikenBuyPackageData data) {
        // The emotiken balance is always updated. The real-money balance is updated only when the
        // currency id resolves to a known currency.
        pokerData.getEmotikenBalance().setValue(data.getNewEmoticonBalance());

        CurrencyData currency = pokerData.getCurrencyForId(data.getCurrencyId());
        if (currency == null) {
            return;
        }
        pokerData.getCashCurrencyBalance(currency).setValue(data.getNewRealMoneyBalance());
    }

    @Override
    protected void handleOpenTableDetailsLocal(LocalOpenTableDetailsData data) {
        // Without a cached summary for this type and id there is nothing to show, so no request or
        // navigation happens.
        TableSummariesData<?> tableSummariesData = pokerData.getTableSummariesData(data.getTableType(), data.getTableId());
        if (tableSummariesData == null) {
            return;
        }
        LocalUserInteractionNavigationData.NavigationItemType navigationItemType;
        // Only the three multi-table tournament types open a details screen. Any other table type
        // leaves without touching the active summary id.
        switch (data.getTableType()) {
            case TOURNAMENT:
                // A locked, password-protected entry shows the password dialog instead and stops
                // here. The details request is not sent until a password is set on the summary.
                if (requestNavigationToPasswordDialog(tableSummariesData)) return;
                navigationItemType = LocalUserInteractionNavigationData.NavigationItemType.OPEN_TOURNAMENT_TABLE_DETAILS;
                // The request carries the summary's stored password, which handleSetPassword fills
                // in after the dialog.
                messageHandler.sendMessage(MTTViewRequest.create(data.getTableId(), 1,
                        tableSummariesData.getPassword()));
                break;
            case SIT_N_GO:
                if (requestNavigationToPasswordDialog(tableSummariesData)) return;
                navigationItemType = LocalUserInteractionNavigationData.NavigationItemType.OPEN_SIT_N_GO_TABLE_DETAILS;
                messageHandler.sendMessage(MTTViewRequest.create(data.getTableId(), 1,
                        tableSummariesData.getPassword()));
                break;
            case SPIN_N_GO:
                if (requestNavigationToPasswordDialog(tableSummariesData)) return;
                navigationItemType = LocalUserInteractionNavigationData.NavigationItemType.OPEN_SPIN_N_GO_TABLE_DETAILS;
                messageHandler.sendMessage(MTTViewRequest.create(data.getTableId(), 1,
                        tableSummariesData.getPassword()));
                break;
            default:
                return;
        }
        // The active summary id is set before navigating, so the details screen can find which
        // summary to show.
        pokerData.setActiveTableDetailsSummariesId(data.getTableId());
        localMessageHandler.sendMessage(LocalUserInteractionRequest.navigate(navigationItemType));
    }

    /**
     * Returns true after asking the UI to show the password dialog for this table. The dialog
     * bundle carries the table's id and type, which come back in LocalSetPasswordData. Returns
     * false when no password is needed, and the caller then continues.
     */
    private boolean requestNavigationToPasswordDialog(TableSummariesData<?> data) {
        if (data.hasPassword() && data.isLocked()) {
            Bundle bundle = JoinTablePasswordDialog.makeBundle(data.getId(), data.getType());
            localMessageHandler.sendMessage(LocalUserInteractionRequest
                    .navigate(LocalUserInteractionNavigationData.NavigationItemType.SHOW_PASSWORD_DIALOG, bundle));
            return true;
        }
        return false;
    }

    @Override
    protected void handleSetPassword(LocalSetPasswordData data) {
        // Stores the entered password on the cached summary. handleOpenTableDetailsLocal later
        // passes it to MTTViewRequest.
        TableSummariesData<?> tableSummary = pokerData.getTableSummariesData(data.getTableType(), data.getTableId());
        tableSummary.setPassword(data.getPassword());
    }

    @Override
    protected void handlePlayNowFilterUpdate(LocalPlayNowFiltersUpdateData data) {
        // Replaces all three play-now choices at once, then stores the same filter object back.
        PlayNowFilters filters = pokerData.getPlayNowFilters();
        filters.setGameType(data.getGameType());
        filters.setBuyIn(data.getBuyIn());
        filters.setNumberOfPlayer(data.getNumberOfPlayer());
        pokerData.setPlayNowFilters(filters);
    }

    @Override
    protected void handleWithdrawGateways(ArrayList<PaymentGatewayData> data) {
        pokerData.setWithdrawGateways(data);
    }

    @Override
    protected void handleDepositGateways(ArrayList<PaymentGatewayData> data) {
        pokerData.setDepositGateways(data);
    }

    @Override
    protected void handleHandStrengthData(HandStrengthData data) {
        // Both hand-strength handlers write only to existing tables. handleEndOfHand nulls both
        // values again.
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData != null) {
            tableData.setHandStrengthData(data);
        }
    }

    @Override
    protected void handleSecondHandStrengthData(HandStrengthData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData != null) {
            tableData.setSecondHandStrengthData(data);
        }
    }

    @Override
    protected void handleGamePause(GamePauseData gamePauseData) {
        // Every open table of the paused tournament gets the break end time. The cast assumes each
        // such table's summary is a TournamentSummaries.
        List<TableData> tablesByTournamentId = pokerData.getTablesByTournamentId(gamePauseData.getIdTournament());
        for (TableData table : tablesByTournamentId) {
            TournamentSummaries tournamentSummaries = (TournamentSummaries) table.getTableSummariesData();
            tournamentSummaries.setBreakEndTimestamp(gamePauseData.getGamePauseEndTimestamp());
        }
    }

    @Override
    protected void handlePlayerBalance(PlayerBalanceData playerBalanceData) {
        // The numeric balance type is cast to int and mapped to an AccountType, which selects
        // where addBalance stores the balance.
        pokerData.addBalance(AccountType.getByValue((int) playerBalanceData.getType()), playerBalanceData);
    }

    /**
     * Clears per-hand state once a hand ends: pot donation back to 0, nobody's turn, both hand
     * strengths, rabbit hunting, and triple-draw replacements.
     */
    @Override
    protected void handleEndOfHand(final EndOfHandData endOfHandData) {
        TableData tableData = pokerData.getTableData(endOfHandData.getIdTable());

        if (tableData == null) {
            return;
        }
        tableData.setPotDonation(0L);
        // The hand-end data is parsed before the per-hand fields below are cleared.
        tableData.parseHandEndData(endOfHandData);
        // Stops the turn timer started by handlePlayerTurnChange or handleTimeBankUsing.
        tableData.stopUpdatePlayerTime();
        // Both turn markers are overwritten with values that come from no server message, so no
        // seat is shown as acting between hands.
        tableData.getTableInformation().setCurrentPlayerTurn(-111);
        tableData.getPlayerTurnChangeData().setIdPlayer(-1);
        tableData.setHandStrengthData(null);
        tableData.setSecondHandStrengthData(null);
        tableData.setRabbitHuntingActive(false);
        // Replaced-card marks from a draw game must not carry into the next hand.
        tripleDrawSubController.clearCardsReplacedForAllPlayers(tableData);
    }

    @Override
    protected void handleMemberProfile(MemberProfileMessageData data) {
        // After the profile arrives, details are requested again for every table already held. The
        // handlers below compare player ids with this profile's id.
        pokerData.setMemberProfile(data);
        for (int tableId : pokerData.getTableIds()) {
            messageHandler.sendMessage(TableDetailsRequest.create(tableId));
        }
    }

    /**
     * Recomputes the muted flag for every seated player from the full muted list. A player not in
     * the list is unmuted, and a null list unmutes everyone. Empty seats stay null and are
     * skipped.
     */
    @Override
    protected void handleMutedPlayersData(MutedPlayersData mutedPlayersData) {
        TableData tableData = pokerData.getTableData(mutedPlayersData.getTableId());
        if (tableData != null && tableData.getTableInformation() != null
                && tableData.getTableInformation().getPlayers() != null) {
            List<PlayerData> playerDatas = tableData.getTableInformation().getPlayers();
            for (PlayerData playerData : playerDatas) {
                if (playerData != null) {
                    playerData.setMuted(isPlayerMuted(playerData.getId(),
                            mutedPlayersData.getPlayerIds()));
                }
            }
        }
    }

    /**
     * Linear search of the muted ids. The int player id widens to long for the comparison. A null
     * list counts as nobody muted.
     */
    private boolean isPlayerMuted(int playerId, List<Long> mutedPlayerIds) {
        if (mutedPlayerIds == null) {
            return false;
        }
        for (long mutedPlayerId : mutedPlayerIds) {
            if (playerId == mutedPlayerId) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void handleMutedPlayerJoinsData(MutedPlayerJoinsData mutedPlayerJoinsData) {
        TableData tableData = pokerData.getTableData(mutedPlayerJoinsData.getTableId());
        if (tableData != null && tableData.getTableInformation() != null
                && tableData.getTableInformation().getPlayers() != null) {
            List<PlayerData> playerDatas = tableData.getTableInformation().getPlayers();
            for (PlayerData playerData : playerDatas) {
                if (playerData != null && playerData.getId() == mutedPlayerJoinsData.getPlayerId()) {
                    playerData.setMuted(true);
                }
            }
        }
    }

    @Override
    protected void handleMutePlayerResponse(MuteUnmutePlayerResponseData responseData) {
        processMuteUnmute(responseData, true);
    }

    @Override
    protected void handleUnmutePlayerResponse(MuteUnmutePlayerResponseData responseData) {
        processMuteUnmute(responseData, false);
    }

    /**
     * Failed responses leave the flags untouched. On success only the seat whose id matches the
     * response's player id gets the new muted value.
     */
    private void processMuteUnmute(MuteUnmutePlayerResponseData responseData, boolean mute) {
        if (!responseData.isSuccess()) {
            return;
        }
        TableData tableData = pokerData.getTableData(responseData.getTableId());
        if (tableData != null && tableData.getTableInformation() != null
                && tableData.getTableInformation().getPlayers() != null) {
            List<PlayerData> playerDatas = tableData.getTableInformation().getPlayers();
            for (PlayerData playerData : playerDatas) {
                if (playerData != null && playerData.getId() == responseData.getPlayerId()) {
                    playerData.setMuted(mute);
                }
            }
        }
    }

    @Override
    protected void handleEmoticonCountData(EmoticonCountData emoticonCountData) {
        TableData tableData = pokerData.getTableData(emoticonCountData.getTableId());
        if (tableData == null) {
            return;
        }
        tableData.setEmoticonCount(emoticonCountData.getCount());
    }

    @Override
    protected void handleMemberPreferences(MemberProfilePreferencesMessageData data) {
        pokerData.setMemberProfilePreferences(data);
    }

    @Override
    protected void handleBlindLevel(BlindLevelData blindLevelData) {
        // The summary is looked up across tournament types. Blind data is stored only when the
        // summary reports itself as a tournament.
        TournamentSummaries tournamentSummaries = pokerData.getAnyTournamentSummaries(blindLevelData.getIdTournament());
        if (tournamentSummaries == null) {
            return;
        }
        if (tournamentSummaries.isAnyTournament()) {
            tournamentSummaries.setBlindLevelData(blindLevelData);
        }
    }

    @Override
    protected void handleTableInfo(TableInformationData data) {
        TableData tableData = pokerData.getTableData(data.getId());
        if (tableData == null) {
            return;
        }
        // The table's information is replaced wholesale. The member id is written into the stored
        // turn data, as handlePlayerTurnChange also does.
        tableData.setTableInformation(data);
        tableData.getPlayerTurnChangeData().setMyId(pokerData.getMemberProfile().getId());
    }

    @Override
    protected void handleBountyRingAward(BountyRingData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) {
            return;
        }
        PlayerData playerData = tableData.getPlayer(data.getPlayerId());
        if (playerData == null) {
            return;
        }
        playerData.setMoney(data.getPlayerMoney());
        tableData.getTableInformation().setRingBounty(data.getBountyPot());
    }

    @Override
    protected void handleBountyRingCollect(BountyRingData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) {
            return;
        }
        PlayerData playerData = tableData.getPlayer(data.getPlayerId());
        if (playerData == null) {
            return;
        }
        playerData.setMoney(data.getPlayerMoney());
        tableData.getTableInformation().setRingBounty(data.getBountyPot());
    }

    @Override
    protected void handlePlayerTakeSeat(PlayerTakeSeatData playerTakeSeatData) {
        TableData tableData = pokerData.getTableData(playerTakeSeatData.getIdTable());
        if (tableData == null) {
            return;
        }
        // The player list is indexed by seat, and the player's rank is used as that index, so set
        // replaces whatever was in that seat.
        tableData.setBuyChipsTime(playerTakeSeatData.getSecondsToBuyChips());
        List<PlayerData> players = tableData.getTableInformation().getPlayers();
        if (players != null) {
            players.set(playerTakeSeatData.getPlayerData().getRank(), playerTakeSeatData.getPlayerData());
        }
        // Only the local member's own seating flips the summary's seated flag.
        boolean itIsMe = playerTakeSeatData.getIdPlayer() == pokerData.getMemberProfile().getId();
        if (itIsMe) {
            tableData.getTableSummariesData().setImSitOnTheTable(true);
        }
    }

    @Override
    protected void handleMixTableDetails(MixTableDetailsData mixTableDetailsData) {
        RingSummariesData ringSummaries = pokerData.getRingSummaries(mixTableDetailsData.getTableId());
        if (ringSummaries == null) {
            return;
        }
        ringSummaries.setMixTableDetailsData(mixTableDetailsData);
    }

    @Override
    protected void handleMixTableVariantUpdate(MixVariantTableData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());

        // The blind goes into table information and the ante and limit go into the summary, so all
        // three objects must exist before anything is written.
        if (tableData == null || tableData.getTableSummariesData() == null
                || tableData.getTableInformation() == null) {
            return;
        }
        tableData.getTableInformation().setSmallBlind(data.getBlind());
        tableData.getTableSummariesData().setAnte(data.getAnte());
        tableData.getTableSummariesData().setLimit(data.getLimit());
        tableData.setMixVariantTableData(data);
    }

    @Override
    protected void handlePlayerStatus(PlayerStatusData playerStatusData) {
        PlayerData player = pokerData.getPlayer(playerStatusData.getIdTable(), playerStatusData.getIdPlayer());
        // A missing player or missing status drops the message, so the status and chip count are
        // never updated separately.
        if (player == null || playerStatusData.getPlayerStatus() == null) {
            return;
        }
        player.setStatus(playerStatusData.getPlayerStatus().getValue());
        player.setMoney(playerStatusData.getChips());
    }

    @Override
    protected void handlePlayerLeave(PlayerLeaveData playerLeaveData) {
        TableData tableData = pokerData.getTableData(playerLeaveData.getIdTable());
        boolean itIsMe = playerLeaveData.getIdPlayer() == pokerData.getMemberProfile().getId();

        // Without open TableData only the ring summary's seated flag can change, and only for the
        // local member. Other table types have nothing to update here.
        if (tableData == null) {
            TableSummariesData<?> tableSummariesData =
                    pokerData.getTableSummariesData(TableType.RING, playerLeaveData.getIdTable());
            if (tableSummariesData == null) {
                return;
            }
            if (itIsMe) tableSummariesData.setImSitOnTheTable(false);
            return;
        }
        List<PlayerData> players = tableData.getTableInformation().getPlayers();
        if (players != null) {
            // The leaving player's seat is set to null rather than removed, so the remaining seat
            // indices stay aligned with seat ranks.
            for (int i = 0; i < players.size(); i++) {
                PlayerData playerData = players.get(i);
                if (playerData != null && playerData.getId() == playerLeaveData.getPlayerData().getId()) {
                    players.set(i, null);
                    break;
                }
            }
        }
        if (itIsMe) tableData.getTableSummariesData().setImSitOnTheTable(false);
    }

    @Override
    protected void handlePlayerBuyChipsHand(PlayerBuyChipsData playerBuyChipsData) {
        PlayerData playerData = pokerData.getPlayer(playerBuyChipsData.getTableId(), playerBuyChipsData.getPlayerId());
        if (playerData == null) {
            return;
        }
        playerData.setMoney(playerBuyChipsData.getChips());
    }

    @Override
    protected void handleSkipNextHand(SkipNextHandData skipNextHandData) {
        TableData tableData = pokerData.getTableData(skipNextHandData.getIdTable());
        if (tableData == null) {
            return;
        }
        // Delegates to the table, which decides how the skipped hand is shown.
        tableData.showBigBlind();
    }

    @Override
    protected void handleWinnerByStrongestHand(WinnerData winnerData) {
        handleWinner(winnerData);
    }

    @Override
    protected void handleWinnerBySplit(WinnerData winnerData) {
        handleWinner(winnerData);
    }

    @Override
    protected void handleWinnerByFold(WinnerData winnerData) {
        handleWinner(winnerData);
    }

    /**
     * Shared by the strongest-hand, split and fold outcomes. Each one just overwrites the winner's
     * chip count with the balance the server sent.
     */
    private void handleWinner(WinnerData winnerData) {
        TableData tableData = pokerData.getTableData(winnerData.getIdTable());
        if (tableData == null) {
            return;
        }
        PlayerData playerData = tableData.getPlayer(winnerData.getIdPlayer());
        if (playerData == null) {
            return;
        }
        playerData.setMoney(winnerData.getBalance());
    }

    @Override
    protected void handlePotResultResponse(PotData potData) {
        TableData tableData = pokerData.getTableData(potData.getTableId());
        if (tableData == null) {
            return;
        }
        // All players' hole cards are dimmed first. Each winner's result then undims the cards
        // that belong to its winning hand.
        fadeAllCards(tableData.getTableInformation().getPlayers());
        // Each winner's pass re-dims and re-selects the shared board lists, so after the loop
        // those lists show the result of the last entry in getWinnersResult.
        for (PlayerHandResultData playerHandResultData : potData.getWinnersResult()) {
            PlayerData winner = tableData.getPlayer(playerHandResultData.getIdPlayer());
            fadeNonWinningCards(tableData.getTableInformation().getPublicCards(),
                    tableData.getTableInformation().getCommunityCardsR2T1(),
                    tableData.getTableInformation().getCommunityCardsR2T2(),
                    winner, playerHandResultData);
        }
    }

    /**
     * Null seats and players without cards are skipped. Only hole cards are touched here, not the
     * board.
     */
    private void fadeAllCards(List<PlayerData> players) {
        if (players == null) {
            return;
        }
        for (PlayerData player : players) {
            if (player != null && player.getCardDatas() != null) {
                for (CardData card : player.getCardDatas()) {
                    card.setFaded(true);
                }
            }
        }
    }

    /**
     * The winning set is the breaker cards plus the hand cards. Board lists and the winner's own
     * hole cards are then marked against that set. A result without hand cards returns early, so
     * everything dimmed by fadeAllCards stays dimmed.
     */
    private void fadeNonWinningCards(List<CardData> sharedCards, List<CardData> firstSeriesCards,
                                     List<CardData> secondSeriesCards, PlayerData winner,
                                     PlayerHandResultData result) {
        if (result.getCardDataList() == null) {
            return;
        }
        List<CardData> winningCards = new ArrayList<>();
        if (result.getBreakersCardList() != null) {
            winningCards.addAll(result.getBreakersCardList());
        }
        if (result.getCardDataList() != null) {
            winningCards.addAll(result.getCardDataList());
        }
        selectWinningCards(sharedCards, winningCards);
        selectWinningCards(firstSeriesCards, winningCards);
        selectWinningCards(secondSeriesCards, winningCards);
        if (winner != null) {
            selectWinningCards(winner.getCardDatas(), winningCards);
        }
    }

    /**
     * Cards are compared by number and suit only. For example, with winning cards ace of spades
     * and king of hearts, a board of ace of spades, two of clubs and king of hearts ends with the
     * two of clubs dimmed and the other two undimmed.
     */
    private void selectWinningCards(List<CardData> cards, List<CardData> winningCards) {
        if (cards == null) {
            return;
        }
        for (CardData card : cards) {
            card.setFaded(true);
            for (CardData winningCard : winningCards) {
                if (winningCard.getNumber() == card.getNumber() && winningCard.getSuit() == card.getSuit()) {
                    card.setFaded(false);
                }
            }
        }
    }

    @Override
    protected void handleCommunityCards(CommunityCardsData communityCardsData) {
        TableData tableData = pokerData.getTableData(communityCardsData.getIdTable());
        if (tableData == null) {
            return;
        }
        // Comparison runs against the old lists before they are replaced below. Swapping the order
        // would compare the new lists with themselves and mark nothing as new.
        markNewCards(communityCardsData.getCardsShared(), tableData.getTableInformation().getPublicCards());
        markNewCards(communityCardsData.getCardsFirstSeries(), tableData.getTableInformation().getCommunityCardsR2T1());
        markNewCards(communityCardsData.getCardsSecondSeries(), tableData.getTableInformation().getCommunityCardsR2T2());

        tableData.getTableInformation().setPublicCards(communityCardsData.getCardsShared());
        tableData.getTableInformation().setCommunityCardsR2T1(communityCardsData.getCardsFirstSeries());
        tableData.getTableInformation().setCommunityCardsR2T2(communityCardsData.getCardsSecondSeries());
    }

    /**
     * We mark a card as new to enable animating when a card is added to a non empty list
     * e.g. flop -> turn, turn -> river
     */
    private void markNewCards(List<CardData> newCards, List<CardData> oldCards) {
        // For example, a stored flop of 3 cards and an incoming list of 4 marks only index 3 as
        // new and not yet animated. When no old list exists, every incoming card is marked.
        if (newCards != null) {
            for (int i = 0; i < newCards.size(); i++) {
                if (oldCards == null || i >= oldCards.size()) {
                    newCards.get(i).setAlreadyAnimated(false);
                    newCards.get(i).setNewCard(true);
                }
            }
        }
    }

    @Override
    protected void handleMoveToPotMoney(MoveToPotData moveToPotData) {
        TableData tableData = pokerData.getTableData(moveToPotData.getIdTable());
        if (tableData == null) {
            return;
        }
        // Chips move from the street bet into the running total. A player with 100 in bidTotal and
        // 50 in bid ends with 150 and 0, so bet stacks in front of seats clear as the pot updates.
        tableData.getTableInformation().setPotDetail(moveToPotData.getPots());
        List<PlayerData> players = tableData.getTableInformation().getPlayers();
        if (players != null) {
            for (PlayerData player : players) {
                if (player != null) {
                    player.setMoneyBidTotal(player.getMoneyBidTotal() + player.getMoneyBid());
                    player.setMoneyBid(0);
                }
            }
        }
        // The turn timer is stopped while chips move to the pot.
        tableData.stopUpdatePlayerTime();
    }

    @Override
    protected void handleSplitPot(MoveToPotData moveToPotData) {
        TableData tableData = pokerData.getTableData(moveToPotData.getIdTable());
        if (tableData == null) {
            return;
        }
        // Only the pot breakdown changes. Players' bids and the timer are left as they are.
        tableData.getTableInformation().setPotDetail(moveToPotData.getPots());
    }

    @Override
    protected void handleReturnBackMoney(ReturnBackMoneyData returnBackMoneyData) {
        PlayerData player = pokerData.getPlayer(returnBackMoneyData.getIdTable(), returnBackMoneyData.getIdPlayer());
        if (player == null) {
            return;
        }
        // Uncalled chips leave the running total. For example, a total of 300 with 100 returned
        // becomes 200, while the balance is taken as sent.
        player.setMoney(returnBackMoneyData.getPlayerBalance());
        player.setMoneyBidTotal(player.getMoneyBidTotal() - returnBackMoneyData.getReturnedMoney());
    }

    @Override
    protected void handleCardDiscard(CardDiscardData cardDiscardData) {
        PlayerData player = pokerData.getPlayer(cardDiscardData.getIdTable(), cardDiscardData.getIdPlayer());
        if (player == null) {
            return;
        }
        // The discarding player's cards are cleared entirely. handleRevealCard and
        // handleSendCardHidden later set a fresh list.
        player.setCardDatas(null);
    }

    @Override
    protected void handleRevealCard(RevealCardData revealCardData) {
        PlayerData player = pokerData.getPlayer(revealCardData.getIdTable(), revealCardData.getIdPlayer());
        if (player == null) {
            return;
        }
        player.setCardDatas(revealCardData.getCardDataList());
    }

    @Override
    protected void handleEmotikenPackages(ArrayList<EmotikenPackageData> data) {
        pokerData.setEmotikenPackages(data);
    }

    @Override
    protected void handleRabbitHunting(RabbitHuntingData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) {
            return;
        }
        // This flag is set by the rabbit-hunt offer, cleared once hunting starts, and also cleared
        // at hand end.
        tableData.setRabbitHuntingActive(true);
    }

    @Override
    protected void handleStartedRabbitHunting(StartedRabbitHuntingData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) {
            return;
        }
        tableData.setRabbitHuntingActive(false);
    }

    @Override
    protected void handleSendCardHidden(SendCardHiddenData data) {
        PlayerData player = pokerData.getPlayer(data.getIdTable(), data.getIdPlayer());
        if (player == null) {
            return;
        }
        player.setCardDatas(data.getCardList());
    }

    @Override
    protected void handleReplaceCardsOver(ReplaceCardsOverData data) {
        tripleDrawSubController.handleReplaceCardsOver(data);
    }

    @Override
    protected void handlePlayerCardReplaceTurnChange(PlayerReplaceCardsTurnChangeData data) {
        tripleDrawSubController.handlePlayerCardReplaceTurnChange(data);
    }

    @Override
    protected void handlePlayerPrivateData(PlayerPrivateData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) {
            return;
        }
        tableData.setStraddleOn(data.isStraddleOn());
    }

    @Override
    protected void handleCasinosInfoData(ArrayList<CasinoInfoData> data) {
        pokerData.setCasinosInfoData(data);
    }

    @Override
    protected void handlePlayerTurnChange(PlayerTurnChangeData playerTurnChangeData) {
        // Requires table information because the current turn is written into it below.
        TableData tableData = pokerData.getTableData(playerTurnChangeData.getIdTable());
        if (tableData == null || tableData.getTableInformation() == null) {
            return;
        }
        // The pre-action read here was queued on the previous turn data. It is checked against the
        // new highest bet before that data is replaced. For example, CALL queued at 200 with a new
        // highest bet of 400 becomes NOT_SET, so nothing is sent automatically. CHECK_FOLD under
        // the same raise becomes FOLD. CALL_ANY instead takes the new highest bet as its balance.
        // When the bet has not risen, the stored balance carries over.
        PlayerTurnChangeData.PreActionStatus action = tableData.getPlayerTurnChangeData().getPreActionStatus();
        // The local member's seat. When not seated, the queued action passes through unchanged and
        // no balance is copied.
        PlayerData player = tableData.getPlayer(pokerData.getMemberProfile().getId());
        if (player != null) {
            if (action == PlayerTurnChangeData.PreActionStatus.CALL_ANY) {
                playerTurnChangeData.setPreActionMoneyBalance(playerTurnChangeData.getTheHighestBet());
            } else if (playerTurnChangeData.getTheHighestBet() > tableData.getPlayerTurnChangeData().getPreActionMoneyBalance()) {
                if (action == PlayerTurnChangeData.PreActionStatus.CHECK_FOLD || action == PlayerTurnChangeData.PreActionStatus.FOLD) {
                    action = PlayerTurnChangeData.PreActionStatus.FOLD;
                } else {
                    action = PlayerTurnChangeData.PreActionStatus.NOT_SET;
                }
                playerTurnChangeData.setPreActionMoneyBalance(0);
            } else {
                playerTurnChangeData.setPreActionMoneyBalance(tableData.getPlayerTurnChangeData().getPreActionMoneyBalance());
            }
        }
        tableData.getTableInformation().setCurrentPlayerTurn(playerTurnChangeData.getIdPlayer());
        // The incoming data replaces the stored turn data, so the adjusted action and member id
        // must be written onto it afterwards. Otherwise isMyTurn and the switch below would see
        // stale values.
        tableData.setPlayerTurnChangeData(playerTurnChangeData);
        tableData.getPlayerTurnChangeData().setPreActionStatus(action);
        tableData.getPlayerTurnChangeData().setMyId(pokerData.getMemberProfile().getId());
        // Starts the per-turn timer that handleEndOfHand and handleMoveToPotMoney stop.
        tableData.startUpdatePlayerTime();
        if (tableData.getPlayerTurnChangeData().isMyTurn()) {
            // Queued actions fire only on the local member's turn. After any auto-action the turn
            // player id becomes -1, and NOT_SET/0 below clear the queue so it fires at most once.
            switch (action) {
                case FOLD:
                    messageHandler.sendMessage(BidRequest.createFold(tableData.getPlayerTurnChangeData().
                            getIdTable(), tableData.getTableInformation().getHandNumber()));
                    if (player!=null) {
                        player.setHasFold(true);
                    }
                    tableData.getPlayerTurnChangeData().setIdPlayer(-1);
                    break;
                case CHECK_FOLD:
                    // Sends a bid of minimumBet when the highest bet is already covered by the
                    // member's current bid, and folds otherwise.
                    if (player != null && tableData.getPlayerTurnChangeData().getTheHighestBet()
                            <= player.getMoneyBid()) {
                        messageHandler.sendMessage(BidRequest.createBid(
                                tableData.getTableInformation().getId(),
                                tableData.getTableInformation().getHandNumber(),
                                playerTurnChangeData.getMinimumBet()));
                    } else {
                        messageHandler.sendMessage(BidRequest.createFold(tableData.getPlayerTurnChangeData().
                                getIdTable(), tableData.getTableInformation().getHandNumber()));
                        if (player!=null) {
                            player.setHasFold(true);
                        }
                    }
                    tableData.getPlayerTurnChangeData().setIdPlayer(-1);
                    break;
                case CHECK:
                case CALL:
                case CALL_ANY:
                    if (player != null) {
                        // The bid is maximumRaise when balance plus already-bet cannot reach the
                        // highest bet, and minimumBet otherwise. For example, balance 100, already
                        // bet 50 and highest bet 300 give 150 < 300, so maximumRaise is sent.
                        messageHandler.sendMessage(BidRequest.createBid(
                                tableData.getTableInformation().getId(),
                                tableData.getTableInformation().getHandNumber(),
                                playerTurnChangeData.getPlayerBalance() + playerTurnChangeData.getPlayerAlreadyBet()
                                        < playerTurnChangeData.getTheHighestBet() ? playerTurnChangeData.getMaximumRaise() : playerTurnChangeData.getMinimumBet()));
                    }
                    tableData.getPlayerTurnChangeData().setIdPlayer(-1);
                    break;
                default:
                    break;
            }
            tableData.getPlayerTurnChangeData().setPreActionStatus(PlayerTurnChangeData.PreActionStatus.NOT_SET);
            tableData.getPlayerTurnChangeData().setPreActionMoneyBalance(0);
        }
    }

    @Override
    protected void handleAskPlayerReBuy(AskPlayerRebuyData askPlayerRebuyData) {
        TableData tableData = pokerData.getTableData(askPlayerRebuyData.getIdTable());
        // Rebuy data is kept only when the local member's id is in the list. Other players' rebuy
        // prompts are ignored.
        if (tableData == null || askPlayerRebuyData.getPlayerIdList() == null) {
            return;
        }
        for (long playerId : askPlayerRebuyData.getPlayerIdList()) {
            if (playerId == pokerData.getMemberProfile().getId()) {
                tableData.setPlayerRebuyData(askPlayerRebuyData);
                break;
            }
        }
    }

    @Override
    protected void handleDealer(DealerData dealerData) {
        TableData tableData = pokerData.getTableData(dealerData.getIdTable());
        if (tableData == null) {
            return;
        }
        tableData.setDealerData(dealerData);
    }

    @Override
    protected void handleBidAllIn(PlayerBidActionData bidData) {
        PlayerData player = pokerData.getPlayer(bidData.getTableId(), bidData.getPlayerId());
        if (player == null) {
            return;
        }
        player.setMoney(bidData.getPlayerBalance());
        player.setMoneyBid(bidData.getMoneyBet());
    }

    @Override
    protected void handleBidRaise(PlayerBidActionData bidData) {
        PlayerData player = pokerData.getPlayer(bidData.getTableId(), bidData.getPlayerId());
        if (player == null) {
            return;
        }
        player.setMoney(bidData.getPlayerBalance());
        player.setMoneyBid(bidData.getMoneyBet());
    }

    @Override
    protected void handleBidCall(PlayerBidActionData bidData) {
        PlayerData player = pokerData.getPlayer(bidData.getTableId(), bidData.getPlayerId());
        if (player == null) {
            return;
        }
        player.setMoney(bidData.getPlayerBalance());
        player.setMoneyBid(bidData.getMoneyBet());
    }

    @Override
    protected void handleBidBet(PlayerBidActionData bidData) {
        PlayerData player = pokerData.getPlayer(bidData.getTableId(), bidData.getPlayerId());
        if (player == null) {
            return;
        }
        player.setMoney(bidData.getPlayerBalance());
        player.setMoneyBid(bidData.getMoneyBet());
    }

    @Override
    protected void handleSpinNGoMultiplier(SpinNGoMultiplierData data) {
        // Every open table of the Spin & Go tournament gets the same multiplier and candidate
        // list.
        for (TableData tableData : pokerData.getTablesByTournamentId(data.getTournamentId())) {
            tableData.setSpinNGoMultiplier(data.getMultiplier());
            tableData.setPossibleMultipliers(data.getPossibleMultipliers());
        }
    }

    @Override
    protected void handleBidAnte(PlayerBidActionData bidData) {
        PlayerData player = pokerData.getPlayer(bidData.getTableId(), bidData.getPlayerId());
        if (player == null) {
            return;
        }
        player.setMoney(bidData.getPlayerBalance());
        player.setMoneyBid(bidData.getMoneyBet());
    }

    @Override
    protected void handleBidRock(PlayerBidActionData bidData) {
        rockSubController.handleBidRock(bidData);
    }

    @Override
    protected void handleBidStraddle(PlayerBidActionData bidData) {
        PlayerData player = pokerData.getPlayer(bidData.getTableId(), bidData.getPlayerId());
        if (player == null) {
            return;
        }
        player.setMoneyBid(bidData.getMoneyBet());
        player.setMoney(bidData.getPlayerBalance());
    }

    @Override
    protected void handleBidCheck(PlayerBidActionData bidData) {
        PlayerData player = pokerData.getPlayer(bidData.getTableId(), bidData.getPlayerId());
        if (player == null) {
            return;
        }
        player.setMoney(bidData.getPlayerBalance());
    }

    @Override
    protected void handleBidBigBlind(PlayerBidActionData bidData) {
        PlayerData player = pokerData.getPlayer(bidData.getTableId(), bidData.getPlayerId());
        if (player == null) {
            return;
        }
        player.setMoney(bidData.getPlayerBalance());
        player.setMoneyBid(bidData.getMoneyBet());
        // Only the local member's own big blind notifies the table. Other players' big blinds just
        // update chips.
        if (bidData.getPlayerId() == pokerData.getMemberProfile().getId()) {
            TableData tableData = pokerData.getTableData(bidData.getTableId());
            if (tableData != null) {
                tableData.userPressedBigBlind();
            }
        }
    }

    @Override
    protected void handleBidSmallBlind(PlayerBidActionData bidData) {
        PlayerData player = pokerData.getPlayer(bidData.getTableId(), bidData.getPlayerId());
        if (player == null) {
            return;
        }
        player.setMoney(bidData.getPlayerBalance());
        player.setMoneyBid(bidData.getMoneyBet());
    }

    @Override
    protected void handleFold(PlayerBidActionData bidData) {
        PlayerData player = pokerData.getPlayer(bidData.getTableId(), bidData.getPlayerId());
        if (player == null) {
            return;
        }
        player.setHasFold(true);
    }

    @Override
    protected void handleTimeBankUsing(TimeBankStatusData timeBankStatusData) {
        TableData tableData = pokerData.getTableData(timeBankStatusData.getTableId());
        if (tableData == null) {
            return;
        }
        // For example, a time balance of 15 seconds restarts the timer with 15000 ms.
        tableData.startUpdatePlayerTime(timeBankStatusData.getTimeBalance() * MILLISECONDS_IN_SECOND);
    }

    @Override
    protected void handleGameStatusChanged(GameStatusChangedData gameStatusChangedData) {
        TableData tableData = pokerData.getTableData(gameStatusChangedData.getIdTable());

        if (tableData == null) {
            return;
        }

        tableData.getTableInformation().setStatus(gameStatusChangedData.getGameStatus().getValue());
        // Any pre-action chosen earlier is cleared whenever the game status changes, but only if
        // turn data exists.
        if (tableData.getPlayerTurnChangeData() != null) {
            tableData.getPlayerTurnChangeData().setPreActionStatus(PlayerTurnChangeData.PreActionStatus.NOT_SET);
            tableData.getPlayerTurnChangeData().setPreActionMoneyBalance(0);
        }
        if (gameStatusChangedData.getAllCardsList() != null) {
            for (int i = 0; i < gameStatusChangedData.getAllCardsList().size(); i++) {
                // Only the last getCardsList().size() entries of the full board are reset for
                // animation. For example, 5 board cards with 2 new ones resets indices 3 and 4,
                // and the rest keep their state.
                if ((i >= gameStatusChangedData.getAllCardsList().size() - gameStatusChangedData.getCardsList().size())) {
                    gameStatusChangedData.getAllCardsList().get(i).setAlreadyAnimated(false);
                }
            }
            tableData.getTableInformation().setPublicCards(gameStatusChangedData.getAllCardsList());
        }
    }

    @Override
    protected void handleHandStart(final HandStartData handStartData) {
        TableData tableData = pokerData.getTableData(handStartData.getIdTable());
        if (tableData == null) {
            return;
        }
        tableData.parseHandStartData(handStartData);
    }

    @Override
    protected void handleSettings(SettingsData settingsData) {
        pokerData.setSettings(settingsData);
    }

    /**
     * Re-caches preferences into settings on request. The same call also runs at the end of
     * handleAppReadyToUse.
     */
    @Override
    protected void handleCacheCustomization() {
        pokerData.cachePreferencesInSettings(context);
    }

    @Override
    protected void handleServerConfigData(ServerConfigData serverConfigData) {
        pokerData.setServerConfigData(serverConfigData);
    }

    @Override
    protected void handleAppReadyToUse() {
        // Currency switching runs first, then the table list and live-lobby subscription are
        // requested, and preferences are cached last.
        switchCurrencyIfNeeded();
        messageHandler.sendMessage(GetTablesRequest.create());
        messageHandler.sendMessage(LiveLobbyRequest.subscribe());
        pokerData.cachePreferencesInSettings(context);
    }

    @Override
    protected void handleCurrenciesInfo(ArrayList<CurrencyData> currencies) {
        // -1 means nothing was saved, and in that case the first currency in the list is taken.
        // For example, with saved id 7 and currencies [3, 7], currency 7 is chosen. If 7 is
        // missing, the loop finds nothing and the first entry is used after the loop. The chosen
        // id is saved again either way.
        int savedCurrencyId = PreferenceManager.getDefaultSharedPreferences(context)
                .getInt(SAVED_CURRENCY_ID_KEY, -1);
        pokerData.setCurrencies(currencies);
        for (CurrencyData currencyData : currencies) {
            if (currencyData.getId() == savedCurrencyId || savedCurrencyId == -1) {
                pokerData.setDefaultCurrency(currencyData);
                PreferenceManager.getDefaultSharedPreferences(context)
                        .edit().putInt(SAVED_CURRENCY_ID_KEY, currencyData.getId()).apply();
                return;
            }
        }
        CurrencyData defaultCurrency = currencies.get(0);
        pokerData.setDefaultCurrency(defaultCurrency);
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit().putInt(SAVED_CURRENCY_ID_KEY, defaultCurrency.getId()).apply();
    }

    @Override
    protected void handleTicketsResponse(ArrayList<Ticket> tickets) {
        pokerData.setTickets(tickets);
    }

    @Override
    protected void handleGetShopTicketsResponse(ArrayList<Ticket> tickets) {
        // The whole list is filed under the first ticket's currency id, so all tickets in one
        // response count as belonging to one currency. An empty list changes nothing.
        if (tickets.isEmpty()) {
            return;
        }
        int currencyId = tickets.get(0).getCurrencyId();
        pokerData.setTicketsForCurrency(currencyId, tickets);
    }

    @Override
    protected void handleCurrencyPackages(ArrayList<CurrencyPackage> currencyPackages) {
        if (currencyPackages.isEmpty()) {
            return;
        }
        // Each package's ids are resolved to currency objects from the cached currencies. An
        // unknown id yields whatever getCurrencyForId returns for it.
        for (CurrencyPackage currencyPackage : currencyPackages) {
            currencyPackage.setCurrency(pokerData.getCurrencyForId(currencyPackage.getCurrencyId()));
            currencyPackage.setCurrencyToBuy(pokerData.getCurrencyForId(currencyPackage.getCurrencyToBuyId()));
        }
        int currencyId = currencyPackages.get(0).getCurrencyId();
        pokerData.setCurrencyPackagesForCurrency(currencyId, currencyPackages);
    }

    @Override
    protected void handleBuyTicket(BuyTicketData buyTicketData) {
        Ticket ticket = pokerData.getTicketForId((int) buyTicketData.getTicketId());
        if (ticket != null) {
            // The quantity from the server replaces the stored one, and it is not added to it.
            ticket.setQuantity(buyTicketData.getQuantity());
        }
    }

    @Override
    protected void handleMTTTableAssignedData(MTTTableAssignedData data) {
        // Only the local member's own seat assignment is acted on.
        if (data.getIdPlayer() == pokerData.getMemberProfile().getId()) {
            TableSummariesData<?> tableSummariesData =
                    pokerData.getAnyTournamentSummaries(data.getIdTournament());
            if (tableSummariesData != null) {
                // Table data is created for the new table, then the tournament view, join and
                // ready requests are sent in that order, and a notification names the tournament.
                pokerData.getTableDataForce(data.getIdTable(), tableSummariesData);
                messageHandler.sendMessage(MTTViewRequest.create(data.getIdTournament(), 1));
                messageHandler.sendMessage(JoinTableRequest.create(data.getIdTable()));
                messageHandler.sendMessage(ChangePlayerStatusRequest.create(data.getIdTable(), PlayerStatus.READY.getValue()));
                NotificationController.getInstance(context)
                        .createPlayerTurnChangeNotification(
                                context, data.getIdTable(), tableSummariesData.getName());
            } else {
                Log.d("handleMTTTableAssigned", "tableSummariesData is null"
                        + " tourney id: " + data.getIdTournament());
            }
            // A positive old table id is left even when the summary lookup failed, so a move does
            // not keep the previous table open.
            if (data.getIdTableOld() > 0) {
                pokerData.leaveTable(data.getIdTableOld());
            }
        }
    }

    @Override
    protected void handlePlayerOnline(StatsPlayerOnlineData data) {
        pokerData.setStatsPlayerOnlineData(data);
    }

    @Override
    protected void handlePotDonation(PotDonationData data) {
        rockSubController.handlePotDonation(data);
    }

    @Override
    protected void handleRockPlayer(RockPlayerData rockPlayerData) {
        rockSubController.handleRockPlayer(rockPlayerData);
    }

    @Override
    protected void handleTableSummaries(ArrayList<TableSummariesData<?>> tableSummaries) {
        pokerData.setTableSummaries(tableSummaries);
        // Play-now defaults are derived only once, while no filter has been set and the list is a
        // play-now list, judged by its first entry's type.
        if (!pokerData.getPlayNowFilters().isSet() && !tableSummaries.isEmpty()
                && tableSummaries.get(0).getType() == TableType.PLAY_NOW.getValue()) {
            BuyIn buyIn = new BuyIn(pokerData.getDefaultCurrency());
            GameType gameType = new GameType();
            NumberOfPlayer numberOfPlayer = new NumberOfPlayer();
            for (TableSummariesData<?> tableSummariesData : tableSummaries) {
                try {
                    RingSummariesData ringSummariesData = (RingSummariesData) tableSummariesData;
                    long neededBuyIn = ringSummariesData.calculateDefaultBuyIn();
                    // Skips a summary unless it has a lower variant, or the same variant with a
                    // lower default buy-in. The result is the lowest variant, with ties going to
                    // the cheapest. For example, entries (variant 2, 500), (1, 800) and (1, 300)
                    // end on variant 1 with buy-in 300, provided the starting values of the new
                    // GameType and BuyIn do not already win.
                    if (gameType.getVariant() <= ringSummariesData.getVariant()
                            && (gameType.getVariant() != ringSummariesData.getVariant()
                                    || buyIn.getBuyIn() <= neededBuyIn)) {
                        continue;
                    }
                    buyIn.setBuyIn(neededBuyIn);
                    buyIn.setBlindLow(ringSummariesData.getBlind());
                    buyIn.setBlindHigh(ringSummariesData.calculateBigBlind());
                    buyIn.setPlayers(ringSummariesData.getPlayerCount());
                    gameType.setVariant(ringSummariesData.getVariant());
                    gameType.setHiLo(ringSummariesData.isHiLo());
                    numberOfPlayer.setNumberOfPlayer(ringSummariesData.getMaxPlayers());
                } catch (ClassCastException e) {
                    try {
                        throw new IllegalArgumentException("Something went wrong with table " +
                                "summaries: " + JsonUtil.toJson(tableSummaries));
                    } catch (JsonProcessingException ignored) { }
                }
            }
            PlayNowFilters filters = new PlayNowFilters();
            filters.setGameType(gameType);
            filters.setBuyIn(buyIn);
            filters.setNumberOfPlayer(numberOfPlayer);
            pokerData.setPlayNowFilters(filters);
        }
    }

    @Override
    protected void handleTournamentSummaryUpdated(TournamentSummaries summaries) {
        pokerData.updateTournamentSummary(summaries);
    }

    @Override
    protected void handleTournamentOpen(TournamentSummaries summaries) {
        // Makes sure table data exists under the tournament id, then asks for the tournament view.
        pokerData.getTableDataForce(summaries.getId(), summaries);
        messageHandler.sendMessage(MTTViewRequest.create(summaries.getId(), 1));
    }

    @Override
    protected void handleTournamentTableOpen(LocalOpenTournamentTableData data) {
        TournamentDetailsTableData tableData = data.getTournamentDetailsTableData();
        // The tournament's summary is registered first when unknown, so table data created below
        // has a summary other lookups can find.
        if (pokerData.getAnyTournamentSummaries(tableData.getTournamentSummaries().getId()) == null) {
            ArrayList<TableSummariesData<?>> newSummaries = new ArrayList<>();
            newSummaries.add(tableData.getTournamentSummaries());
            pokerData.setTableSummaries(newSummaries);
        }
        pokerData.getTableDataForce(tableData.getTableId(), tableData.getTournamentSummaries());
        messageHandler.sendMessage(MTTViewRequest.create(tableData.getTournamentSummaries().getId(), 1));
    }

    @Override
    protected void handleTableOpen(TableSummariesData<?> summariesData) {
        TableType summaryTableType = TableType.getByValue(summariesData.getType());
        // The summary is registered first when unknown, so getTableDataForce and later lookups by
        // type and id find it.
        if (pokerData.getTableSummariesData(summaryTableType, summariesData.getId()) == null) {
            ArrayList<TableSummariesData<?>> newSummaries = new ArrayList<>();
            newSummaries.add(summariesData);
            pokerData.setTableSummaries(newSummaries);
        }
        TableData tableData = pokerData.getTableDataForce(summariesData.getId(), summariesData);
        // A play-now table becomes active and opens the table screen right away. Other types are
        // only added to the open tables.
        if(summariesData.getType() == TableType.PLAY_NOW.getValue()) {
            pokerData.setActiveTableId(summariesData.getId());
            localMessageHandler.sendMessage(LocalUserInteractionRequest
                    .navigate(LocalUserInteractionNavigationData.NavigationItemType.POKER_TABLE_ACTIVITY));
        } else {
            pokerData.addTable(summariesData.getId(), tableData);
        }
    }

    @Override
    protected void handleAskShowCard(AskShowCardData askShowCardData) {
        TableData tableData = pokerData.getTableData(askShowCardData.getTableId());
        if (tableData == null) {
            return;
        }
        // Sets the show-card prompt on the current turn data. The next turn change replaces that
        // object.
        tableData.getPlayerTurnChangeData().setShowCard(true);
    }

    @Override
    protected void handleTournamentInformationData(TournamentInformationData data) {
        // Count fields are always refreshed. The registered flag is reset here and set again below
        // only if the member appears in the player list.
        TournamentSummaries tournamentSummaries = pokerData.getAnyTournamentSummaries(data.getIdTournament());
        if (tournamentSummaries != null) {
            tournamentSummaries.setNbPlayerRegistered(data.getNbPlayerRegistered());
            tournamentSummaries.setNbRebuyUsed(data.getNbRebuyUsed());
            tournamentSummaries.setNbAddonUsed(data.getNbAddonUsed());
            tournamentSummaries.setImRegistered(false);

            // The first information received is stored as is. Later messages are merged: a null
            // player list keeps the stored players, a list whose size equals the registered count
            // replaces them, and anything else is merged by player id. For example, with 10
            // registered, a list of 10 replaces and a list of 3 is merged.
            if (tournamentSummaries.getTournamentInformationData() == null) {
                tournamentSummaries.setTournamentInformationData(data);
            } else {
                if (data.getPlayerDatas() == null) {
                    // An update without a player list keeps the stored players.
                } else if (data.getPlayerDatas().size() == tournamentSummaries.getNbPlayerRegistered()) {
                    tournamentSummaries.getTournamentInformationData().setPlayerDatas(data.getPlayerDatas());
                } else {
                    updateTournamentPlayers(tournamentSummaries, data);
                }
                updateOtherTournamentInformation(tournamentSummaries, data);
            }
        }
        List<TableData> tablesByTournamentId = pokerData.getTablesByTournamentId(data.getIdTournament());
        List<TournamentInformationData.Players> playerDatas = data.getPlayerDatas();
        // Without a player list there is no registration, seat or bounty data to apply, so the
        // table loop below is skipped.
        if (data.getPlayerDatas() == null) {
            return;
        }
        for (TournamentInformationData.Players players : playerDatas) {
            if (players.getIdPlayer() == pokerData.getMemberProfile().getId()) {
                if (tournamentSummaries != null) {
                    tournamentSummaries.setImRegistered(true);
                }
            }
        }
        // The member's join and ready requests sit inside this loop, so they are sent once for
        // each open table of the tournament. Bounties are written to whichever open table each
        // player sits at.
        for (TableData tableData : tablesByTournamentId) {
            tableData.setTableSummariesData(tournamentSummaries);
            for (TournamentInformationData.Players players : playerDatas) {
                if (players.getIdPlayer() == pokerData.getMemberProfile().getId()) {
                    if (tournamentSummaries != null && players.getIdTable() > 0) {
                        pokerData.getTableDataForce(players.getIdTable(), tableData.getTableSummariesData());
                        messageHandler.sendMessage(JoinTableRequest.create(players.getIdTable()));
                        messageHandler.sendMessage(ChangePlayerStatusRequest.create(players.getIdTable(), PlayerStatus.READY.getValue()));
                    }
                }
                TableData playerTable = pokerData.getTableData(players.getIdTable());
                if (playerTable != null) {
                    PlayerData player = playerTable.getPlayer(players.getIdPlayer());
                    if (player != null) {
                        player.setBounty(players.getBounty());
                        player.setBountyEarned(players.getBountyEarned());
                    }
                }
            }
        }
        // Runs after the table loop, dropping whatever table is stored under the tournament id
        // itself.
        pokerData.removeTable(data.getIdTournament());
    }

    @Override
    protected void handlePlayerLevelStatus(PlayerLevelStatusData data) {
        // Level status is saved only for the local member, keyed by currency.
        if (data.getPlayerId() == pokerData.getMemberProfile().getId()) {
            pokerData.savePlayerLevelStatusForCurrency(data.getCurrencyId(), data);
        }
    }

    /**
     * Scalar fields are always copied. The prize list is replaced only by a non-empty list, so an
     * update without prizes keeps the stored prizes.
     */
    private void updateOtherTournamentInformation(TournamentSummaries tournamentSummaries, TournamentInformationData tournamentInformationData) {
        TournamentInformationData currentInformation = tournamentSummaries.getTournamentInformationData();
        if (currentInformation == null) {
            return;
        }
        currentInformation.setNbAddonUsed(tournamentInformationData.getNbAddonUsed());
        currentInformation.setNbPlayerRegistered(tournamentInformationData.getNbPlayerRegistered());
        currentInformation.setTotalPrizePool(tournamentInformationData.getTotalPrizePool());
        currentInformation.setIdTournament(tournamentInformationData.getIdTournament());

        if (tournamentInformationData.getPrizesDatas() != null && !tournamentInformationData.getPrizesDatas().isEmpty()) {
            currentInformation.setPrizesDatas(tournamentInformationData.getPrizesDatas());
        }
    }

    /**
     * Players matching by id are updated in place, and unmatched ones are appended after the loop.
     * Because appending happens only after the loop, two unmatched entries with the same id in one
     * message are both appended.
     */
    private void updateTournamentPlayers(TournamentSummaries tournamentSummaries, TournamentInformationData tournamentInformationData) {
        TournamentInformationData currentInformation = tournamentSummaries.getTournamentInformationData();
        if (currentInformation == null) {
            return;
        }
        List<TournamentInformationData.Players> newPlayers = new ArrayList<>();
        for (TournamentInformationData.Players newPlayer : tournamentInformationData.getPlayerDatas()) {
            boolean playerExists = false;
            for (TournamentInformationData.Players existingPlayer : currentInformation.getPlayerDatas()) {
                if (existingPlayer.getIdPlayer() == newPlayer.getIdPlayer()) {
                    existingPlayer.setNbChips(newPlayer.getNbChips());
                    existingPlayer.setEndingPrice(newPlayer.getEndingPrice());
                    existingPlayer.setPositionEnded(newPlayer.getPositionEnded());
                    existingPlayer.setIdTable(newPlayer.getIdTable());
                    existingPlayer.setIdPlayer(newPlayer.getIdPlayer());
                    existingPlayer.setName(newPlayer.getName());
                    playerExists = true;
                }
            }
            if (!playerExists) {
                newPlayers.add(newPlayer);
            }
        }
        currentInformation.getPlayerDatas().addAll(newPlayers);
    }

    @Override
    protected void handleLiveLobbyRing(LiveLobbyRingData data) {
        // A removed ring table only drops its summary, and open TableData is left alone.
        if (data.isRemoved()) {
            pokerData.removeTableSummary(data.getIdTable(), TableType.RING);
            return;
        }
        RingSummariesData ringSummaries;
        // A new table's summary comes inside the message and is handed to setTableSummaries as a
        // one-element list. Otherwise the cached summary is updated in place.
        if (data.isNewTable()) {
            ringSummaries = data.getRingSummariesData();
            ArrayList<TableSummariesData<?>> lobbyList = new ArrayList<>();
            lobbyList.add(ringSummaries);
            pokerData.setTableSummaries(lobbyList);
        } else {
            ringSummaries = pokerData.getRingSummaries(data.getIdTable());
        }
        // A missing summary is recorded as a non-fatal Crashlytics exception, with the currency,
        // table id, username and cached ring tables included for diagnosis.
        if (ringSummaries == null) {
            String missingSummaryInfo = "Default CurrencyId: " +
                    (pokerData.getDefaultCurrency() != null ? "" + pokerData.getDefaultCurrency().getId() : "UNKNOWN") +
                    ", Table id: " + data.getIdTable()
                    + ", username:" + pokerData.getMemberProfile().getUsername()
                    + "all ring tables: " + pokerData.getRingTablesJson();
            FirebaseCrashlytics.getInstance().recordException(new IllegalStateException(missingSummaryInfo));
            return;
        }
        ringSummaries.setPlayerCount(data.getNumberOfPlayers());
        ringSummaries.setAveragePot(data.getAveragePot());
        ringSummaries.setPlayerFlop(data.getPlayerFlop());
        ringSummaries.setHandPerHour(data.getHandPerHour());
        ringSummaries.setWaitingList(data.getNumberOfPlayersInWaitingList());

        // An open table is pointed at the updated summary, so the table view sees the new lobby
        // statistics.
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData != null) {
            tableData.setTableSummariesData(ringSummaries);
        }
    }

    @Override
    protected void handlePlayerWaitingData(PlayerWaitingData data) {
        RingSummariesData ringSummaries = pokerData.getRingSummaries(data.getTableId());
        if (ringSummaries == null) {
            return;
        }
        // Only the local member's username is added or removed, and it is never added twice. Other
        // players' waiting changes arrive as names through handleLiveLobbySelected.
        if (data.getPlayerId() == pokerData.getMemberProfile().getId()) {
            List<String> waitingList = ringSummaries.getWaitingListName();
            if (waitingList == null) {
                waitingList = new ArrayList<>();
            }
            if (data.isPlayerWaiting() && !waitingList.contains(pokerData.getMemberProfile().getUsername())) {
                waitingList.add(pokerData.getMemberProfile().getUsername());
            } else if (!data.isPlayerWaiting()) {
                waitingList.remove(pokerData.getMemberProfile().getUsername());
            }
            ringSummaries.setWaitingListName(waitingList);
        }

        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData != null) {
            tableData.setTableSummariesData(ringSummaries);
        }
    }

    @Override
    protected void handleGiftsData(ArrayList<GiftData> data) {
        pokerData.setGifts(data);
    }

    @Override
    protected void handleRAFBonusesData(ArrayList<RAFBonusData> data) {
        pokerData.setRAFBonuses(data);
    }

    @Override
    protected void handleLiveLobbySelected(LiveLobbySelectedData data) {
        RingSummariesData ringSummaries = pokerData.getRingSummaries(data.getIdTable());
        if (ringSummaries == null) {
            String missingSummaryInfo = "Default CurrencyId: " +
                    (pokerData.getDefaultCurrency() != null ? "" + pokerData.getDefaultCurrency().getId() : "UNKNOWN") +
                    ", Table id: " + data.getIdTable()
                    + ", username:" + pokerData.getMemberProfile().getUsername()
                    + "all ring tables: " + pokerData.getRingTablesJson();
            FirebaseCrashlytics.getInstance().recordException(new IllegalStateException(missingSummaryInfo));
            return;
        }

        // The whole waiting-list name list is replaced by the server's list.
        ringSummaries.setWaitingListName(data.getWaitingListName());
    }

    @Override
    protected void handleLiveLobbyTournament(LiveLobbyTournamentData data) {
        TournamentSummaries tournamentSummaries;
        if (data.isNewTournament()) {
            tournamentSummaries = data.getTournamentSummaries();
            ArrayList<TableSummariesData<?>> lobbyList = new ArrayList<>();
            lobbyList.add(tournamentSummaries);
            pokerData.setTableSummaries(lobbyList);
        } else {
            tournamentSummaries = pokerData.getAnyTournamentSummaries(data.getIdTournament());
        }
        if (tournamentSummaries == null) {
            String missingSummaryInfo = "Default CurrencyId: " +
                    (pokerData.getDefaultCurrency() != null ? "" + pokerData.getDefaultCurrency().getId() : "UNKNOWN") +
                    ", Tournament id: " + data.getIdTournament()
                    + ", username:" + pokerData.getMemberProfile().getUsername()
                    + "all tournaments: " + pokerData.getTournamentsJson();
            FirebaseCrashlytics.getInstance().recordException(new IllegalStateException(missingSummaryInfo));
            return;
        }
        // Relative countdowns become absolute timestamps against one captured "now", so all of
        // them share the same base.
        setTimeSensitiveFields(tournamentSummaries, data, System.currentTimeMillis());
        BlindLevelData blindLevelData = tournamentSummaries.getBlindLevelData();
        // The blind value fills both the level and the small-blind amount of the existing blind
        // data.
        blindLevelData.setBlindLevel(data.getBlind());
        blindLevelData.setAnteAmount(data.getAnte());
        blindLevelData.setSmallBlindAmount(data.getBlind());
        tournamentSummaries.setBlindLevelData(blindLevelData);
        tournamentSummaries.setStatus2(data.getStatus());
        tournamentSummaries.setNbPlayerRegistered(data.getNbPlayersRegistered());
        tournamentSummaries.setNbPlayersActive(data.getNbPlayersActive());
        tournamentSummaries.setNextAnte(data.getNextAnte());
        tournamentSummaries.setNextBlind(data.getNextBlind());
        tournamentSummaries.setStartIn(data.getStartIn());
        tournamentSummaries.setRegistrationsStartIn(data.getRegistrationsStartIn());
        tournamentSummaries.setRegistrationEndIn(data.getRegistrationEndIn());
        tournamentSummaries.setBlindIncreaseIn(data.getBlindIncreaseIn());
        tournamentSummaries.setBreakIn(data.getBreakIn());
        tournamentSummaries.setBreakEndIn(data.getBreakEndIn());
        tournamentSummaries.setEndedSince(data.getEndedSince());
        tournamentSummaries.setReBuyEndIn(data.getRebuyEndIn());

        // Every open table of the tournament is pointed at the refreshed summary.
        for (TableData tableData : pokerData.getTablesByTournamentId(data.getIdTournament())) {
            tableData.setTableSummariesData(tournamentSummaries);
        }
    }

    /**
     * Forward countdowns in seconds are added to now in milliseconds, while endedSince is
     * subtracted. For example, startIn 90 at now T gives T + 90000, and endedSince 30 gives T −
     * 30000. The starting date text is formatted from the same start instant.
     */
    private void setTimeSensitiveFields(TournamentSummaries tournamentSummaries,
                                        LiveLobbyTournamentData data, long currentTimestamp) {
        tournamentSummaries.setDateStarting(TournamentUtil.dateToString(new java.util.Date(
                data.getStartIn() * 1000L + currentTimestamp)));
        tournamentSummaries.setStartTimestamp(data.getStartIn() * 1000L + currentTimestamp);
        tournamentSummaries.setRegistrationsStartTimestamp(data.getRegistrationsStartIn() * 1000L
                + currentTimestamp);
        tournamentSummaries.setRegistrationEndTimestamp(data.getRegistrationEndIn() * 1000L
                + currentTimestamp);
        tournamentSummaries.setBlindIncreaseTimestamp(data.getBlindIncreaseIn() * 1000L
                + currentTimestamp);
        tournamentSummaries.setBreakTimestamp(data.getBreakIn() * 1000L + currentTimestamp);
        tournamentSummaries.setBreakEndTimestamp(data.getBreakEndIn() * 1000L + currentTimestamp);
        tournamentSummaries.setEndedTimestamp(currentTimestamp - data.getEndedSince() * 1000L);
        tournamentSummaries.setReBuyEndTimestamp(currentTimestamp + data.getRebuyEndIn() * 1000L);
    }

    @Override
    protected void handleGameStart(GameStartData data) {
        TournamentSummaries tournamentSummaries = pokerData.getAnyTournamentSummaries(data.getTournamentId());
        if (tournamentSummaries == null) {
            return;
        }
        tournamentSummaries.setGameStartTimestamp(data.getGameStartTimestamp());
    }

    @Override
    protected void handleHandReplayData(HandReplayData data) {
        pokerData.setHandReplayData(data);
    }

    /**
     * The seat is written only when the message's table id equals the summary id of the table
     * stored under the hand replay table id. Other table ids are ignored.
     */
    @Override
    protected void handleInfoPlayer(InfoPlayerData data) {
        TableData tableData = pokerData.getTableData(HandReplayController.ID_HAND_REPLAY_TABLE);
        PlayerData playerData = data.getPlayerData();
        if (tableData == null || playerData == null || tableData.getTableSummariesData() == null) {
            return;
        }
        if (data.getTableId() != tableData.getTableSummariesData().getId()) {
            return;
        }
        List<PlayerData> playerDatas = tableData.getTableInformation().getPlayers();
        boolean itIsMe = playerData.getId() == pokerData.getMemberProfile().getId();
        if (playerDatas != null) {
            playerDatas.set(playerData.getRank(), playerData);
            if (itIsMe) tableData.getTableSummariesData().setImSitOnTheTable(true);
        }
    }

    @Override
    protected void handleError(ErrorData errorData) {
        // Skin-name and other-device errors trigger a local logout. A server disconnect drops all
        // cached data and returns to the launcher. Other codes change nothing here.
        switch (ErrorType.getByValue(errorData.getErrorCode())) {
            case LOGIN_SKIN_NAME_REQUIRED:
            case CONNECTION_FROM_ANOTHER_DEVICE:
                localMessageHandler.sendMessage(LocalLogoutRequest.create());
                break;
            case DISCONNECTED_BY_SERVER:
                pokerData.dropData();
                localMessageHandler.sendMessage(LocalUserInteractionRequest
                        .navigate(LocalUserInteractionNavigationData.NavigationItemType.LAUNCHER_ACTIVITY));
                break;
            default:
                break;
        }
    }

    @Override
    protected void handleAppUpdate(AppUpdateData appUpdateData) {
        pokerData.setAppUpdateData(appUpdateData);
    }

    @Override
    protected void handleThemes(ArrayList<PokerTheme> pokerThemes) {
        pokerData.setThemes(pokerThemes);
    }

    @Override
    protected void handleReinstall(ReinstallData reinstallData) {
        // A reinstall is stored as a forced or optional app update carrying the server's URL and a
        // fixed version number.
        AppUpdateData appUpdateData = new AppUpdateData();
        appUpdateData.setAppVersion(2010807);
        appUpdateData.setForce(reinstallData.isForce());
        appUpdateData.setUrl(reinstallData.getUrl());
        pokerData.setAppUpdateData(appUpdateData);
    }

    @Override
    protected void handleDealerTipStatus(DealerTipStatusData dealerTipStatusData) {
        TableData tableData = pokerData.getTableData(dealerTipStatusData.getIdTable());
        if (tableData == null) {
            return;
        }
        tableData.setDealerTipStatusData(dealerTipStatusData);
    }

    @Override
    protected void handleTipUpgrade(TipResponseData tipResponseData) {
        PlayerData playerData = pokerData.getPlayer(tipResponseData.getIdTable(), tipResponseData.getIdPlayer());
        if (playerData == null) {
            return;
        }
        playerData.setMoney(tipResponseData.getPlayerBalance());
    }

    @Override
    protected void handleTipChange(TipResponseData tipResponseData) {
        PlayerData playerData = pokerData.getPlayer(tipResponseData.getIdTable(), tipResponseData.getIdPlayer());
        if (playerData == null) {
            return;
        }
        playerData.setMoney(tipResponseData.getPlayerBalance());
    }

    @Override
    protected void handleSkinSettings(SkinSettingsData skinSettingsData, boolean isRequestedByTurningFirebaseOff) {
        if (skinSettingsData == null) {
            return;
        }
        // Skin settings are applied when the request came from turning Firebase off, or when
        // settings do not force Firebase. Otherwise the incoming settings are dropped.
        if (isRequestedByTurningFirebaseOff || !pokerData.getSettings().shouldForceFirebase()) {
            pokerData.setSkinSettingsData(skinSettingsData);
        }
    }

    @Override
    protected void handleSkinColors(SkinColorsData skinColorsData) {
        pokerData.setSkinColorsData(skinColorsData);
    }

    @Override
    protected void handleVersionLogs(ArrayList<VersionLog> versionLogs) {
        ArrayList<VersionLog> filteredVersionLogs = new ArrayList<>();
        for (VersionLog versionLog : versionLogs) {
            // Version names are parsed as integers, and only logs at or below this build's version
            // code are kept. For example, code 50 with logs 48, 50 and 52 keeps 48 and 50. A
            // non-numeric name throws NumberFormatException.
            if ((Integer.parseInt(versionLog.getVersionName()) <= BuildConfig.VERSION_CODE)) {
                filteredVersionLogs.add(versionLog);
            }
        }
        pokerData.setVersionLogsData(filteredVersionLogs);
    }

    @Override
    protected void handleEmoticonsInfo(ArrayList<EmoticonInfoData> emoticonsData) {
        // Splits emoticons into text and animated lists by the isText flag, keeping the incoming
        // order in each list.
        List<EmoticonInfoData> textEmoticons = new ArrayList<>();
        List<EmoticonInfoData> gifEmoticons = new ArrayList<>();
        for (EmoticonInfoData data : emoticonsData) {
            if (data.isText()) {
                textEmoticons.add(data);
            } else {
                gifEmoticons.add(data);
            }
        }
        pokerData.setTextEmoticons(textEmoticons);
        pokerData.setGifEmoticons(gifEmoticons);
    }

    @Override
    protected void handleJackpotsInfo(ArrayList<JackpotInfo> jackpotsInfo) {
        pokerData.saveJackpotsInfo(jackpotsInfo);
    }

    @Override
    protected void handleJackpotsUpdateInfo(ArrayList<JackpotInfo> jackpotsInfo) {
        // Only the prize pool of already known jackpots changes. Ids not in the cache are ignored.
        for (JackpotInfo jackpotInfo : jackpotsInfo) {
            JackpotInfo currentJackpotInfo = pokerData.getJackpotInfoById(jackpotInfo.getId());
            if (currentJackpotInfo != null) {
                currentJackpotInfo.setPrizePool(jackpotInfo.getPrizePool());
            }
        }
    }

    @Override
    protected void handleAntiBotQuestion(AntiBotQuestionData antiBotQuestionData) {
        pokerData.setAntiBotQuestionData(antiBotQuestionData);
    }

    @Override
    protected void handlePrivateTablePasswordResponse(PrivateTablePasswordData data) {
        pokerData.updateSummaryDataIsLocked(data);
    }

    @Override
    protected void handleJackpotWon(JackpotWonData data) {
        pokerData.setJackpotWonData(data);
    }

    /**
     * While in a club with the world currency as default, it switches to a club currency. Outside
     * a club it always requests the world currency. In a club with a non-world default, nothing
     * changes.
     */
    private void switchCurrencyIfNeeded() {
        if (pokerData.getDefaultCurrency() != null
                && pokerData.getDefaultCurrency().getId() == pokerData.getWorldCurrencyId()
                && pokerData.isUserInClub()) {
            changeCurrencyToClub();
            return;
        }
        if (!pokerData.isUserInClub()) {
            changeCurrencyToWorld();
        }
    }

    /**
     * Picks the first playable currency that is not the world currency and asks for it through a
     * local request. The default itself is not changed here.
     */
    private void changeCurrencyToClub() {
        for (CurrencyData currencyData : pokerData.getPlayableCurrencies()) {
            if (currencyData.getId() != pokerData.getWorldCurrencyId()) {
                localMessageHandler.sendMessage(LocalDefaultCurrencyRequest
                        .create(currencyData.getId()));
                break;
            }
        }
    }

    /**
     * Requests the world currency only when it is among the playable currencies. Otherwise no
     * request is sent.
     */
    private void changeCurrencyToWorld() {
        for (CurrencyData currencyData : pokerData.getPlayableCurrencies()) {
            if (currencyData.getId() == pokerData.getWorldCurrencyId()) {
                localMessageHandler.sendMessage(LocalDefaultCurrencyRequest
                        .create(pokerData.getWorldCurrencyId()));
                break;
            }
        }
    }

}
