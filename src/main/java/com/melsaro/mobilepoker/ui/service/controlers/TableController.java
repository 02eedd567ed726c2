/*
 * Turns table-related server and local messages into updates for the registered table screens, and
 * starts table joins, leaves and table switches. Each handler looks up the table's state in the
 * shared PokerData, sometimes updates it, and then hands work to the TableCallback instances
 * through dispatchData. Most per-hand events reach the screen only when their table id matches
 * PokerData's active table id, while end-of-hand, fold, turn-change and table-info events are sent
 * for every table along with an active flag. Requests for the server go out through
 * messageHandler, and navigation, error, switch-table and notification requests go out through
 * localMessageHandler. One flag, playerIsBuyingChips, links the seat, status and rebuy handlers to
 * the automatic jump-to-table logic at the end of the class.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import android.os.Bundle;

import com.melsaro.mobilepoker.communication.MessageHandler;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalJoinTableData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalLeaveTableData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUpdatePlayerTimeData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionNavigationData;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalCreateNotificationRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalErrorRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalLeaveTableRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalSwitchTableRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalUserInteractionRequest;
import com.melsaro.mobilepoker.communication.messages.serverMessage.data.DealerTipStatusData;
import com.melsaro.mobilepoker.communication.messages.serverMessage.data.TipResponseData;
import com.melsaro.mobilepoker.communication.server.messages.data.AvatarUploadData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.HandReplayData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbySelectedData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentInformationData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.requests.JoinPlayNowTableRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.JoinTableRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.LeaveTableRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.TakeSeatRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskPlayerAddOnData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskPlayerReEntryData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskPlayerRebuyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskShowCardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BlindLevelData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardDiscardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CommunityCardsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.DealerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EndOfHandData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GamePauseData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GameStatusChangedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HandStartData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HandStrengthData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.InfoPlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.InfoTableData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.MTTTableAssignedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.MoveToPotData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBidActionData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBuyChipsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerLeaveData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerReplaceCardsTurnChangeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerStatusData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTakeSeatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTurnChangeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ReturnBackMoneyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RevealCardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RockPlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SendCardHiddenData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TimeBankStatusData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TournamentEndResultData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.WinnerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.PlayerStatus;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.ui.lobby.JoinTablePasswordDialog;
import com.melsaro.mobilepoker.ui.lobby.playnow.PlayNowFilters;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.callbacks.TableCallback;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.util.PokerUtil;

/**
 * Most handle* methods follow one pattern: fetch the TableData for the message's table id, return
 * if none is held, and dispatch only when that id is the active one. Handlers that skip the lookup
 * (community cards, discard, dealer, tips, show card) pass the raw message or a looked-up
 * TableData without a null check.
 */
public class TableController extends DefaultController<TableCallback> {

    /**
     * Shared client-side state: table data keyed by id, summaries, balances, settings, the member
     * profile and the active table id that isTableActive compares against.
     */
    private final PokerData pokerData;
    /**
     * Carries requests to the server here: join, join play-now, take seat and leave table.
     */
    private final MessageHandler messageHandler;
    /**
     * Carries in-app requests here: screen navigation, error display, table switching, leave
     * requests and turn notifications.
     */
    private final MessageHandler localMessageHandler;

    /**
     * True from the moment this member is seated at the active table or is offered a rebuy, until
     * any PlayerStatusData with status READY arrives for a known table. While true,
     * shouldJumpToRebuy returns false, so turn changes and rebuy offers on other tables do not
     * move the user away from the table.
     */
    private boolean playerIsBuyingChips = false;

    public TableController(final PokerData pokerData, final MessageHandler messageHandler, final MessageHandler localMessageHandler) {
        this.pokerData = pokerData;
        this.messageHandler = messageHandler;
        this.localMessageHandler = localMessageHandler;
    }

    @Override
    protected void handleJoinTable(LocalJoinTableData data) {
        // A table already held in PokerData is only brought to the front: it becomes active and
        // the table screen opens, with no new join request and no seat request, even when
        // shouldTakeASeat is set.
        if (pokerData.getTableData(data.getTableId()) != null) {
            pokerData.setActiveTableId(data.getTableId());

            localMessageHandler.sendMessage(LocalUserInteractionRequest.navigate(LocalUserInteractionNavigationData.NavigationItemType.POKER_TABLE_ACTIVITY));
            return;
        }

        final TableSummariesData<?> summariesData;

        // The summaries are looked up in the list that matches the table type; any other type,
        // PLAY_NOW among them, ends in IllegalArgumentException rather than a silent return.
        switch (data.getTableType()) {
            case RING:
                summariesData = pokerData.getRingSummaries(data.getTableId());
                break;
            case SIT_N_GO:
                summariesData = pokerData.getSitNGoSummaries(data.getTableId());
                break;
            case TOURNAMENT:
                summariesData = pokerData.getTournamentSummaries(data.getTableId());
                break;
            case SPIN_N_GO:
                summariesData = pokerData.getSpinNGoSummaries(data.getTableId());
                break;
            default:
                throw new IllegalArgumentException("Type not implemented");
        }

        // With no summaries for this id, nothing is sent and no seat is saved.
        if (summariesData != null) {
            boolean joined = joinTable(summariesData);

            // joinTable has already sent JoinTableRequest, so the seat request follows the join on
            // the same handler. When the join stopped at the password dialog, the wanted seat
            // position is stored for the table instead, to be used once the join goes ahead.
            if (joined && data.shouldTakeASeat()) {
                messageHandler.sendMessage(TakeSeatRequest.create(data.getTableId(), data.getSeatPosition()));
            } else if (!joined) {
                pokerData.saveSeatIdForTable(data.getTableId(), data.getSeatPosition());
            }
        }
    }

