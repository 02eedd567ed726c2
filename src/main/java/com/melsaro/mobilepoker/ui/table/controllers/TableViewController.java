/*
 * Drives the poker table screen, turning server and local events into updates on ten seat views,
 * the community card and pot view, the pause overlay and helper controllers for hand results,
 * drawing games, bounties, jackpots and table info. Each event handler receives the shared
 * TableData snapshot together with the event payload, and reads players, currency and settings
 * from it. init must run first: it binds the views from the activity, wires the seat slots in a
 * fixed order and creates the main-thread Handler. tableInformation rebuilds the whole table, and
 * later handlers update one part of it by finding the seat whose player id matches the event.
 * Subclasses supply the background, seating, status, discard and reveal handling, and the nested
 * Null variant overrides most entry points with empty bodies.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUpdatePlayerTimeData;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalPlayerInfoRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalPlayerShowFoldedCardsRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.requests.TakeSeatRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BountyRingData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardDiscardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CommunityCardsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GameStatusChangedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.JackpotWonData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBidActionData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBuyChipsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerHandResultData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerStatusData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTurnChangeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ReturnBackMoneyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RevealCardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.WinnerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.GameStatus;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.HandType;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.PlayerStatus;
import com.melsaro.mobilepoker.model.NoteColor;
import com.melsaro.mobilepoker.ui.drawer.DrawerActor;
import com.melsaro.mobilepoker.ui.jackpot.JackpotViewController;
import com.melsaro.mobilepoker.ui.service.controlers.EmoticonCallback;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.customViews.ChipsView;
import com.melsaro.mobilepoker.ui.table.customViews.PlayerBidAction;
import com.melsaro.mobilepoker.ui.table.customViews.PlayerView;
import com.melsaro.mobilepoker.ui.table.customViews.TableCardsAndPotsView;
import com.melsaro.mobilepoker.ui.table.customViews.TablePauseView;
import com.melsaro.mobilepoker.ui.table.customViews.TwoStateTable;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.table.dialogs.DealerTipDialog;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.ImageUtil;
import com.melsaro.mobilepoker.util.PokerUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Abstract base for the table screen. Seat views are never created or removed after init; a seat
 * changes owner only through resetData and parsePlayerData on the same PlayerView.
 */
public abstract class TableViewController {
    /**
     * Serves two purposes in milliseconds: the delay before folded cards are shown while the own
     * seat is pressed, and the longest release that still counts as a tap. Example: held 450 ms,
     * the cards show at 300 ms and hide on release; released at 120 ms, the pending show is
     * cancelled and a click is performed.
     */
    private static final long LONG_CLICK_THRESHOLD = 300L;

    /**
     * Player id to note text, replaced as a whole by updatePlayerNotes. It stays null until the
     * first update, and parsePlayerData treats null as "no note for anyone".
     */
    private HashMap<Integer, String> notes;
    /**
     * The list index is the slot number that ChairsController.getChair returns. init fills it in
     * layout order, so slot 0 is tablePlayerView1 and slot 9 is tablePlayerView10.
     */
    private final List<PlayerView> playerViews = new ArrayList<>();
    /**
     * Maps seat positions to slot indexes for the current table. tableInformation configures it
     * through setupChairs and setScaleRotationFactor, and every position-based lookup and chair
     * loop depends on that setup having run.
     */
    private final ChairsController chairsController = new ChairsController();
    private final HandWonController handWonController = new HandWonController();
    private final DrawingGameController drawingGameController = new DrawingGameController();
    private final TableBountyViewController tableBountyViewController = new TableBountyViewController();
    private final JackpotViewController jackpotViewController = new JackpotViewController();
    private final TableInfoController tableInfoController = new TableInfoController();

    /**
     * Protected so that subclasses can reach the table image. It also switches the dealer tip
     * strip on and off in enableTipStrip.
     */
    protected TwoStateTable tableImage;
    /**
     * May be missing from a layout, so each use in this class first checks it for null. dealerText
     * is touched only inside those checks.
     */
    private ImageView tableDealerView;
    private PokerTextView dealerText;
    private StockActivity stockActivity;
    private TableCardsAndPotsView tableCardsAndPotsView;
    private TablePauseView tablePausedView;
    /**
     * Bound to the activity's main looper and used only to delay the folded-card reveal. This is
     * why removeCallbacksAndMessages(null) can clear every pending post without side effects.
     */
    private Handler handler;