    @Override
    protected void handleJoinPlayNowTable() {
        // The play-now table is the first summary whose seat count, default buy-in, variant and
        // both blinds all equal the current filters; if none matches, the method does nothing and
        // shows no error.
        final PlayNowFilters playNowFilters = pokerData.getPlayNowFilters();

        RingSummariesData summariesData = null;
        for (Object item : pokerData.getTableSummariesDataList(TableType.PLAY_NOW)) {
            // The cast expects every entry in the play-now list to be a RingSummariesData; any
            // other entry throws ClassCastException.
            RingSummariesData ringSummariesData = (RingSummariesData) item;
            if (ringSummariesData.getMaxPlayers() == playNowFilters.getNumberOfPlayer().getNumberOfPlayer() &&
                    ringSummariesData.calculateDefaultBuyIn() == playNowFilters.getBuyIn().getBuyIn() &&
                    ringSummariesData.getVariant() == playNowFilters.getGameType().getVariant() &&
                    ringSummariesData.getBlind() == playNowFilters.getBuyIn().getBlindLow() &&
                    ringSummariesData.calculateBigBlind() == playNowFilters.getBuyIn().getBlindHigh()) {
                summariesData = ringSummariesData;
                break;
            }
        }

        if (summariesData != null) {
            CurrencyBalanceData currencyBalance = pokerData.getCashCurrencyBalance(pokerData.getDefaultCurrency());

            // The buy-in must be strictly below the cash balance in the default currency. With a
            // buy-in of 100, a balance of 150 joins, while a balance of exactly 100 produces the
            // not-enough-funds error.
            if (summariesData.calculateDefaultBuyIn() < currencyBalance.getValue()) {
                joinPlayNowTable(summariesData);
            } else {
                // The error is built locally with only its code set and goes to the local handler,
                // so no request reaches the server in this case.
                ErrorData errorData = new ErrorData();
                errorData.setErrorCode(ErrorType.NOT_ENOUGH_FUNDS_ERROR.getValue());

                localMessageHandler.sendMessage(LocalErrorRequest.create(errorData));
            }
        }
    }

    @Override
    protected void handleLeaveTableLocal(LocalLeaveTableData data) {
        // The leave request goes to the server first, then leaveTable drops the local table and
        // picks what the screen should show next.
        messageHandler.sendMessage(LeaveTableRequest.create(data.getTableId()));
        leaveTable(data.getTableId());
    }

    @Override
    protected void handleUpdatePlayerTime(LocalUpdatePlayerTimeData data) {
        // The timer update reaches the screen only for the active table; the member id lets the
        // callback tell this member's own timer from other players'.
        final TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) {
            return;
        }