    /**
     * Must run once before any other method, because every handler dereferences the views and the
     * handler that are assigned here. The view lookups are not null-checked, except for the dealer
     * view later on.
     */
    public void init(StockActivity stockActivity, ScreenOrientation screenOrientation) {
        this.stockActivity = stockActivity;

        // Made visible at once, so the card and pot area is on screen before any table data
        // arrives.
        tableCardsAndPotsView = stockActivity.findViewById(R.id.cardContainer);
        AndroidUtil.showView(tableCardsAndPotsView);

        tablePausedView = stockActivity.findViewById(R.id.table_pause);

        ViewGroup chipsBalanceContainer = stockActivity.findViewById(R.id.tableBalanceContainer);
        // The pot chip container and the total pot view are handed over before the helper
        // controllers are initialised. handlePot and moveToPot later read the container back
        // through getChipsPotContainer.
        tableCardsAndPotsView.setChipsPotContainer(chipsBalanceContainer);
        tableCardsAndPotsView.setTotalPot(stockActivity.findViewById(R.id.tableTotalPotContainer));

        handWonController.init(stockActivity);
        tableInfoController.init(stockActivity);
        drawingGameController.init(stockActivity);
        tableBountyViewController.init(stockActivity);

        jackpotViewController.init(stockActivity);

        tableImage = stockActivity.findViewById(R.id.tableImage);
        tableDealerView = stockActivity.findViewById(R.id.tableDealerView);
        dealerText = stockActivity.findViewById(R.id.dealerText);

        // The subclass background hook runs before the orientation image is applied to the table
        // view.
        setTableBackgroundImage(stockActivity);
        tableImage.setImage(stockActivity.getScreenOrientation());
        AndroidUtil.showView(tableImage);

        // Seat 1 gets chips and emoticon views but no hand strength layout. Seats 2 to 10 each get
        // all three.
        PlayerView playerView = stockActivity.findViewById(R.id.tablePlayerView1);
        playerView.setChipsView(stockActivity.findViewById(R.id.tableChipsView1));
        playerView.setEmoticonLayout(stockActivity.findViewById(R.id.emoticonLayoutPlayer1));
        // Each seat gets its own cards controller instance: RegularPortraitCardsController in
        // regular portrait, TablePlayerCardsController in any other orientation.
        playerView.setCardsController(screenOrientation.isRegularPortrait() ? new RegularPortraitCardsController() : new TablePlayerCardsController());
        playerViews.add(playerView);

        playerView = stockActivity.findViewById(R.id.tablePlayerView2);
        playerView.setChipsView(stockActivity.findViewById(R.id.tableChipsView2));
        playerView.setEmoticonLayout(stockActivity.findViewById(R.id.emoticonLayoutPlayer2));
        playerView.setHandStrengthLayout(stockActivity.findViewById(R.id.playerHandStrength2));
        playerView.setCardsController(screenOrientation.isRegularPortrait() ? new RegularPortraitCardsController() : new TablePlayerCardsController());
        playerViews.add(playerView);

        playerView = stockActivity.findViewById(R.id.tablePlayerView3);
        playerView.setChipsView(stockActivity.findViewById(R.id.tableChipsView3));
        playerView.setEmoticonLayout(stockActivity.findViewById(R.id.emoticonLayoutPlayer3));
        playerView.setHandStrengthLayout(stockActivity.findViewById(R.id.playerHandStrength3));
        playerView.setCardsController(screenOrientation.isRegularPortrait() ? new RegularPortraitCardsController() : new TablePlayerCardsController());
        playerViews.add(playerView);

        playerView = stockActivity.findViewById(R.id.tablePlayerView4);
        playerView.setChipsView(stockActivity.findViewById(R.id.tableChipsView4));
        playerView.setEmoticonLayout(stockActivity.findViewById(R.id.emoticonLayoutPlayer4));
        playerView.setHandStrengthLayout(stockActivity.findViewById(R.id.playerHandStrength4));
        playerView.setCardsController(screenOrientation.isRegularPortrait() ? new RegularPortraitCardsController() : new TablePlayerCardsController());
        playerViews.add(playerView);

        playerView = stockActivity.findViewById(R.id.tablePlayerView5);
        playerView.setChipsView(stockActivity.findViewById(R.id.tableChipsView5));
        playerView.setEmoticonLayout(stockActivity.findViewById(R.id.emoticonLayoutPlayer5));
        playerView.setHandStrengthLayout(stockActivity.findViewById(R.id.playerHandStrength5));
        playerView.setCardsController(screenOrientation.isRegularPortrait() ? new RegularPortraitCardsController() : new TablePlayerCardsController());
        playerViews.add(playerView);

        playerView = stockActivity.findViewById(R.id.tablePlayerView6);
        playerView.setChipsView(stockActivity.findViewById(R.id.tableChipsView6));
        playerView.setEmoticonLayout(stockActivity.findViewById(R.id.emoticonLayoutPlayer6));
        playerView.setHandStrengthLayout(stockActivity.findViewById(R.id.playerHandStrength6));
        playerView.setCardsController(screenOrientation.isRegularPortrait() ? new RegularPortraitCardsController() : new TablePlayerCardsController());
        playerViews.add(playerView);

        playerView = stockActivity.findViewById(R.id.tablePlayerView7);
        playerView.setChipsView(stockActivity.findViewById(R.id.tableChipsView7));
        playerView.setEmoticonLayout(stockActivity.findViewById(R.id.emoticonLayoutPlayer7));
        playerView.setHandStrengthLayout(stockActivity.findViewById(R.id.playerHandStrength7));
        playerView.setCardsController(screenOrientation.isRegularPortrait() ? new RegularPortraitCardsController() : new TablePlayerCardsController());
        playerViews.add(playerView);

        playerView = stockActivity.findViewById(R.id.tablePlayerView8);
        playerView.setChipsView(stockActivity.findViewById(R.id.tableChipsView8));
        playerView.setEmoticonLayout(stockActivity.findViewById(R.id.emoticonLayoutPlayer8));
        playerView.setHandStrengthLayout(stockActivity.findViewById(R.id.playerHandStrength8));
        playerView.setCardsController(screenOrientation.isRegularPortrait() ? new RegularPortraitCardsController() : new TablePlayerCardsController());
        playerViews.add(playerView);

        playerView = stockActivity.findViewById(R.id.tablePlayerView9);
        playerView.setChipsView(stockActivity.findViewById(R.id.tableChipsView9));
        playerView.setEmoticonLayout(stockActivity.findViewById(R.id.emoticonLayoutPlayer9));
        playerView.setHandStrengthLayout(stockActivity.findViewById(R.id.playerHandStrength9));
        playerView.setCardsController(screenOrientation.isRegularPortrait() ? new RegularPortraitCardsController() : new TablePlayerCardsController());
        playerViews.add(playerView);

        playerView = stockActivity.findViewById(R.id.tablePlayerView10);
        playerView.setChipsView(stockActivity.findViewById(R.id.tableChipsView10));
        playerView.setEmoticonLayout(stockActivity.findViewById(R.id.emoticonLayoutPlayer10));
        playerView.setHandStrengthLayout(stockActivity.findViewById(R.id.playerHandStrength10));
        playerView.setCardsController(screenOrientation.isRegularPortrait() ? new RegularPortraitCardsController() : new TablePlayerCardsController());
        playerViews.add(playerView);

        // Created last, on the activity's main looper, so the delayed folded-card message is
        // posted from the UI thread.
        handler = new Handler(stockActivity.getMainLooper());
    }


    public void jackpotResetState() {
        jackpotViewController.resetState();
    }

    /**
     * Translates a seat position into a slot through the chair mapping for the given table. The
     * slot returned must lie in 0..9, the range that init filled.
     */
    PlayerView getPlayerViewByPosition(int position, int tableId) {
        return playerViews.get(chairsController.getChair(position, tableId));
    }

    /**
     * Clears and hides every seat, then resets each helper controller and the pot, pause and
     * jackpot views. tableInformation calls it before a rebuild and onHandReplayStopped calls it
     * on its own, so no state from the previous table or replay survives.
     */
    private void resetViews() {
        for (PlayerView pv : playerViews) {
            pv.resetData();
            pv.setVisibility(View.INVISIBLE);
        }
        drawingGameController.resetMyCards(stockActivity);
        tableBountyViewController.resetState();
        handWonController.resetState();
        tableInfoController.resetState();
        tableCardsAndPotsView.resetData();
        tablePausedView.resetData();
        jackpotViewController.resetState();
    }

    /**
     * Acts only when the player has both a seat view and a record in tableData. Otherwise nothing
     * happens, and the bounty is not reparsed either. The steps run in order: the win animation
     * starts from the player's chip view, then the table bounties and the seat's data are
     * refreshed.
     */
    public void bountyAwarded(TableData tableData, BountyRingData bountyRingData, CardConfig cardConfiguration, String serverHttp) {
        PlayerView pv = getPlayerViewById(bountyRingData.getPlayerId());
        PlayerData playerData = tableData.getPlayer(bountyRingData.getPlayerId());
        if (pv != null && playerData != null) {
            tableBountyViewController.animateBountyWon(pv.getChipsView(), bountyRingData);
            tableBountyViewController.parseBounty(tableData);
            parsePlayerData(playerData, tableData, cardConfiguration, serverHttp);
        }
    }