        if (isTableActive(data.getTableId())) {
            dispatchData(tableCallback -> tableCallback.updatePlayerTime(data, pokerData.getMemberProfile().getId()));
        }
    }

    @Override
    protected void handleGamePause(final GamePauseData data) {
        // A pause applies to every table held for the tournament; tables whose TableInformation
        // has not arrived yet are skipped, and only the active one among them is told about the
        // pause.
        for (TableData tableData : pokerData.getTablesByTournamentId(data.getIdTournament())) {
            if (tableData.getTableInformation() == null) {
                continue;
            }
            final int tableId = tableData.getTableInformation().getId();
            if (tableData.getTableInformation() != null && isTableActive(tableId)) {
                dispatchData(tableCallback -> tableCallback.gamePause(data.getGamePauseEndTimestamp(), tableId, false));
            }
        }
    }

    @Override
    protected void handleEndOfHand(final EndOfHandData endOfHandData) {
        final TableData tableData = pokerData.getTableData(endOfHandData.getIdTable());
        if (tableData == null) {
            return;
        }

        // The hand-end data is parsed into the table and its player timer stopped for every held
        // table, active or not, so a background table is up to date when it is brought forward
        // later.
        tableData.parseHandEndData(endOfHandData);
        tableData.stopUpdatePlayerTime();

        // Dispatched whatever the active table is; the callback gets the active flag and refreshes
        // the recent-tables bar, whose entries can change after any hand ends.
        dispatchData(tableCallback -> {
            tableCallback.handEnd(tableData, pokerData.getCustomizedSettingsData(), endOfHandData.getIdHand(), isTableActive(endOfHandData.getIdTable()));
            tableCallback.updateRecentBar(pokerData.getRecentTablesList());
        });
    }

    @Override
    protected void handleMemberProfile(final MemberProfileMessageData data) {
        // The server HTTP address and the two verification settings are passed along with the
        // profile for every screen, whichever table is active.
        dispatchData(tableCallback -> tableCallback.updateMemberProfile(data,
                pokerData.getServerConfigData().getServerHttp(),
                pokerData.getSettings().isWithdrawalRequireVerification(),
                pokerData.getSettings().shouldShowVerifiedStatus()));
    }

    @Override
    protected void handleTournamentInformationData(final TournamentInformationData data) {
        // Only the active table among the tournament's tables gets the update. Unlike the other
        // handlers, getTableInformation() is read here with no null check.
        for (final TableData tableData : pokerData.getTablesByTournamentId(data.getIdTournament())) {
            if (isTableActive(tableData.getTableInformation().getId())) {
                dispatchData(tableCallback -> {
                    // The card configuration is built inside the callback lambda, so it is built
                    // again for each dispatch, and the next-to-each-other flag is taken straight
                    // from the setting with no Hold'em variant check.
                    final boolean shouldEnlargeCards = PokerUtil.getShouldEnlargeCards(tableData.getVariant());

                    CardConfig cardConfig = new CardConfig();
                    cardConfig.setEnlargeCards(shouldEnlargeCards)
                            .setCardSortType(pokerData.getCardSortType())
                            .setShouldSortCards(PokerUtil.shouldSortCards(tableData.getVariant()))
                            .setCardsNextToEachOther(pokerData.getSettings().shouldHoldemCardsBeNextToEachOther());

                    tableCallback.tournamentInfo(tableData, pokerData.getMemberProfile().getId(), cardConfig, pokerData.getServerConfigData().getServerHttp());
                });
            }
        }
    }

    @Override
    protected void handleTableInfo(final TableInformationData data) {
        // Table info is looked up first under the table id and then under the tournament id, so a
        // table held under its tournament's id still gets its information; with neither present
        // the message is dropped.
        TableData tableData = pokerData.getTableData(data.getId());

        if (tableData == null) {
            tableData = pokerData.getTableData(data.getIdTournament());

            if (tableData == null) {
                return;
            }
        }

        final TableData finalTableData = tableData;

        // myData is null when this member has no player at the table; the callback receives it as
        // is.
        final PlayerData myData = finalTableData.getPlayer(pokerData.getMemberProfile().getId());
        final CurrencyBalanceData currencyBalance = pokerData.getCashCurrencyBalance(finalTableData.getCurrencyData());

        final int variant = finalTableData.getVariant();
        // Hold'em cards sit next to each other only when both the user setting is on and the
        // variant is Hold'em. With the setting on and a non-Hold'em variant, the flag ends up
        // false. The same rule is repeated in every handler below that builds a CardConfig.
        final boolean cardsNextToEachOther = pokerData.getSettings().shouldHoldemCardsBeNextToEachOther() && PokerUtil.isHoldem(variant);
        final boolean shouldEnlargeCards = PokerUtil.getShouldEnlargeCards(variant);

        CardConfig cardConfig = new CardConfig();
        cardConfig.setEnlargeCards(shouldEnlargeCards)
                .setCardSortType(pokerData.getCardSortType())
                .setShouldSortCards(PokerUtil.shouldSortCards(variant))
                .setCardsNextToEachOther(cardsNextToEachOther);

        // Sent for active and background tables alike; the active flag is worked out from
        // data.getId(), so a table found only through the tournament id counts as active only when
        // the active id equals the message's own id.
        dispatchData(tableCallback -> {
            tableCallback.tableInformation(finalTableData, myData, currencyBalance, isTableActive(data.getId()), cardConfig, pokerData.getSettings(), pokerData.getServerConfigData().getServerHttp(), pokerData.getCustomizedSettingsData());
            tableCallback.updateRecentBar(pokerData.getRecentTablesList());
        });
    }

    @Override
    protected void handleBlindLevel(final BlindLevelData data) {
        final TableData tableData = pokerData.getTableData(data.getIdTable());

        // The message itself is not passed on; the callback re-reads the blind level from the held
        // TableData.
        if (tableData != null && isTableActive(data.getIdTable())) {
            dispatchData(tableCallback -> tableCallback.updateTableInfoData(tableData));
        }
    }

    @Override
    protected void handlePlayerTakeSeat(final PlayerTakeSeatData data) {
        final TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null) {
            return;
        }

        if (isTableActive(data.getIdTable())) {
            // Compares the seated player with the logged-in member; this value decides both what
            // the callback shows and whether the buying-chips flag is raised below.
            final boolean isMyPlayer = data.getIdPlayer() == pokerData.getMemberProfile().getId();
            final CurrencyBalanceData currencyBalance = pokerData.getCashCurrencyBalance(tableData.getCurrencyData());

            final int variant = tableData.getVariant();
            final boolean cardsNextToEachOther = pokerData.getSettings().shouldHoldemCardsBeNextToEachOther() && PokerUtil.isHoldem(variant);
            final boolean shouldEnlargeCards = PokerUtil.getShouldEnlargeCards(variant);

            final CardConfig cardConfig = new CardConfig();
            cardConfig.setEnlargeCards(shouldEnlargeCards)
                    .setCardSortType(pokerData.getCardSortType())
                    .setShouldSortCards(PokerUtil.shouldSortCards(variant))
                    .setCardsNextToEachOther(cardsNextToEachOther);

            // The server's seconds-to-buy-chips value is passed on so the callback can time the
            // buy-in for the seated player.
            dispatchData(tableCallback -> tableCallback
                    .playerTakeSeat(tableData, data.getPlayerData(), currencyBalance, isMyPlayer, true, data.getSecondsToBuyChips(),
                            cardConfig, pokerData.getServerConfigData().getServerHttp()));

            // Set only after this player's seating at the active table has been dispatched. A seat
            // taken by another player, or at a background table, leaves the flag as it was.
            if (isMyPlayer) {
                playerIsBuyingChips = true;
            }
        }
    }

    @Override
    protected void handlePlayerStatus(final PlayerStatusData data) {
        final TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null) {
            return;
        }

        if (isTableActive(data.getIdTable())) {
            // Both the member's own player and the player the status is about are looked up;
            // either may be null if the table no longer lists that player.
            final PlayerData myData = tableData.getPlayer(pokerData.getMemberProfile().getId());
            final PlayerData playerData = tableData.getPlayer(data.getIdPlayer());
            final CurrencyBalanceData currencyBalance = pokerData.getCashCurrencyBalance(tableData.getCurrencyData());

            final int variant = tableData.getVariant();
            final boolean cardsNextToEachOther = pokerData.getSettings().shouldHoldemCardsBeNextToEachOther() && PokerUtil.isHoldem(variant);
            final boolean shouldEnlargeCards = PokerUtil.getShouldEnlargeCards(variant);

            final CardConfig cardConfig = new CardConfig();
            cardConfig.setEnlargeCards(shouldEnlargeCards)
                    .setCardSortType(pokerData.getCardSortType())
                    .setShouldSortCards(PokerUtil.shouldSortCards(variant))
                    .setCardsNextToEachOther(cardsNextToEachOther);

            // The full table view is redrawn before the single player's status is shown, so the
            // status update is drawn on top of fresh table information.
            dispatchData(tableCallback -> {
                tableCallback.tableInformation(tableData, myData, currencyBalance, isTableActive(data.getIdTable()), cardConfig, pokerData.getSettings(), pokerData.getServerConfigData().getServerHttp(), pokerData.getCustomizedSettingsData());
                tableCallback.playerStatus(tableData, myData, data, playerData, cardConfig, pokerData.getSettings(), pokerData.getServerConfigData().getServerHttp());
            });
        }

        // A READY status clears the buying-chips flag for any player on any held table, including
        // background tables and other players, and even when nothing was dispatched above.
        if (data.getPlayerStatus() == PlayerStatus.READY) {
            playerIsBuyingChips = false;
        }
    }

    @Override
    protected void handlePlayerLeave(final PlayerLeaveData data) {
        final TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null) {
            return;
        }

        if (isTableActive(data.getIdTable())) {
            // meLeft is true whenever this member's player is still found in the table data,
            // whoever the leaving player id is.
            final PlayerData myData = tableData.getPlayer(pokerData.getMemberProfile().getId());
            final boolean meLeft = myData != null;

            final int variant = tableData.getVariant();
            final boolean cardsNextToEachOther = pokerData.getSettings().shouldHoldemCardsBeNextToEachOther() && PokerUtil.isHoldem(variant);
            final boolean shouldEnlargeCards = PokerUtil.getShouldEnlargeCards(variant);

            final CardConfig cardConfig = new CardConfig();
            cardConfig.setEnlargeCards(shouldEnlargeCards)
                    .setCardSortType(pokerData.getCardSortType())
                    .setShouldSortCards(PokerUtil.shouldSortCards(variant))
                    .setCardsNextToEachOther(cardsNextToEachOther);

            dispatchData(tableCallback -> {
                tableCallback.playerLeave(tableData, myData, data.getIdPlayer(), meLeft, cardConfig, pokerData.getSettings(), pokerData.getServerConfigData().getServerHttp());
            });
        }
    }

    @Override
    protected void handlePlayerBuyChipsHand(PlayerBuyChipsData data) {
        // The message is passed through unchanged, together with the held table, and only for the
        // active table.
        final TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) {
            return;
        }

        if (isTableActive(data.getTableId())) {
            dispatchData(tableCallback -> {
                tableCallback.playerBuyChips(tableData, data);
            });
        }
    }

    @Override
    protected void handlePotResultResponse(final PotData data) {
        final TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) {
            return;
        }

        if (isTableActive(data.getTableId())) {
            final int variant = tableData.getVariant();
            final boolean cardsNextToEachOther = pokerData.getSettings().shouldHoldemCardsBeNextToEachOther() && PokerUtil.isHoldem(variant);
            final boolean shouldEnlargeCards = PokerUtil.getShouldEnlargeCards(variant);

            final CardConfig cardConfig = new CardConfig();
            // Pot results are the only place here that also sets whether every hand strength is
            // displayed, taken from the user setting.
            cardConfig.setDisplayEveryHandStrength(pokerData.getSettings().shouldShowEveryHandStrength())
                    .setEnlargeCards(shouldEnlargeCards)
                    .setCardSortType(pokerData.getCardSortType())
                    .setShouldSortCards(PokerUtil.shouldSortCards(variant))
                    .setCardsNextToEachOther(cardsNextToEachOther);

            dispatchData(tableCallback -> tableCallback.potResult(tableData, data, cardConfig));
        }
    }

    @Override
    protected void handleWinnerByStrongestHand(final WinnerData data) {
        final TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null) {
            return;
        }

        if (isTableActive(data.getIdTable())) {
            // The three winner handlers differ only in which callback they call; each needs both a
            // held table and that table being active.
            dispatchData(tableCallback -> tableCallback.winnerByStrongestHand(tableData, data));
        }
    }

    @Override
    protected void handleWinnerBySplit(final WinnerData data) {
        final TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null) {
            return;
        }

        if (isTableActive(data.getIdTable())) {
            dispatchData(tableCallback -> tableCallback.winnerBySplit(tableData, data));
        }
    }

    @Override
    protected void handleWinnerByFold(final WinnerData data) {
        final TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null) {
            return;
        }

        if (isTableActive(data.getIdTable())) {
            dispatchData(tableCallback -> tableCallback.winnerByFold(tableData, data));
        }
    }

    @Override
    protected void handleCommunityCards(final CommunityCardsData data) {
        // Community cards are passed through without checking that the table is held; only the
        // active id is compared.
        if (isTableActive(data.getIdTable())) {
            dispatchData(tableCallback -> tableCallback.communityCards(data));
        }
    }

    @Override
    protected void handleMoveToPotMoney(final MoveToPotData data) {
        final TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null) {
            return;
        }

        if (isTableActive(data.getIdTable())) {
            // Moving bets to the pot and splitting the pot both redraw from the held TableData;
            // the MoveToPotData itself is not passed on.
            dispatchData(tableCallback -> tableCallback.moveToPot(tableData));
        }
    }

    @Override
    protected void handleSplitPot(final MoveToPotData data) {
        final TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null) {
            return;
        }

        if (isTableActive(data.getIdTable())) {
            dispatchData(tableCallback -> tableCallback.splitPot(tableData));
        }
    }

    @Override
    protected void handleReturnBackMoney(final ReturnBackMoneyData data) {
        final TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null) {
            return;
        }

        if (isTableActive(data.getIdTable())) {
            dispatchData(tableCallback -> tableCallback.returnBackMoney(tableData, data));
        }
    }

    @Override
    protected void handleCardDiscard(final CardDiscardData data) {
        // Discards, like community cards, go straight to the callback with only the active-table
        // check.
        if (isTableActive(data.getIdTable())) {
            dispatchData(tableCallback -> tableCallback.cardDiscard(data));
        }
    }

    @Override
    protected void handleRevealCard(final RevealCardData data) {
        final TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null) {
            return;
        }

        if (isTableActive(data.getIdTable())) {
            final int variant = tableData.getVariant();
            final boolean cardsNextToEachOther = pokerData.getSettings().shouldHoldemCardsBeNextToEachOther() && PokerUtil.isHoldem(variant);
            final boolean shouldEnlargeCards = PokerUtil.getShouldEnlargeCards(variant);

            final CardConfig cardConfig = new CardConfig();
            cardConfig.setEnlargeCards(shouldEnlargeCards)
                    .setCardSortType(pokerData.getCardSortType())
                    .setShouldSortCards(PokerUtil.shouldSortCards(variant))
                    .setCardsNextToEachOther(cardsNextToEachOther);

            dispatchData(tableCallback -> tableCallback.revealCard(data, cardConfig));
        }
    }

    @Override
    protected void handleSendCardHidden(final SendCardHiddenData data) {
        final TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null) {
            return;
        }

        if (isTableActive(data.getIdTable())) {
            // The player whose hidden cards are dealt is looked up through PokerData by table and
            // player id; an unknown player ends the handler with nothing shown.
            final PlayerData playerData = pokerData.getPlayer(data.getIdTable(), data.getIdPlayer());
            if (playerData == null) {
                return;
            }

            final int variant = tableData.getVariant();
            final boolean cardsNextToEachOther = pokerData.getSettings().shouldHoldemCardsBeNextToEachOther() && PokerUtil.isHoldem(variant);
            final boolean shouldEnlargeCards = PokerUtil.getShouldEnlargeCards(variant);

            final CardConfig cardConfig = new CardConfig();
            cardConfig.setEnlargeCards(shouldEnlargeCards)
                    .setCardSortType(pokerData.getCardSortType())
                    .setShouldSortCards(PokerUtil.shouldSortCards(variant))
                    .setCardsNextToEachOther(cardsNextToEachOther);

            dispatchData(tableCallback -> {
                // myCard is true only when the table has the member's own data and its id equals
                // the dealt player's id, so face-down cards for other seats are marked as not the
                // member's.
                boolean myCard = tableData.getMyData() != null && tableData.getMyData().getId() == playerData.getId();
                tableCallback.sendCardHidden(playerData.getCardDatas(), data.getIdPlayer(), cardConfig, myCard);
            });
        }
    }

    @Override
    protected void handlePlayerCardReplaceTurnChange(final PlayerReplaceCardsTurnChangeData data) {
        final TableData tableData = pokerData.getTableData(data.getTableId());
        // A card-replace turn change needs the table's information to be present and is sent with
        // the active flag; unlike a normal turn change it never switches tables or raises a
        // notification.
        if (tableData != null && tableData.getTableInformation() != null) {
            dispatchData(tableCallback -> {
                tableCallback.playerTurnChange(tableData, pokerData.getCustomizedSettingsData(), isTableActive(data.getTableId()));
                tableCallback.updateRecentBar(pokerData.getRecentTablesList());
            });
        }
    }

    @Override
    protected void handlePlayerTurnChange(final PlayerTurnChangeData data) {
        final TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData != null && tableData.getTableInformation() != null) {
            // The active flag is read before any switch request is sent, so the callback gets the
            // active state as it stood when the message arrived.
            final boolean isActiveTable = isTableActive(data.getIdTable());

            // When shouldJumpToTable holds, the app is asked to switch to this background table
            // because the turn there is the member's.
            if (shouldJumpToTable(tableData, pokerData.getActiveTable())) {
                localMessageHandler.sendMessage(LocalSwitchTableRequest.create(data.getIdTable()));
            }

            boolean dispatchRes = dispatchData(tableCallback -> {
                tableCallback.playerTurnChange(tableData, pokerData.getCustomizedSettingsData(), isActiveTable);
                tableCallback.updateRecentBar(pokerData.getRecentTablesList());
            });

            // When dispatchData returns false and the turn belongs to this member, a turn
            // notification is posted and this table becomes active, so it is the table in front
            // once the table screen is shown again.
            if (!dispatchRes) {
                if (tableData.getPlayerTurnChangeData().getIdPlayer() == pokerData.getMemberProfile().getId()) {
                    sendPlayerTurnNotificationForActiveTable(tableData);
                    pokerData.setActiveTableId(tableData.getTableInformation().getId());
                }
            }
        }
    }

    @Override
    protected void handleDealer(final DealerData data) {
        // The dealer position goes to the screen as a bare player id, for the active table only.
        if (isTableActive(data.getIdTable())) {
            dispatchData(tableCallback -> tableCallback.dealer(data.getIdPlayer()));
        }
    }

    @Override
    protected void handleBidAllIn(final PlayerBidActionData data) {
        final TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) {
            return;
        }

        // The chat button is hidden on an all-in for the table whether or not it is active;
        // handleHandStart shows it again. An all-in does not set the played-in-this-round mark.
        tableData.hideChatButton();


        if (isTableActive(data.getTableId())) {
            dispatchData(tableCallback -> tableCallback.bidAllIn(tableData, data));
        }
    }

    @Override
    protected void handleBidRaise(final PlayerBidActionData data) {
        final TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) {
            return;
        }

        // Raises, calls, bets and checks by this member mark their own player as having acted in
        // the round; handleGameStatusChanged clears the mark again.
        setIPlayedInThisRound(data.getPlayerId(), tableData);

        if (isTableActive(data.getTableId())) {
            dispatchData(tableCallback -> tableCallback.bidRaise(tableData, data));
        }
    }

    @Override
    protected void handleBidCall(final PlayerBidActionData data) {
        final TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) {
            return;
        }

        setIPlayedInThisRound(data.getPlayerId(), tableData);


        if (isTableActive(data.getTableId())) {
            dispatchData(tableCallback -> tableCallback.bidCall(tableData, data));
        }
    }

    @Override
    protected void handleBidBet(final PlayerBidActionData data) {
        final TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) {
            return;
        }

        setIPlayedInThisRound(data.getPlayerId(), tableData);

        if (isTableActive(data.getTableId())) {
            dispatchData(tableCallback -> tableCallback.bidBet(tableData, data));
        }
    }

    @Override
    protected void handleBidCheck(final PlayerBidActionData data) {
        final TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) {
            return;
        }

        setIPlayedInThisRound(data.getPlayerId(), tableData);

        if (isTableActive(data.getTableId())) {
            dispatchData(tableCallback -> tableCallback.bidCheck(tableData, data));
        }
    }

    /**
     * Rocks, straddles, blinds and antes only update the active screen and leave the
     * played-in-this-round mark untouched.
     */
    @Override
    protected void handleBidRock(final PlayerBidActionData data) {
        final TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) {
            return;
        }

        if (isTableActive(data.getTableId())) {
            dispatchData(tableCallback -> tableCallback.bidRock(tableData, data));
        }
    }

    @Override
    protected void handleBidStraddle(final PlayerBidActionData data) {
        final TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) {
            return;
        }

        if (isTableActive(data.getTableId())) {
            dispatchData(tableCallback -> tableCallback.bidStraddle(tableData, data));
        }
    }

    @Override
    protected void handleRockPlayer(final RockPlayerData data) {
        final TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) {
            return;
        }

        if (isTableActive(data.getTableId())) {
            dispatchData(tableCallback -> tableCallback.rockPlayer(tableData));
        }
    }

    /**
     * Sets the mark only when the table holds the member's own data and the acting player is that
     * member. For example, with my id 42, a raise by player 42 sets the mark, while a raise by
     * player 17 changes nothing.
     */
    private void setIPlayedInThisRound(int playerId, TableData tableData) {
        if (tableData.getMyData() != null && tableData.getMyData().getId() == playerId) {
            tableData.getMyData().setAlreadyPlayedInThisRound(true);
        }
    }

    @Override
    protected void handleBidBigBlind(final PlayerBidActionData data) {
        final TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) {
            return;
        }

        if (isTableActive(data.getTableId())) {
            dispatchData(tableCallback -> tableCallback.bidBigBlind(tableData, data));
        }
    }

    @Override
    protected void handleBidSmallBlind(final PlayerBidActionData data) {
        final TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) {
            return;
        }

        if (isTableActive(data.getTableId())) {
            dispatchData(tableCallback -> tableCallback.bidSmallBlind(tableData, data));
        }
    }

    @Override
    protected void handleBidAnte(final PlayerBidActionData data) {
        final TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) {
            return;
        }

        if (isTableActive(data.getTableId())) {
            dispatchData(tableCallback -> tableCallback.bidAnte(tableData, data));
        }
    }

    @Override
    protected void handleFold(final PlayerBidActionData data) {
        final TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) {
            return;
        }

        // A fold is dispatched for every held table with the active flag, and the recent-tables
        // bar is refreshed each time as well.
        dispatchData(tableCallback -> {
            tableCallback.fold(tableData, data.getPlayerId(), isTableActive(data.getTableId()));
            tableCallback.updateRecentBar(pokerData.getRecentTablesList());
        });
    }

    @Override
    protected void handleTimeBankUsing(TimeBankStatusData data) {
        final TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) {
            return;
        }

        // The time-bank balance arrives in seconds and the timer works in milliseconds; 30 becomes
        // 30000. The long literal makes the product a long, so large balances do not wrap around
        // as an int would.
        tableData.startUpdatePlayerTime(data.getTimeBalance() * 1000l);
    }

    @Override
    protected void handleGameStatusChanged(final GameStatusChangedData data) {
        final TableData tableData = pokerData.getTableData(data.getIdTable());

        // Each game status change starts a new round for the member's own player, so its played
        // mark is cleared, even on a background table.
        if (tableData != null && tableData.getMyData() != null) {
            tableData.getMyData().setAlreadyPlayedInThisRound(false);
        }

        // Dispatched for the active table even when no TableData is held; the callback then
        // receives null.
        if (isTableActive(data.getIdTable())) {
            dispatchData(tableCallback -> tableCallback.gameStatusChanged(tableData, data));
        }
    }

    @Override
    protected void handleHandStart(final HandStartData data) {
        final TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null) {
            return;
        }

        // Shown again at the start of every hand for the table, undoing the hide done on an
        // all-in.
        tableData.showChatButton();

        if (isTableActive(tableData.getTableInformation().getId())) {
            dispatchData(tableCallback -> tableCallback.handStart(tableData, data.getIdHand()));
        }
    }

    @Override
    protected void handleMTTTableAssignedData(final MTTTableAssignedData data) {
        // When the member is moved to another tournament table that is already held, that table is
        // switched to and the table screen opened, in that order.
        if (data.getIdPlayer() == pokerData.getMemberProfile().getId() && pokerData.getTableData(data.getIdTable()) != null) {
            localMessageHandler.sendMessage(LocalSwitchTableRequest.create(data.getIdTable()));
            localMessageHandler.sendMessage(LocalUserInteractionRequest.navigate(LocalUserInteractionNavigationData.NavigationItemType.POKER_TABLE_ACTIVITY));
        }

        // With no active tables left, the table screen is asked to close; the recent-tables bar is
        // refreshed in every case.
        if (pokerData.getActiveTableSize() <= 0) {
            dispatchData(TableCallback::closeTable);
        }

        dispatchData(tableCallback -> tableCallback.updateRecentBar(pokerData.getRecentTablesList()));
    }

    @Override
    protected void handleAskPlayerReBuy(final AskPlayerRebuyData data) {
        final TableData tableData = pokerData.getTableData(data.getIdTable());
        // A rebuy offer without a player list is ignored, as is one for a table not held.
        if (tableData == null || data.getPlayerIdList() == null) {
            return;
        }

        boolean isMyTurn = false;

        // The offer counts as the member's turn if the member's id appears anywhere in the player
        // list.
        for (Long playerId : data.getPlayerIdList()) {
            if (playerId == pokerData.getMemberProfile().getId()) {
                isMyTurn = true;
                break;
            }
        }

        final TableData activeTable = pokerData.getActiveTable();

        // The jump decision is made before playerIsBuyingChips is set just below; setting the flag
        // first would make shouldJumpToRebuy always return false and block the jump.
        final boolean jumpToTable = isMyTurn && shouldJumpToRebuy(tableData, activeTable);
        if (jumpToTable) {
            localMessageHandler.sendMessage(LocalSwitchTableRequest.create(data.getIdTable()));
        }

        if (isMyTurn) {
            playerIsBuyingChips = true;
        }

        boolean dispatchRes = false;
        if (isTableActive(data.getIdTable()) && isMyTurn) {
            final CurrencyBalanceData currencyBalance = pokerData.getCashCurrencyBalance(tableData.getCurrencyData());

            dispatchRes = dispatchData(tableCallback -> {
                // After a jump only the recent-tables bar is refreshed; the rebuy dialog is not
                // opened from this handler in that case.
                if (!jumpToTable) {
                    tableCallback.askPlayerReBuy(tableData, data, currencyBalance, true);
                }

                tableCallback.updateRecentBar(pokerData.getRecentTablesList());
            });
        }


        // When nothing was dispatched, either because the table is not active or because
        // dispatchData returned false, and no jump was requested, the member is notified and this
        // table becomes active.
        if (!dispatchRes && isMyTurn && !jumpToTable) {
            sendPlayerTurnNotificationForActiveTable(tableData);
            pokerData.setActiveTableId(tableData.getTableInformation().getId());
        }
    }

    @Override
    protected void handleAskPlayerAddOn(final AskPlayerAddOnData data) {
        final TableData tableData = pokerData.getTableData(data.getIdTable());

        // An add-on offer is shown only when it is for this member's seat at the active table,
        // checked against the table's own id for the member.
        if (isTableActive(data.getIdTable()) && tableData != null && data.getPlayerId() == tableData.getMyId()) {
            dispatchData(tableCallback -> tableCallback.askPlayerAddOn(tableData, data));
        }

    }

    @Override
    protected void handleAskPlayerReEntry(final AskPlayerReEntryData data) {
        // The tournament id arrives as a long and is narrowed to int for the summaries lookup.
        TournamentSummaries summaries = pokerData.getAnyTournamentSummaries((int) data.getTournamentId());
        // The re-entry dialog is built from the summaries, so an offer for a tournament not held
        // here is not shown.
        if (summaries != null) {
            // The currency is resolved from the summaries' currency id, so the dialog can show
            // prices in the tournament's currency.
            dispatchData(tableCallback -> tableCallback.askPlayerReEntry(summaries, pokerData.getCurrencyForId(summaries.getCurrency())));
        }
    }

    @Override
    protected void handleAskShowCard(final AskShowCardData data) {
        // The table is looked up only after the active check passes and is passed on without a
        // null check.
        if (isTableActive(data.getTableId())) {
            final TableData tableData = pokerData.getTableData(data.getTableId());
            dispatchData(tableCallback -> tableCallback.askShowCard(tableData, pokerData.getCustomizedSettingsData()));
        }
    }

    @Override
    protected void handleInfoPlayer(final InfoPlayerData data) {
        // table data kept under the reserved hand replay table id
        final TableData tableData = pokerData.getTableData(HandReplayController.ID_HAND_REPLAY_TABLE);
        // The player to seat comes from the message, not from the table data.
        final PlayerData playerData = data.getPlayerData();

        if (tableData == null || playerData == null) {
            return;
        }

        // Activity is checked against the message's table id, while all display data comes from
        // the replay table.
        if (isTableActive(data.getTableId())) {
            final boolean isMyPlayer = playerData.getId() == pokerData.getMemberProfile().getId();
            final CurrencyBalanceData currencyBalance = pokerData.getCashCurrencyBalance(tableData.getCurrencyData());

            final int variant = tableData.getVariant();
            final boolean cardsNextToEachOther = pokerData.getSettings().shouldHoldemCardsBeNextToEachOther() && PokerUtil.isHoldem(variant);
            final boolean shouldEnlargeCards = PokerUtil.getShouldEnlargeCards(variant);

            final CardConfig cardConfig = new CardConfig();
            cardConfig.setEnlargeCards(shouldEnlargeCards)
                    .setCardSortType(pokerData.getCardSortType())
                    .setShouldSortCards(PokerUtil.shouldSortCards(variant))
                    .setCardsNextToEachOther(cardsNextToEachOther);

            // Replayed seats reuse the replay table's own buy-chips time, since this message
            // carries none.
            dispatchData(tableCallback -> tableCallback
                    .playerTakeSeat(tableData, playerData, currencyBalance, isMyPlayer, true, tableData.getBuyChipsTime(),
                            cardConfig, pokerData.getServerConfigData().getServerHttp()));
        }
    }

    @Override
    protected void handleInfoTable(final InfoTableData data) {
        // table data kept under the reserved hand replay table id
        final TableData tableData = pokerData.getTableData(HandReplayController.ID_HAND_REPLAY_TABLE);
        if (tableData == null) {
            return;
        }

        // As in handleInfoPlayer, the message's table id decides whether anything is shown, while
        // the content comes from the replay table.
        if (isTableActive(data.getTableId())) {
            final PlayerData myData = tableData.getPlayer(pokerData.getMemberProfile().getId());
            final CurrencyBalanceData currencyBalance = pokerData.getCashCurrencyBalance(tableData.getCurrencyData());

            final int variant = tableData.getVariant();
            final boolean cardsNextToEachOther = pokerData.getSettings().shouldHoldemCardsBeNextToEachOther() && PokerUtil.isHoldem(variant);
            final boolean shouldEnlargeCards = PokerUtil.getShouldEnlargeCards(variant);

            final CardConfig cardConfig = new CardConfig();
            cardConfig.setEnlargeCards(shouldEnlargeCards)
                    .setCardSortType(pokerData.getCardSortType())
                    .setShouldSortCards(PokerUtil.shouldSortCards(variant))
                    .setCardsNextToEachOther(cardsNextToEachOther);

            dispatchData(tableCallback -> {
                tableCallback.tableInformation(tableData, myData, currencyBalance, isTableActive(tableData.getTableInformation().getId()), cardConfig,
                        pokerData.getSettings(), pokerData.getServerConfigData().getServerHttp(), pokerData.getCustomizedSettingsData());
            });
        }
    }

    @Override
    protected void handleDealerTipStatus(final DealerTipStatusData data) {
        if (isTableActive(data.getIdTable())) {
            // Only the image address from the status message is passed on, and only for the active
            // table.
            dispatchData(tableCallback -> tableCallback.dealerTipStatus(data.getImageUrl()));
        }
    }

    @Override
    protected void handleTipChange(final TipResponseData data) {
        // Tip changes and tip upgrades are handled the same way: the tipping player's balance on
        // the active table is updated.
        if (isTableActive(data.getIdTable())) {
            final TableData tableData = pokerData.getTableData(data.getIdTable());
            dispatchData(tableCallback -> {
                tableCallback.updatePlayerMoneyOnTheTable(tableData, data.getIdPlayer(), data.getPlayerBalance());
            });
        }
    }

    @Override
    protected void handleTipUpgrade(final TipResponseData data) {
        if (isTableActive(data.getIdTable())) {
            final TableData tableData = pokerData.getTableData(data.getIdTable());

            dispatchData(tableCallback -> {
                tableCallback.updatePlayerMoneyOnTheTable(tableData, data.getIdPlayer(), data.getPlayerBalance());
            });
        }
    }

    @Override
    protected void handleHandStrengthData(final HandStrengthData handStrengthData) {
        // Hand strength is matched straight against the active table id, with no TableData lookup.
        if (handStrengthData.getTableId() == pokerData.getActiveTableId()) {
            dispatchData(tableCallback -> tableCallback.handStrengthChanged(handStrengthData));
        }
    }

    @Override
    protected void handleSecondHandStrengthData(final HandStrengthData handStrengthData) {
        // Same check as for the first hand strength; only the callback differs.
        if (handStrengthData.getTableId() == pokerData.getActiveTableId()) {
            dispatchData(tableCallback -> tableCallback.secondHandStrengthChanged(handStrengthData));
        }
    }

    @Override
    protected void handleLiveLobbySelected(final LiveLobbySelectedData data) {
        // A live-lobby selection for a ring table whose summaries are no longer held sends a local
        // leave-table request instead of updating the screen.
        RingSummariesData summariesData = pokerData.getRingSummaries(data.getIdTable());

        if (summariesData == null) {
            localMessageHandler.sendMessage(LocalLeaveTableRequest.create(data.getIdTable()));
            return;
        }

        // The callback is told whether the changed summary belongs to the table now in front.
        dispatchData(tableCallback -> tableCallback.onRingSummaryChanged(summariesData, pokerData.getActiveTableId() == summariesData.getId()));
    }

    /**
     * Returns false, and joins nothing, when the table has a password and is locked; the password
     * dialog is opened instead with the table id and type in its arguments. Returns true once the
     * join request has been sent.
     */
    private boolean joinTable(final TableSummariesData<?> summariesData) {
        if (summariesData.hasPassword() && summariesData.isLocked()) {
            Bundle args = JoinTablePasswordDialog.makeBundle(summariesData.getId(), summariesData.getType());
            localMessageHandler.sendMessage(LocalUserInteractionRequest.navigate(LocalUserInteractionNavigationData.NavigationItemType.SHOW_PASSWORD_DIALOG, args));
            return false;
        }

        // The table data is created or fetched and given the summaries before the server request
        // goes out, so replies handled above, which drop messages for tables not held, find the
        // table.
        pokerData.getTableDataForce(summariesData.getId(), summariesData).setTableSummariesData(summariesData);
        // The new table becomes active before the table screen opens, so the screen and all later
        // active checks point at it.
        pokerData.setActiveTableId(summariesData.getId());

        localMessageHandler.sendMessage(LocalUserInteractionRequest.navigate(LocalUserInteractionNavigationData.NavigationItemType.POKER_TABLE_ACTIVITY));

        messageHandler.sendMessage(JoinTableRequest.create(summariesData.getId()));

        return true;
    }

    private void joinPlayNowTable(final TableSummariesData<?> summariesData) {
        // Only the request is sent; unlike joinTable, no table data is created, no table becomes
        // active and no navigation happens here.
        messageHandler.sendMessage(JoinPlayNowTableRequest.create(summariesData.getId()));
    }

    /**
     * A switch to a held table redraws it with the active flag always true; for an unknown id only
     * the recent-tables bar is refreshed.
     */
    @Override
    public void handleSwitchTable(int tableId) {
        final TableData tableData = pokerData.getTableData(tableId);

        if (tableData != null) {
            final PlayerData myData = tableData.getPlayer(pokerData.getMemberProfile().getId());
            final CurrencyBalanceData currencyBalance = pokerData.getCashCurrencyBalance(tableData.getCurrencyData());

            final int variant = tableData.getVariant();
            final boolean cardsNextToEachOther = pokerData.getSettings().shouldHoldemCardsBeNextToEachOther() && PokerUtil.isHoldem(variant);
            final boolean shouldEnlargeCards = PokerUtil.getShouldEnlargeCards(variant);

            final CardConfig cardConfig = new CardConfig();
            cardConfig.setEnlargeCards(shouldEnlargeCards)
                    .setCardSortType(pokerData.getCardSortType())
                    .setShouldSortCards(PokerUtil.shouldSortCards(variant))
                    .setCardsNextToEachOther(cardsNextToEachOther);

            dispatchData(tableCallback -> {
                tableCallback.tableInformation(tableData, myData, currencyBalance, true, cardConfig, pokerData.getSettings(), pokerData.getServerConfigData().getServerHttp(), pokerData.getCustomizedSettingsData());
                tableCallback.updateRecentBar(pokerData.getRecentTablesList());
            });

        } else {
            dispatchData(tableCallback -> {
                tableCallback.updateRecentBar(pokerData.getRecentTablesList());
            });
        }
    }

    /**
     * The single test behind every "is this the table in front" decision in this controller.
     */
    private boolean isTableActive(int tableId) {
        return tableId == pokerData.getActiveTableId();
    }

    @Override
    protected void handleHandReplayData(final HandReplayData data) {
        // A hand replay only refreshes the recent-tables bar from here.
        dispatchData(tableCallback -> tableCallback.updateRecentBar(pokerData.getRecentTablesList()));
    }

    private void leaveTable(int tableId) {
        // When PokerData reports the table as left, the table it now marks as active, if any, is
        // drawn in full; when that returns false, or no active table remains, the screen is told
        // all tables are left.
        if (pokerData.leaveTable(tableId)) {
            final TableData tableData = pokerData.getTableData(pokerData.getActiveTableId());
            if (tableData == null) {
                dispatchData(TableCallback::onLeftAllTables);
                return;
            }

            final PlayerData myData = tableData.getPlayer(pokerData.getMemberProfile().getId());
            final CurrencyBalanceData currencyBalance = pokerData.getCashCurrencyBalance(tableData.getCurrencyData());

            final int variant = tableData.getVariant();
            final boolean cardsNextToEachOther = pokerData.getSettings().shouldHoldemCardsBeNextToEachOther() && PokerUtil.isHoldem(variant);
            final boolean shouldEnlargeCards = PokerUtil.getShouldEnlargeCards(variant);

            final CardConfig cardConfig = new CardConfig();
            cardConfig.setEnlargeCards(shouldEnlargeCards)
                    .setCardSortType(pokerData.getCardSortType())
                    .setShouldSortCards(PokerUtil.shouldSortCards(variant))
                    .setCardsNextToEachOther(cardsNextToEachOther);

            dispatchData(tableCallback -> {
                tableCallback.tableInformation(tableData, myData, currencyBalance, true, cardConfig, pokerData.getSettings(), pokerData.getServerConfigData().getServerHttp(), pokerData.getCustomizedSettingsData());
                tableCallback.updateRecentBar(pokerData.getRecentTablesList());
            });
        } else {
            dispatchData(TableCallback::onLeftAllTables);
        }
    }

    @Override
    protected void handleAvatarUpload(final AvatarUploadData data) {
        // The server HTTP address goes along with the upload data, whichever table is active.
        dispatchData(tableCallback -> tableCallback.updateAvatarImage(data, pokerData.getServerConfigData().getServerHttp()));
    }

    @Override
    protected void handlePlayerBalance(final PlayerBalanceData data) {
        // The message content is not used; the whole balance list and the default currency are
        // read from PokerData.
        dispatchData(tableCallback -> tableCallback.updatePlayerBalance(pokerData.getCurrencyBalanceList(), pokerData.getDefaultCurrency()));
    }

    @Override
    protected void handleTournamentEndResult(final TournamentEndResultData data) {
        // Only the member's own result with a non-zero position is shown; results for other
        // players, and a position of 0, are ignored.
        if (data.getIdPlayer() == pokerData.getMemberProfile().getId() && data.getPosition() != 0) {
            final TournamentSummaries tournamentSummaries = pokerData.getAnyTournamentSummaries(data.getIdTournament());
            if (tournamentSummaries == null) {
                return;
            }

            final CurrencyData currency = pokerData.getCurrencyForId(tournamentSummaries.getCurrency());

            // The tournament name is written into the message object itself before it is handed to
            // the callback, which receives the same data object.
            data.setTournamentName(tournamentSummaries.getName());

            dispatchData(tableCallback ->
                    tableCallback.playerDroppedOutOfTournament(data, currency, tournamentSummaries.getBounty() > 0));
        }
    }

    private void sendPlayerTurnNotificationForActiveTable(TableData tableData) {
        // Hand replays never raise a turn notification.
        if (tableData.isHandReplay()) {
            return;
        }

        // The notification names the table by the id and name from its summaries.
        final LocalCreateNotificationRequest request = LocalCreateNotificationRequest
                .playerTurnChange(
                        tableData.getTableSummariesData().getId(),
                        tableData.getTableSummariesData().getName()
                );
        localMessageHandler.sendMessage(request);
    }

    /**
     * Adds one test to the rebuy rules: the turn on the target table must belong to this member.
     */
    private boolean shouldJumpToTable(final TableData tableData, final TableData activeTable) {
        if (!shouldJumpToRebuy(tableData, activeTable)) {
            return false;
        }

        return tableData.getPlayerTurnChangeData().isMyTurn();
    }

    /**
     * True only when all five hold: the target table is not the active one, no buy-in is in
     * progress, the member's jump-to-table preference is on, the active table does not have the
     * member to act, and the active table is not a hand replay. With no active table, the last two
     * tests pass. For example, a turn on table 7 while table 3 is in front and waiting on another
     * player gives true.
     */
    private boolean shouldJumpToRebuy(final TableData tableData, final TableData activeTable) {
        return !isTableActive(tableData.getTableInformation().getId())
                && !playerIsBuyingChips
                && pokerData.getMemberProfilePreferences().isJumpToTable()
                && ((activeTable == null) || !activeTable.getPlayerTurnChangeData().isMyTurn())
                && ((activeTable == null) || !activeTable.isHandReplay());
    }
}