    /**
     * Same guard and order as bountyAwarded, but it plays the collected animation instead of the
     * won one.
     */
    public void bountyCollected(TableData tableData, BountyRingData bountyRingData, CardConfig cardConfiguration, String serverHttp) {
        PlayerView pv = getPlayerViewById(bountyRingData.getPlayerId());
        PlayerData playerData = tableData.getPlayer(bountyRingData.getPlayerId());
        if (pv != null && playerData != null) {
            tableBountyViewController.animateBountyCollected(pv.getChipsView(), bountyRingData);
            tableBountyViewController.parseBounty(tableData);
            parsePlayerData(playerData, tableData, cardConfiguration, serverHttp);
        }
    }

    /**
     * Rebuilds the whole table from a fresh snapshot. If the table information or the settings are
     * null, only resetViews runs and every seat stays invisible. Otherwise the steps run in a
     * fixed order: chair layout, listeners and tip strip, seat data, seat visibility, current
     * turn, pots and bounty, tournament pause, info, round name and jackpot.
     */
    public void tableInformation(TableData tableData, CardConfig cardConfig, String serverHttp) {
        resetViews();

        TableInformationData tableInformation = tableData.getTableInformation();
        TableSummariesData tableSettings = tableData.getTableSummariesData();

        if (tableInformation != null && tableSettings != null) {
            // The chair layout must be set up before any lookup by position, because
            // parsePlayerData and the visibility loop below both depend on it.
            chairsController.setupChairs(tableSettings.getMaxSeatsPerTable());

            PlayerData myData = tableData.getMyData();
            if (myData != null) {
                // The own player's rank feeds the rotation factor. A spectator, who has no own
                // data, gets 0.
                chairsController.setScaleRotationFactor(myData.getRank());
            } else {
                chairsController.setScaleRotationFactor(0);
            }

            // Listeners are rebuilt on every rebuild because they capture this tableData instance
            // and would otherwise act on an old snapshot.
            addPlayersListener(tableData);
            enableTipStrip(tableData, myData);

            // A null player list and null entries inside it are both skipped.
            if (tableInformation.getPlayers() != null) {
                for (PlayerData playerData : tableInformation.getPlayers()) {
                    if (playerData != null) {
                        parsePlayerData(playerData, tableData, cardConfig, serverHttp);
                    }
                }
            }

            // Every chair in use gets its position, which the click listener later sends in
            // TakeSeatRequest. A chair is shown when it is occupied (id >= 0), or when an unseated
            // user watches a cash table outside replay. Otherwise the empty-seat setting decides:
            // example, seated at a six-seat table with setting off, an empty chair is hidden; with
            // setting on, it shows the empty-seat look.
            for (int i = 0; i < chairsController.getNumberOfChairs(); i++) {
                PlayerView pv = playerViews.get(chairsController.getChair(i, tableInformation.getId()));
                pv.setPosition(i);

                if ((myData == null && !tableData.isTournament() && !tableData.isHandReplay()) || pv.getPlayerId() >= 0) {
                    pv.setVisibility(View.VISIBLE);
                } else if (!PokerUtil.getShowEmptySeatStatus(pv.getContext())) {
                    pv.setVisibility(View.INVISIBLE);
                } else {
                    pv.showEmptySeat();
                    pv.setVisibility(View.VISIBLE);
                }
            }

            // getPlayer may return null for the turn id, and currentPlayerTurn then does nothing.
            currentPlayerTurn(tableData.getPlayer(tableInformation.getCurrentPlayerTurn()),
                    tableData.isHandReplay(), tableData.isTournament());
            tableCardsAndPotsView.parseTableInformationData(tableData, tableInformation);
            tableBountyViewController.parseBounty(tableData);

            if (tableData.isTournament()) {
                // This cast relies on tournament tables always carrying TournamentSummaries as
                // their settings object.
                TournamentSummaries tournamentSettings = (TournamentSummaries) tableSettings;
                long gamePauseEndTimestamp = tournamentSettings.getBreakEndTimestamp();
                // A zero end timestamp means none has been fixed yet, so it is derived from the
                // seconds that remain. Example: getBreakEndIn of 90 gives now + 90 000 ms.
                if (gamePauseEndTimestamp == 0) {
                    gamePauseEndTimestamp = tournamentSettings.getBreakEndIn() * 1000L + System.currentTimeMillis();
                }
                // The end timestamp is written back so that a later rebuild reuses the same end
                // time instead of recomputing it from a stale seconds count.
                tournamentSettings.setBreakEndTimestamp(gamePauseEndTimestamp);
                // A soft break is one where the game start still lies in the future.
                boolean softBreak = tournamentSettings.getGameStartTimestamp() > System.currentTimeMillis();

                // The pause view is called with setVisible false, and the pause view decides
                // itself what to show for the end time.
                gamePause(gamePauseEndTimestamp, tableInformation.getId(), false, softBreak);
            }

            updateTableInfoData(tableData);
            tableInfoController.updateJackPot(tableData);
            drawingGameController.updateRoundNameAndVisibility(tableData);

            // A pending jackpot win in the snapshot is replayed here with false as the last
            // argument, where onJackpotWon passes true.
            JackpotWonData jackpotData = tableData.getJackpotWonData();
            if (jackpotData != null) {
                jackpotViewController.onJackpotWon(jackpotData, tableData.getCurrencyData(), tableData.getTableInformation().getId(), false);
            }
        }
    }

    /**
     * Tipping needs both canTip in the table settings and a dealer view in the layout. Otherwise
     * the strip and the dealer views are removed. The click handler captures myPlayerData at this
     * call, so a spectator's taps do nothing until tableInformation runs again after the user is
     * seated.
     */
    protected void enableTipStrip(TableData tableData, PlayerData myPlayerData) {
        if (tableData.getTableSummariesData().canTip() && tableDealerView != null) {
            tableImage.setTipStripEnabled(true);
            tableDealerView.setVisibility(View.VISIBLE);
            dealerText.setVisibility(View.VISIBLE);
            dealerTipStatus(tableData.getDealerTipStatusData().getImageUrl());
            tableDealerView.setOnClickListener((v) -> {
                if (myPlayerData == null) {
                    return;
                }
                // The offered tip equals the table blind. It is passed both as a raw value and as
                // a currency-formatted string to the dialog bundle.
                long tip = tableData.getTableSummariesData().getBlind();
                stockActivity.showPokerDialog(DealerTipDialog.class, DealerTipDialog.makeBundle(tableData.getTableInformation().getId(),
                        tip, tableData.getCurrencyData().getUserFriendlyValue(tip, true)));
            });
        } else {
            tableImage.setTipStripEnabled(false);
            if (tableDealerView != null) {
                tableDealerView.setVisibility(View.GONE);
                dealerText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Passes the current snapshot to the info controller, which refreshes the table info panel.
     */
    public void updateTableInfoData(TableData tableData) {
        tableInfoController.updateData(tableData);
    }

    /**
     * Shows or hides the table info panel through its controller.
     */
    public void setTableInfoVisibility(boolean visibility) {
        tableInfoController.updateVisibility(visibility);
    }

    /**
     * Hands the snapshot to the info controller so it can announce a change of game variant.
     */
    public void announceChangingVariant(TableData tableData) {
        tableInfoController.announceChangingVariant(tableData);
    }

    /**
     * Finds the seat by the player's rank, used here as seat position, on the current table. This
     * requires the chair setup from tableInformation to have run first.
     */
    public void parsePlayerData(PlayerData playerData, TableData tableData, CardConfig cardConfig, String serverHttp) {
        parsePlayerData(getPlayerViewByPosition(playerData.getRank(), tableData.getTableInformation().getId()),
                playerData, tableData, cardConfig, serverHttp);
    }

    /**
     * Reloads the own cards into the drawing controller through sendCardHidden with animation on.
     * tableData is not read here.
     */
    public void sortCards(TableData tableData, PlayerData playerData, CardConfig cardConfig) {
        sendCardHidden(playerData.getCardDatas(), playerData.getId(), cardConfig, true);
    }

    /**
     * A null player is ignored. The note is looked up by player id, and "me" is decided by
     * comparing ids with the own data. The own cards go to the drawing controller before the seat
     * view parses the player, so both show the same cards.
     */
    void parsePlayerData(PlayerView pv, PlayerData playerData, TableData tableData, CardConfig cardConfig, String serverHttp) {
        if (playerData == null) {
            return;
        }

        String note = notes != null && notes.containsKey(playerData.getId()) ? notes.get(playerData.getId()) : null;

        boolean isMe = tableData.getMyData() != null && tableData.getMyData().getId() == playerData.getId();

        if (isMe) {
            drawingGameController.setMyCards(playerData.getCardDatas());
        }

        // The table status value is decoded here so that the seat can render the player according
        // to the current game stage.
        GameStatus gameStatus = GameStatus.getByValue(tableData.getTableInformation().getStatus());

        pv.parsePlayerData(playerData, serverHttp, tableData.getCurrencyData(), note, isMe, cardConfig,
                gameStatus, tableData.isTournament(), tableData.getTableSummariesData().getBlind());
    }

    /**
     * Marks the given player's seat as the active turn. The rebuy flag is set only for tournament
     * players with at least one rebuy.
     */
    private void currentPlayerTurn(PlayerData playerData, boolean isHandReplay, boolean isTournament) {
        if (playerData == null) {
            return;
        }

        PlayerView pv = getPlayerViewById(playerData.getId());
        if (pv != null) {
            pv.playerTurn(true, PlayerStatus.getByValue(playerData.getStatus()),
                    playerData.isHasFold(), isHandReplay, isTournament && playerData.getNbRebuy() > 0);
        }
    }

    /**
     * Shows the dealer marker on the matching seat. An unknown id does nothing.
     */
    public void setDealer(int playerId) {
        PlayerView pv = getPlayerViewById(playerId);
        if (pv != null) {
            pv.setDealerViewVisible();
        }
    }

    /**
     * Clears cards and pots from the last hand and refreshes bounty and jackpot. Then each seat
     * re-enables chat bubbles and, if it holds a player, resets its display for the new hand with
     * the player's status, fold flag and rebuy flag.
     */
    public void handStart(TableData tableData) {
        tableCardsAndPotsView.resetData();
        tableBountyViewController.parseBounty(tableData);
        tableInfoController.updateJackPot(tableData);

        for (PlayerView pv : playerViews) {
            pv.allowChatBubbles();
            PlayerData playerData = tableData.getPlayer(pv.getPlayerId());
            if (playerData != null) {
                pv.handStart(PlayerStatus.getByValue(playerData.getStatus()), playerData.isHasFold(),
                        tableData.isTournament() && playerData.getNbRebuy() > 0);
            }
        }
    }

    /**
     * Hides the hand-won display, clears the pots and own cards, and then, per occupied seat,
     * clears the replaced-card count, the hand strength and the straddle before the same per-seat
     * reset that handStart uses.
     */
    public void handEnd(TableData tableData) {
        handWonController.animateHandWonVisibility(false);
        tableCardsAndPotsView.resetData();
        drawingGameController.resetMyCards(stockActivity);

        for (PlayerView pv : playerViews) {
            pv.allowChatBubbles();
            PlayerData playerData = tableData.getPlayer(pv.getPlayerId());
            if (playerData != null) {
                // false here means the count is updated as if no card-replacing round were
                // running.
                pv.updateCardReplacedCount(playerData, false);
                pv.hideHandStrength();
                pv.hideStraddle();
                pv.handStart(PlayerStatus.getByValue(playerData.getStatus()), playerData.isHasFold(),
                        tableData.isTournament() && playerData.getNbRebuy() > 0);
            }
        }
    }

    /**
     * Shows the fold on the matching seat. An unknown id does nothing.
     */
    public void playerFold(int playerId) {
        PlayerView pv = getPlayerViewById(playerId);
        if (pv != null) {
            pv.onFold();
        }
    }

    /**
     * Linear search over the ten seats that returns the first match in slot order, or null when no
     * seat holds the id. Most event handlers depend on the null result to ignore players who have
     * no seat view.
     */
    public PlayerView getPlayerViewById(int playerId) {
        for (PlayerView pv : playerViews) {
            if (pv.getPlayerId() == playerId) {
                return pv;
            }
        }
        return null;
    }

    /**
     * Both amounts are formatted with respect to tournament mode and the table blind. The total
     * pot is refreshed even when no seat view matches the player.
     */
    public void playerBidAction(TableData tableData, PlayerBidActionData playerBidAction, PlayerBidAction action) {
        PlayerView pv = getPlayerViewById(playerBidAction.getPlayerId());
        if (pv != null) {
            pv.playerBidAction(tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(playerBidAction.getMoneyBet(), tableData.getTableSummariesData().getBlind(), stockActivity),
                    tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(playerBidAction.getPlayerBalance(), tableData.getTableSummariesData().getBlind(), stockActivity), action);
        }
        setTotalPot(tableData);
    }

    /**
     * Updates only the balance and the check display. Unlike playerBidAction, it leaves the total
     * pot untouched.
     */
    public void playerBidCheck(TableData tableData, PlayerBidActionData playerBidAction) {
        PlayerView pv = getPlayerViewById(playerBidAction.getPlayerId());
        if (pv != null) {
            pv.setPlayerBalance(tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(playerBidAction.getPlayerBalance(), tableData.getTableSummariesData().getBlind(), stockActivity));
            pv.onCheck();
        }
    }

    public void forceHideChatBubble() {
        for (PlayerView pv : playerViews) {
            pv.forceHideChatBubble();
        }
    }

    /**
     * The shared cards and both card series go to the card view together in one call.
     */
    public void communityCards(CommunityCardsData communityCardsData) {
        tableCardsAndPotsView.setCards(communityCardsData.getCardsShared(), communityCardsData.getCardsFirstSeries(),
                communityCardsData.getCardsSecondSeries(), true);
    }

    /**
     * A null snapshot is ignored. New shared cards for this hand number are added first. Then
     * every occupied seat loses its turn highlight and updates its replaced-card count, based on
     * whether the new status is a card-replacing round.
     */
    public void gameStatusChanged(TableData tableData, GameStatusChangedData gameStatus) {
        if (tableData == null) {
            return;
        }

        tableCardsAndPotsView.addSharedCards(gameStatus, tableData.getTableInformation().getHandNumber(), null);

        for (PlayerView pv : playerViews) {
            PlayerData playerData = tableData.getPlayer(pv.getPlayerId());
            if (playerData != null) {
                boolean isHandReplay = tableData.isHandReplay();
                pv.playerTurn(false, PlayerStatus.getByValue(playerData.getStatus()), playerData.isHasFold(), isHandReplay,
                        tableData.isTournament() && playerData.getNbRebuy() > 0);
                pv.updateCardReplacedCount(playerData, gameStatus.getGameStatus().isCardReplacing());
            }
        }
        drawingGameController.updateRoundNameAndVisibility(tableData);
    }

    /**
     * For each chair whose player id is above 0 and whose chip view is visible, the listener is
     * attached before the move animation starts, so that the end callback is sure to fire. The
     * progress bar is hidden for every such chair, even when its chips are not visible.
     */
    public void moveToPot(TableData tableData) {
        int tableId = tableData.getTableInformation().getId();
        for (int i = 0; i < chairsController.getNumberOfChairs(); i++) {
            PlayerView pv = getPlayerViewByPosition(i, tableId);
            if (pv != null && pv.getPlayerId() > 0) {
                if (pv.getChipsView().getVisibility() == View.VISIBLE) {
                    pv.getChipsView().setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Read when the animation ends rather than when it starts, so the bid
                            // and the pot detail shown are those in tableData at that moment. A
                            // player missing by then gets 0.
                            PlayerData playerData = tableData.getPlayer(pv.getPlayerId());
                            int amount = (playerData != null) ? ((int) playerData.getMoneyBid()) : 0;
                            pv.setPot(amount, tableData);
                            tableCardsAndPotsView.setPot(tableData, tableData.getTableInformation().getPotDetail());
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    pv.getChipsView().moveToViewAnimation(tableCardsAndPotsView.getChipsPotContainer());
                }

                pv.hideProgressBar();
            }
        }
    }

    /**
     * Redraws the pots from the current pot detail in the snapshot.
     */
    public void splitPot(TableData tableData) {
        tableCardsAndPotsView.setPot(tableData, tableData.getTableInformation().getPotDetail());
    }

    /**
     * Updates the player's balance after money is returned, if the seat is found. The total pot is
     * refreshed in every case.
     */
    public void returnBackMoney(TableData tableData, ReturnBackMoneyData returnBackMoneyData) {
        PlayerView pv = getPlayerViewById(returnBackMoneyData.getIdPlayer());
        if (pv != null) {
            pv.setPlayerBalance(tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(returnBackMoneyData.getPlayerBalance(), tableData.getTableSummariesData().getBlind(), stockActivity));
        }
        setTotalPot(tableData);
    }

    /**
     * Walks every chair in use. Only the seat whose player id equals the new turn id is marked
     * active, and every other occupied seat is cleared.
     */
    public void playerTurnChange(TableData tableData, PlayerTurnChangeData playerTurnChange) {
        int tableId = tableData.getTableInformation().getId();
        for (int i = 0; i < chairsController.getNumberOfChairs(); i++) {
            PlayerView pv = getPlayerViewByPosition(i, tableId);
            if (pv != null) {
                PlayerData playerData = tableData.getPlayer(pv.getPlayerId());
                if (playerData != null) {
                    boolean isHandReplay = tableData.isHandReplay();
                    pv.playerTurn(pv.getPlayerId() == playerTurnChange.getIdPlayer(),
                            PlayerStatus.getByValue(playerData.getStatus()), playerData.isHasFold(), isHandReplay,
                            tableData.isTournament() && playerData.getNbRebuy() > 0);
                }
            }
        }
    }

    /**
     * If the leaving player is the user, the whole table is rebuilt through tableInformation.
     * Otherwise the seat is cleared. On a real leave or at a tournament it then becomes hidden or
     * an empty seat, depending on the setting.
     */
    public void playerLeave(TableData tableData, int playerId, boolean isLeave, CardConfig cardConfig, String serverHttp) {
        if (tableData.getMyId() == playerId) {
            tableInformation(tableData, cardConfig, serverHttp);
            return;
        }

        PlayerView pv = getPlayerViewById(playerId);
        if (pv != null) {
            pv.resetData();
            if (isLeave || tableData.isTournament()) {
                if (!PokerUtil.getShowEmptySeatStatus(pv.getContext())) {
                    pv.setVisibility(View.INVISIBLE);
                } else {
                    pv.showEmptySeat();
                    pv.setVisibility(View.VISIBLE);
                }
            }
        }

        int tableId = tableData.getTableInformation().getId();
        // Outside tournaments, when the player did not leave, every chair in use is made visible,
        // including the one just cleared.
        if (!isLeave && !tableData.isTournament()) {
            for (int i = 0; i < chairsController.getNumberOfChairs(); i++) {
                PlayerView childPlayerView = playerViews.get(chairsController.getChair(i, tableId));
                childPlayerView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the bought chips, formatted with respect to tournament mode and the blind, on the
     * buyer's seat. An unknown id does nothing.
     */
    public void playerBuyChips(TableData tableData, PlayerBuyChipsData buyChipsData) {
        PlayerView pv = getPlayerViewById(buyChipsData.getPlayerId());
        if (pv == null) {
            return;
        }

        pv.playerBoughtChips(tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(buyChipsData.getChips(), tableData.getTableSummariesData().getBlind(), stockActivity));
    }

    /**
     * The chip view shows the amount won and the balance label the winner's new stack, both at
     * once.
     */
    public void winnerData(TableData tableData, WinnerData winnerData) {
        final PlayerView pv = getPlayerViewById(winnerData.getIdPlayer());
        if (pv == null) {
            return;
        }

        String value = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(winnerData.getMoneyWin(),
                tableData.getTableSummariesData().getBlind(), stockActivity);
        pv.getChipsView().setBalance(value);
        pv.setPlayerBalance(tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(winnerData.getBalance(),
                tableData.getTableSummariesData().getBlind(), stockActivity));
    }

    /**
     * The order matters: handlePot animates the pot's chips to the winners and zeroes that pot,
     * handlePlayers then shows cards and hand strength, and only then does the hand-won controller
     * display the winner.
     */
    public void displayWinner(TableData tableData, PotData winnerPotData, CardConfig cardConfig) {
        handlePot(tableData, winnerPotData);
        handlePlayers(tableData, cardConfig, winnerPotData);

        handWonController.displayWinner(tableData, winnerPotData);
    }

    /**
     * Runs for each listed player who has a seat view. The hand-strength text is shown only when
     * the result has a known hand type and a non-empty card list. Cards are parsed for every such
     * player, whether or not they appear in this pot's results.
     */
    protected void handlePlayers(TableData tableData, CardConfig cardConfig, PotData potData) {
        if (tableData.getTableInformation().getPlayers() != null) {
            for (PlayerData playerData : tableData.getTableInformation().getPlayers()) {
                if (playerData == null) {
                    continue;
                }

                PlayerView pv = getPlayerViewById(playerData.getId());
                if (pv == null) {
                    continue;
                }

                boolean isMe = tableData.getMyData() != null && tableData.getMyData().getId() == playerData.getId();

                PlayerHandResultData playerResult = getPlayerResult(potData, playerData);
                if (playerResult != null) {
                    HandType handType = HandType.getByValue(playerResult.getHandResult());
                    if (handType != null && playerResult.getCardDataList() != null && playerResult.getCardDataList().size() > 0) {
                        pv.displayHandStrength(HandStrengthController.getHandTypeText(handType, playerResult.getCardDataList(), pv.getContext()));
                    }
                }
                pv.parseCards(playerData, isMe, cardConfig);
            }
        }
    }

    /**
     * Winners are searched before losers, so a player listed in both gets the winner entry. It
     * returns null when the player is in neither list.
     */
    private PlayerHandResultData getPlayerResult(PotData potData, PlayerData playerData) {
        for (PlayerHandResultData winner : potData.getWinnersResult()) {
            if (winner.getIdPlayer() == playerData.getId()) {
                return winner;
            }
        }
        for (PlayerHandResultData loser : potData.getLosersResult()) {
            if (loser.getIdPlayer() == playerData.getId()) {
                return loser;
            }
        }
        return null;
    }

    /**
     * Rebuilds the pot chips from the snapshot, then takes the container child at the pot index as
     * this pot's chip view. Each winner's chip view is labelled with that winner's amount and
     * animates out of it. Example: pot index 1 with two winners makes both animate from child 1,
     * which is then hidden and its detail set to zero.
     */
    private void handlePot(TableData tableData, PotData winnerPotData) {
        tableCardsAndPotsView.parseTableInformationData(tableData, tableData.getTableInformation());
        ViewGroup chipsPotContainer = tableCardsAndPotsView.getChipsPotContainer();
        int potIndex = winnerPotData.getIndexPot();
        // getChildAt returns null for an index out of range, which skips the animation. The cast
        // expects every child of the container to be a ChipsView.
        ChipsView chipsPotView = (ChipsView) chipsPotContainer.getChildAt(potIndex);
        if (chipsPotView != null) {
            for (PlayerHandResultData winner : winnerPotData.getWinnersResult()) {
                PlayerView pv = getPlayerViewById(winner.getIdPlayer());
                if (pv == null) {
                    continue;
                }
                String value = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(winner.getMoneyWin(),
                        tableData.getTableSummariesData().getBlind(), stockActivity);

                pv.getChipsView().setBalance(value);
                pv.getChipsView().moveFromViewAnimation(chipsPotView);
            }

            chipsPotView.setVisibility(View.GONE);
        }

        // Zeroing the pot detail keeps later reparses from redrawing a pot that has already been
        // paid out. The size check guards against a pot index beyond the detail list.
        if (tableData.getTableInformation().getPotDetail() != null && tableData.getTableInformation().getPotDetail().size() > potIndex) {
            tableData.getTableInformation().getPotDetail().get(potIndex).setAmount(0);
            tableData.getTableInformation().getPotDetail().get(potIndex).setAmountIncludingRake(0);
        }
    }

    /**
     * Passes the time update to the matching seat. An unknown id does nothing.
     */
    public void updatePlayerTime(LocalUpdatePlayerTimeData localUpdatePlayerTime) {
        PlayerView pv = getPlayerViewById(localUpdatePlayerTime.getIdPlayer());
        if (pv == null) {
            return;
        }

        pv.updatePlayerTime(localUpdatePlayerTime);
    }

    public abstract void cardDiscard(CardDiscardData cardDiscardData);

    public abstract void revealCard(RevealCardData revealCardData, CardConfig cardConfig);

    /**
     * Passes the pause end time, the table id, the visibility flag and the soft-break flag
     * straight to the pause view.
     */
    public void gamePause(final long endTimestamp, int tableId, boolean setVisible, boolean softBreak) {
        tablePausedView.gamePause(endTimestamp, tableId, setVisible, softBreak);
    }

    /**
     * Builds one click listener and one touch listener and shares them across all ten seats. Each
     * listener recovers its seat from the tag of the view it receives, so the seat views must set
     * that tag themselves.
     */
    private void addPlayersListener(TableData tableData) {
        View.OnClickListener onClickListener = v -> {
            PlayerView pv = (PlayerView) v.getTag();
            // A tap on the chat bubble opens the table chat drawer and ends there, before any seat
            // logic runs.
            if (v.getId() == R.id.chat_text) {
                stockActivity.openDrawer(DrawerActor.TABLE_CHAT);
                return;
            }
            // For an occupied seat, the user's own seat in one of the popup variants toggles the
            // card popup. Any other seat sends a local player-info request that carries the note
            // and its colour.
            if (pv.getPlayerId() > 0) {
                if (pv.isMe() && shouldShowCardPopup(tableData)) {
                    drawingGameController.toggleMyCards(tableData.getTableInformation().getId(), tableData.getPlayer(pv.getPlayerId()));
                } else {
                    stockActivity.sendLocalMessage(LocalPlayerInfoRequest.create(pv.isMe(), tableData.getPlayer(pv.getPlayerId()),
                            pv.getNote(), pv.getNoteColorId(), tableData.getCurrencyData(), tableData.getTableInformation().getId()));
                }
            }
            // Sends a take-seat request for an empty seat only at a cash table outside replay, and
            // only when the user is not seated already. The position sent is the one assigned in
            // tableInformation.
            if (tableData != null && !tableData.isTournament() && !tableData.isHandReplay()
                    && pv.getPlayerId() == PlayerView.EMPTY_SEAT_ID && !tableData.getTableSummariesData().isImSitOnTheTable()) {
                stockActivity.sendMessage(TakeSeatRequest.create(tableData.getTableInformation().getId(), pv.getPosition()));
            }
        };

        // Acts only on the user's own seat after a fold. Returning true on ACTION_DOWN keeps the
        // later events of the gesture coming to this listener. The other events return false, so
        // the view's own handling still runs.
        View.OnTouchListener onTouchListener = (v, event) -> {
            PlayerView pv = (PlayerView) v.getTag();
            if (pv == null || !pv.isMe()) {
                return false;
            }
            PlayerData playerData = tableData.getPlayer(pv.getPlayerId());
            if (playerData == null || !playerData.isHasFold()) {
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                scheduleShowingFoldedCards(playerData, tableData.getTableInformation().getId());
                return true;
            }
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                // This measures how long the press lasted, from the down event until the release
                // or cancel.
                long duration = event.getEventTime() - event.getDownTime();
                // Cancels a show that has not fired yet. The hide message is sent anyway, which
                // also covers a show that has already fired.
                handler.removeCallbacksAndMessages(null);
                stockActivity.sendLocalMessage(LocalPlayerShowFoldedCardsRequest.create(
                        playerData, false, tableData.getTableInformation().getId()));

                // A release shorter than the show delay counts as a tap, so the click listener
                // runs as if the touch had not been intercepted. A cancelled gesture is no tap.
                if (duration < LONG_CLICK_THRESHOLD && event.getAction() == MotionEvent.ACTION_UP) {
                    v.performClick();
                }
            }
            return false;
        };
        for (PlayerView pv : playerViews) {
            pv.setPlayerListener(onClickListener);
            pv.setOnBubbleClickListener(onClickListener);
            pv.setPlayerTouchListener(onTouchListener);
        }
    }

    /**
     * Posts the show-folded-cards message after the threshold. A release before then removes it
     * through removeCallbacksAndMessages.
     */
    private void scheduleShowingFoldedCards(PlayerData playerData, int tableId) {
        handler.postDelayed(() -> stockActivity.sendLocalMessage(
                LocalPlayerShowFoldedCardsRequest.create(playerData, true, tableId)),
                LONG_CLICK_THRESHOLD);
    }

    /**
     * Shows or hides the player's folded cards on their seat according to show. An unknown id does
     * nothing.
     */
    public void showHidePlayerFoldedCards(PlayerData playerData, CardConfig config, boolean show) {
        PlayerView pv = getPlayerViewById(playerData.getId());
        if (pv != null) {
            pv.parseCards(playerData, config, show);
        }
    }

    /**
     * True only for the four variant codes listed. For these, a tap on the own seat toggles the
     * card popup instead of opening player info.
     */
    private boolean shouldShowCardPopup(TableData tableData) {
        return tableData.getVariant() == 17
                || tableData.getVariant() == 26
                || tableData.getVariant() == 18
                || tableData.getVariant() == 19;
    }

    /**
     * The map is stored even when it is null, but a null map returns before any seat is touched,
     * so the notes already shown stay. When given, a note colour is applied only to seats that
     * also have a note.
     */
    public void updatePlayerNotes(LinkedHashMap<Integer, String> updatedNotes, LinkedHashMap<Integer, String> noteColors) {
        notes = updatedNotes;

        if (notes == null) {
            return;
        }

        // Seats holding a player with a note get its text, and every other seat has its note
        // cleared.
        for (PlayerView pv : playerViews) {
            if (pv.getPlayerId() > 0) {
                if (notes.containsKey(pv.getPlayerId())) {
                    if (noteColors != null) {
                        pv.setNoteColorId(NoteColor.getNoteColorByName(noteColors.get(pv.getPlayerId())).getId());
                    }
                    pv.setNote(notes.get(pv.getPlayerId()));
                } else {
                    pv.setNote(null);
                }
            } else {
                pv.setNote(null);
            }
        }
    }

    /**
     * A null or empty URL, or a missing dealer view, leaves the current dealer image in place.
     */
    public void dealerTipStatus(String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl) && tableDealerView != null) {
            ImageUtil.setImage(tableDealerView, imageUrl);
        }
    }

    public abstract void playerTakeSeat(TableData tableData, PlayerData player, boolean updateTableInformation, CardConfig cardConfig, String serverHttp);

    public abstract void playerStatus(TableData tableData, PlayerStatusData status, PlayerData playerData, CardConfig cardConfig, String serverHttp);

    public abstract void onCardClicked(TableData tableData, final CardConfig cardConfig);

    /**
     * Sets the player's balance from a raw amount, formatted with respect to tournament mode and
     * the blind. An unknown id does nothing.
     */
    public void updatePlayerMoneyOnTheTable(TableData tableData, int playerid, long money) {
        PlayerView pv = getPlayerViewById(playerid);
        if (pv != null) {
            pv.setPlayerBalance(tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(money, tableData.getTableSummariesData().getBlind(), stockActivity));
        }
    }

    /**
     * Redraws the total pot from the snapshot, passing true as the flag.
     */
    private void setTotalPot(TableData tableData) {
        tableCardsAndPotsView.setTotalPot(tableData, true);
    }

    /**
     * Same as the three-argument form, but with no emoticon callback.
     */
    public void chatMessageArrived(ChatData chatData, boolean isMe) {
        chatMessageArrived(chatData, isMe, null);
    }

    /**
     * Plain text appears in a bubble only when isMe is false. An emoticon is shown whatever
     * the sound setting: text emoticons as a bubble, the others as an animated image.
     */
    public void chatMessageArrived(ChatData chatData, boolean isMe, EmoticonCallback emoticonCallback) {
        PlayerView pv = getPlayerViewById(chatData.getPlayerId());
        if (pv != null) {
            if (!isMe && (chatData.getEmoticonInfo() == null)) {
                pv.setChatMessage(chatData.getMessageText());
            }
            if (chatData.getEmoticonInfo() != null) {
                if (chatData.getEmoticonInfo().isText()) {
                    pv.setChatMessage(chatData.getEmoticonInfo().getText());
                } else {
                    displayEmoticon(pv, chatData, emoticonCallback);
                }
            }
        }
    }

    /**
     * Loads the emoticon image into the seat's emoticon view, passing the callback to the loader,
     * and then makes the emoticon visible.
     */
    private void displayEmoticon(PlayerView pv, ChatData chatData, EmoticonCallback emoticonCallback) {
        ImageUtil.setGifImage(pv.getEmoticonImageView(), pv.getContext(), chatData, emoticonCallback);
        pv.setEmoticonVisible(true);
    }

    /**
     * Hides the emoticon on the sender's seat. An unknown id does nothing.
     */
    public void hideEmoticon(ChatData chatData) {
        PlayerView pv = getPlayerViewById(chatData.getPlayerId());
        if (pv != null) {
            pv.setEmoticonVisible(false);
        }
    }

    /**
     * Refreshes the rock status on the seat of each listed player who has a seat view.
     */
    public void rockPlayer(TableData tableData) {
        for (PlayerData playerData : tableData.getTableInformation().getPlayers()) {
            if (playerData != null) {
                PlayerView pv = getPlayerViewById(playerData.getId());
                if (pv != null) {
                    pv.updateRockStatus(playerData);
                }
            }
        }
    }

    protected abstract void setTableBackgroundImage(StockActivity stockActivity);

    /**
     * Acts only when animateCards is true. Then the own cards are cleared from the drawing
     * controller and reloaded from cardDatas.
     */
    public void sendCardHidden(List<CardData> cardDatas, int playerId, CardConfig cardConfig, boolean animateCards) {
        if (animateCards) {
            drawingGameController.resetMyCards(stockActivity);
            drawingGameController.setMyCards(cardDatas);
        }
    }

    /**
     * Passes the discard count, the current player and the ownership flag to the drawing
     * controller.
     */
    public void discardSelectedCards(int discardCount, int currentPlayerId, boolean isMine) {
        drawingGameController.discardSelectedCards(stockActivity, discardCount, currentPlayerId, isMine);
    }

    /**
     * Clears every seat and helper view, the same as the first step of a table rebuild.
     */
    public void onHandReplayStopped() {
        resetViews();
    }

    /**
     * Updates the muted icon on the player's seat. An unknown id does nothing.
     */
    public void muteUnmute(PlayerData playerData) {
        PlayerView pv = getPlayerViewById(playerData.getId());
        if (pv != null) {
            pv.updateMutedIcon(playerData);
        }
    }

    /**
     * Shows a jackpot win as it arrives, passing true where tableInformation's replay passes
     * false.
     */
    public void onJackpotWon(JackpotWonData jackpotWonData, CurrencyData currencyData, int tableId) {
        jackpotViewController.onJackpotWon(jackpotWonData, currencyData, tableId, true);
    }

    /**
     * Placeholder controller whose init does nothing, so its views stay unset. Both seat lookups
     * return null, so inherited methods that act only on a found seat do nothing here.
     */
    public static class Null extends TableViewController {

        @Override
        protected void setTableBackgroundImage(StockActivity stockActivity) {
        }

        @Override
        public void init(StockActivity stockActivity, ScreenOrientation screenOrientation) {
        }

        @Override
        public void jackpotResetState() {
        }

        @Override
        public void tableInformation(TableData tableData, CardConfig cardConfig, String serverHttp) {
        }

        @Override
        public void setDealer(int playerId) {
        }

        @Override
        public void handStart(TableData tableData) {
        }

        @Override
        public void handEnd(TableData tableData) {
        }

        @Override
        public void playerFold(int playerId) {
        }

        @Override
        public void communityCards(CommunityCardsData communityCardsData) {
        }

        @Override
        public void gameStatusChanged(TableData tableData, GameStatusChangedData gameStatus) {
        }

        @Override
        public void moveToPot(TableData tableData) {
        }

        @Override
        public void returnBackMoney(TableData tableData, ReturnBackMoneyData returnBackMoneyData) {
        }

        @Override
        public void playerTurnChange(TableData tableData, PlayerTurnChangeData playerTurnChange) {
        }

        @Override
        public void playerLeave(TableData tableData, int playerId, boolean isLeave, CardConfig cardConfig, String serverHttp) {
        }

        @Override
        public void playerBuyChips(TableData tableData, PlayerBuyChipsData buyChipsData) {
        }

        @Override
        public void winnerData(TableData tableData, WinnerData winnerData) {
        }

        @Override
        public void updatePlayerTime(LocalUpdatePlayerTimeData localUpdatePlayerTime) {
        }

        @Override
        public void playerBidAction(TableData tableData, PlayerBidActionData playerBidAction, PlayerBidAction action) {
        }

        @Override
        public void playerBidCheck(TableData tableData, PlayerBidActionData playerBidAction) {
        }

        @Override
        public void forceHideChatBubble() {
        }

        @Override
        void parsePlayerData(PlayerView playerView, PlayerData playerData, TableData tableData, CardConfig cardConfig, String serverHttp) {
        }

        @Override
        PlayerView getPlayerViewByPosition(int position, int tableId) {
            return null;
        }

        @Override
        public PlayerView getPlayerViewById(int playerId) {
            return null;
        }

        @Override
        public void cardDiscard(CardDiscardData cardDiscardData) {
        }

        @Override
        public void revealCard(RevealCardData revealCardData, CardConfig cardConfig) {
        }

        @Override
        public void gamePause(long endTimestamp, int tableId, boolean setVisible, boolean softBreak) {
        }

        @Override
        public void playerTakeSeat(TableData tableData, PlayerData player, boolean updateTableInformation, CardConfig cardConfig, String serverHttp) {
        }

        @Override
        public void playerStatus(TableData tableData, PlayerStatusData status, PlayerData playerData, CardConfig cardConfig, String serverHttp) {
        }

        @Override
        public void onCardClicked(TableData tableData, CardConfig cardConfig) {
        }

        @Override
        public void onJackpotWon(JackpotWonData jackpotWonData, CurrencyData currencyData, int tableId) {
        }

        @Override
        public void updatePlayerNotes(LinkedHashMap<Integer, String> updatedNotes, LinkedHashMap<Integer, String> noteColors) {
        }

        @Override
        public void chatMessageArrived(ChatData chatData, boolean isMe) {
        }

        /**
         * Keeps the base behaviour of sendCardHidden instead of an empty body.
         */
        @Override
        public void sendCardHidden(List<CardData> cardDataList, int playerId, CardConfig cardConfig, boolean animateCards) {
            super.sendCardHidden(cardDataList, playerId, cardConfig, animateCards);
        }

        @Override
        public void sortCards(TableData tableData, PlayerData player, CardConfig cardConfig) {
        }
    }
}
