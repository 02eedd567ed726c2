/*
 * Runs the poker table screen: an Android activity that receives game, chat, wallet and gesture
 * events through many callback interfaces and passes each one to a view controller. Every
 * controller field starts as a Null variant. createControllers swaps in real controllers, picking
 * the landscape or portrait class where the layout differs, and initControllers then binds them to
 * the activity and to the PokerData settings and profile. onGameServiceConnected builds a
 * CardConfig from the active table's variant and runs tableInformation with refresh true, which
 * redraws the whole table. Later server events update single parts: seats, bids, pots, winners,
 * hand strength and dialogs. Sounds go through the inherited mediaPlayerController.
 */
package com.melsaro.mobilepoker.ui.table;

import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalTableSwipedData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUpdatePlayerTimeData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionPerformActionData;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalUserInteractionRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.AntiBotQuestionData;
import com.melsaro.mobilepoker.communication.server.messages.data.AvatarUploadData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.EmoticonInfoData;
import com.melsaro.mobilepoker.communication.server.messages.data.HandHistoryData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.MixTableDetailsData;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskPlayerAddOnData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskPlayerRebuyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BountyRingData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardDiscardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CommunityCardsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GameStatusChangedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HandStrengthData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.JackpotWonData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBidActionData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBuyChipsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerStatusData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ReturnBackMoneyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RevealCardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TournamentEndResultData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.WinnerData;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.common.MoveViewController;
import com.melsaro.mobilepoker.ui.customize.buttons.CustomizedSettingsData;
import com.melsaro.mobilepoker.ui.dialogs.TournamentEndDialog;
import com.melsaro.mobilepoker.ui.dialogs.TournamentReEntryDialog;
import com.melsaro.mobilepoker.ui.drawer.DrawerActor;
import com.melsaro.mobilepoker.ui.mediaplayer.MediaPlayerController;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentBarViewController;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentTablesData;
import com.melsaro.mobilepoker.ui.service.controlers.AntiBotCallback;
import com.melsaro.mobilepoker.ui.service.controlers.CardSortCallback;
import com.melsaro.mobilepoker.ui.service.controlers.ChatMessageCallback;
import com.melsaro.mobilepoker.ui.service.controlers.CheckRaiseCallback;
import com.melsaro.mobilepoker.ui.service.controlers.DealerBountyCallback;
import com.melsaro.mobilepoker.ui.service.controlers.EmoticonCallback;
import com.melsaro.mobilepoker.ui.service.controlers.EmoticonCountCallback;
import com.melsaro.mobilepoker.ui.service.controlers.FoldCallback;
import com.melsaro.mobilepoker.ui.service.controlers.HandHistoryCallback;
import com.melsaro.mobilepoker.ui.service.controlers.HandReplayCallback;
import com.melsaro.mobilepoker.ui.service.controlers.JackpotCallback;
import com.melsaro.mobilepoker.ui.service.controlers.MixTableDetailsCallback;
import com.melsaro.mobilepoker.ui.service.controlers.MoneyCallback;
import com.melsaro.mobilepoker.ui.service.controlers.MuteEmoticonsCallback;
import com.melsaro.mobilepoker.ui.service.controlers.OpenBuyChipsDialogCallback;
import com.melsaro.mobilepoker.ui.service.controlers.PerformActionCallback;
import com.melsaro.mobilepoker.ui.service.controlers.PlayerInfoCallback;
import com.melsaro.mobilepoker.ui.service.controlers.PreferencesCallback;
import com.melsaro.mobilepoker.ui.service.controlers.RabbitHuntingCallback;
import com.melsaro.mobilepoker.ui.service.controlers.RefreshCallback;
import com.melsaro.mobilepoker.ui.service.controlers.ShowEmptySeatsCallback;
import com.melsaro.mobilepoker.ui.service.controlers.ShowMackCommandsCallback;
import com.melsaro.mobilepoker.ui.service.controlers.StraddleCallback;
import com.melsaro.mobilepoker.ui.service.controlers.TripleDrawTableCallback;
import com.melsaro.mobilepoker.ui.service.controlers.UpdateDrawerDataCallback;
import com.melsaro.mobilepoker.ui.service.controlers.WaitListTableCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.callbacks.GestureCallback;
import com.melsaro.mobilepoker.ui.table.callbacks.LargeCardsGestureCallback;
import com.melsaro.mobilepoker.ui.table.callbacks.TableCallback;
import com.melsaro.mobilepoker.ui.table.controllers.AnalyticsController;
import com.melsaro.mobilepoker.ui.table.controllers.AntiBotUIController;
import com.melsaro.mobilepoker.ui.table.controllers.BuyChipsViewController;
import com.melsaro.mobilepoker.ui.table.controllers.GameControlsController;
import com.melsaro.mobilepoker.ui.table.controllers.GestureController;
import com.melsaro.mobilepoker.ui.table.controllers.HandHistoryUIController;
import com.melsaro.mobilepoker.ui.table.controllers.HandIdViewController;
import com.melsaro.mobilepoker.ui.table.controllers.HandStrengthController;
import com.melsaro.mobilepoker.ui.table.controllers.HistoryTableController;
import com.melsaro.mobilepoker.ui.table.controllers.LandscapeBuyChipsViewController;
import com.melsaro.mobilepoker.ui.table.controllers.LandscapeGameControlsViewController;
import com.melsaro.mobilepoker.ui.table.controllers.LandscapeHandIdViewController;
import com.melsaro.mobilepoker.ui.table.controllers.LandscapeSitOutViewController;
import com.melsaro.mobilepoker.ui.table.controllers.LandscapeTableAdditionalInfoViewController;
import com.melsaro.mobilepoker.ui.table.controllers.LandscapeTableHandHistoryUIController;
import com.melsaro.mobilepoker.ui.table.controllers.LandscapeTableSettingsViewController;
import com.melsaro.mobilepoker.ui.table.controllers.LandscapeTableViewController;
import com.melsaro.mobilepoker.ui.table.controllers.MuteChatController;
import com.melsaro.mobilepoker.ui.table.controllers.PlayerInfoUIController;
import com.melsaro.mobilepoker.ui.table.controllers.PortraitTableSettingsViewController;
import com.melsaro.mobilepoker.ui.table.controllers.RabbitHuntingViewController;
import com.melsaro.mobilepoker.ui.table.controllers.RegularPortraitBuyChipsViewController;
import com.melsaro.mobilepoker.ui.table.controllers.RegularPortraitGameControlsViewController;
import com.melsaro.mobilepoker.ui.table.controllers.RegularPortraitHandIdViewController;
import com.melsaro.mobilepoker.ui.table.controllers.RegularPortraitTableAdditionalInfoViewController;
import com.melsaro.mobilepoker.ui.table.controllers.RegularPortraitTableViewController;
import com.melsaro.mobilepoker.ui.table.controllers.SitOutViewController;
import com.melsaro.mobilepoker.ui.table.controllers.StraddleViewController;
import com.melsaro.mobilepoker.ui.table.controllers.TableAdditionalInfoViewController;
import com.melsaro.mobilepoker.ui.table.controllers.TableSettingsViewController;
import com.melsaro.mobilepoker.ui.table.controllers.TableViewController;
import com.melsaro.mobilepoker.ui.table.customViews.PlayerBidAction;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.ui.table.dialogs.DealerTipDialog;
import com.melsaro.mobilepoker.ui.table.dialogs.LeaveTableDialog;
import com.melsaro.mobilepoker.ui.table.dialogs.SpinAndGoSpinnerDialog;
import com.melsaro.mobilepoker.ui.table.waitlist.WaitListUITableController;
import com.melsaro.mobilepoker.util.PokerUtil;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Almost every callback here is a short delegation to one or two controllers plus an optional
 * sound. mediaPlayerController, drawerManager and screenOrientation are not declared in this
 * class; they are inherited from StockActivity, as are getRootView, sendLocalMessage and
 * dismissPokerDialog.
 */
public class PokerTableActivity extends StockActivity implements
    TableCallback,
    WaitListTableCallback,
    PreferencesCallback,
    MoneyCallback,
    MoveViewController.MoveViewCallback,
    LargeCardsGestureCallback,
    PerformActionCallback,
    ShowEmptySeatsCallback,
    PlayerInfoCallback,
    FoldCallback,
    CheckRaiseCallback,
    ShowMackCommandsCallback,
    HandReplayCallback,
    OpenBuyChipsDialogCallback,
    UpdateDrawerDataCallback,
    GestureCallback,
    HandHistoryCallback,
    TripleDrawTableCallback,
    MixTableDetailsCallback,
    DealerBountyCallback,
    RabbitHuntingCallback,
    StraddleCallback,
    ChatMessageCallback,
    EmoticonCallback,
    EmoticonCountCallback,
    MuteEmoticonsCallback,
    CardSortCallback,
    JackpotCallback,
    AntiBotCallback,
    RefreshCallback {

    /**
     * Each controller starts as its Null variant, so no field is null before createControllers
     * runs. If the orientation matches neither branch in createControllers, the
     * orientation-specific fields keep these Null objects.
     */
    BuyChipsViewController buyChipsController = new BuyChipsViewController.Null();
    HandIdViewController handIdController = new HandIdViewController.Null();
    HistoryTableController historyTableController = new HistoryTableController.Null();
    HandHistoryUIController handHistoryUIController = new HandHistoryUIController.Null();
    HandStrengthController handStrengthController = new HandStrengthController.Null();
    WaitListUITableController waitListUITableController = new WaitListUITableController.Null();
    PlayerInfoUIController playerInfoUIController = new PlayerInfoUIController.Null();
    AnalyticsController analyticsController = new AnalyticsController.Null();
    TableSettingsViewController tableSettingsViewController = new TableSettingsViewController.Null();
    RecentBarViewController recentBarViewController = new RecentBarViewController.Null();
    GameControlsController gameControlsViewController = new GameControlsController.Null();
    TableViewController tableViewController = new TableViewController.Null();
    SitOutViewController sitOutController = new SitOutViewController.Null();
    GestureController gestureController = new GestureController.Null();
    TableAdditionalInfoViewController tableAdditionalInfoViewController = new TableAdditionalInfoViewController.Null();
    RabbitHuntingViewController rabbitHuntingViewController = new RabbitHuntingViewController.Null();
    StraddleViewController straddleViewController = new StraddleViewController.Null();
    /**
     * Unlike the other Null defaults, this one takes a constructor argument, and null is passed.
     * The real controller is built with the activity in createControllers.
     */
    AntiBotUIController antiBotUIController = new AntiBotUIController.Null(null);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hardware volume keys adjust the music stream while this activity is in front, not the
        // ringer stream.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    @Override
    protected void initActivityViews(ScreenOrientation screenOrientation, Bundle savedInstance) {
        super.initActivityViews(screenOrientation, savedInstance);

        // There is no null check here, unlike the top bar below, so every layout returned by
        // getLayout must contain leaveTableBtn or setOnClickListener throws.
        View leaveTableButton = findViewById(R.id.leaveTableBtn);

        // The leave button calls onBackPressed, so it gets the same handling as the hardware back
        // key: an open drawer is closed first, and otherwise the GO_BACK request is sent.
        leaveTableButton.setOnClickListener(v -> onBackPressed());

        View topBarView = findViewById(R.id.table_top_bar);
        // The top bar is optional in the layout, so its background is set only when the view
        // exists.
        if (topBarView != null) {
            topBarView.setBackground(getResources().getDrawable(R.drawable.top_bar));
        }
    }

    @Override
    protected boolean shouldEnableDrawer() {
        return true;
    }

    @Override
    public void createControllers(ScreenOrientation screenOrientation) {
        // The superclass creates its own controllers first. The rest of this method only replaces
        // the Null defaults declared above.
        super.createControllers(screenOrientation);

        // These controllers are created the same way for every orientation. Only the group inside
        // the orientation branches differs.
        handStrengthController = new HandStrengthController();
        waitListUITableController = new WaitListUITableController();
        // These two constructors take the activity, while the others in this group take no
        // arguments.
        playerInfoUIController = new PlayerInfoUIController(this);
        gestureController = new GestureController();
        analyticsController = new AnalyticsController();

        historyTableController = new HistoryTableController();
        rabbitHuntingViewController = new RabbitHuntingViewController();
        straddleViewController = new StraddleViewController();
        antiBotUIController = new AntiBotUIController(this);

        // Only regular landscape and regular portrait are handled. These match the two layouts in
        // getLayout, which throws for any other orientation. Any other orientation leaves every
        // controller in these branches as a Null object.
        if(screenOrientation.isRegularLandscape()) {
            tableSettingsViewController = new LandscapeTableSettingsViewController();
            gameControlsViewController = new LandscapeGameControlsViewController();
            recentBarViewController = new RecentBarViewController(false, this);
            tableViewController = new LandscapeTableViewController();
            sitOutController = new LandscapeSitOutViewController();
            handIdController = new LandscapeHandIdViewController();
            buyChipsController = new LandscapeBuyChipsViewController();
            handHistoryUIController = new LandscapeTableHandHistoryUIController();
            tableAdditionalInfoViewController = new LandscapeTableAdditionalInfoViewController();
        } else if(screenOrientation.isRegularPortrait()) {
            tableSettingsViewController = new PortraitTableSettingsViewController();
            gameControlsViewController = new RegularPortraitGameControlsViewController();
            tableViewController = new RegularPortraitTableViewController();
            recentBarViewController = new RecentBarViewController(false, this);
            sitOutController = new LandscapeSitOutViewController();
            handHistoryUIController = new LandscapeTableHandHistoryUIController();
            buyChipsController = new RegularPortraitBuyChipsViewController();
            tableAdditionalInfoViewController = new RegularPortraitTableAdditionalInfoViewController();
            handIdController = new RegularPortraitHandIdViewController();
        }
    }

    @Override
    public void initControllers(ScreenOrientation screenOrientation, PokerData pokerData) {
        // This runs on whatever controllers createControllers left in the fields: real or Null.
        // Each init receives the activity as context or callback and, where it needs them, the
        // settings, the orientation or profile data from pokerData.
        super.initControllers(screenOrientation, pokerData);
        gameControlsViewController.init(this, pokerData.getSettings());
        tableViewController.init(this, screenOrientation);
        buyChipsController.init(this);
        sitOutController.init(this);
        handIdController.init(this);
        handStrengthController.init(this, screenOrientation);
        waitListUITableController.init(this);
        // The recent-tables bar is bound to a recycler view found by id in the current layout.
        recentBarViewController.init(this, findViewById(R.id.recent_table_list_recycler_view));
        tableSettingsViewController.init(this, pokerData.getSettings().getLobbyDrawerSettings(), screenOrientation, pokerData.getCardSortType());
        // The hand-history controller gets the local member's id, taken from the member profile.
        handHistoryUIController.init(this, pokerData.getMemberProfile().getId());
        historyTableController.init(this, pokerData.getSettings(), screenOrientation, pokerData.getMyEmoticons());
        // The gesture controller's starting swipe-to-move status comes from a static getter that
        // takes the activity.
        gestureController.init(this, GestureController.getSwipeToMoveStatus(this));
        tableAdditionalInfoViewController.init(this);
        analyticsController.init(this);
        rabbitHuntingViewController.init(this);
        straddleViewController.init(this);
        // The anti-bot controller is bound with initView on the root view, not with an init(this)
        // call like the others.
        antiBotUIController.initView(getRootView());
    }

    @Override
    protected DrawerActor getDefaultDrawerActor(ScreenOrientation screenOrientation) {
        // The drawer side is chosen with isAnyLandscape, a wider test than the isRegularLandscape
        // check used in createControllers. Every non-landscape orientation gets the portrait
        // settings drawer.
        if(screenOrientation.isAnyLandscape()) {
            return DrawerActor.TABLE_LANDSCAPE_SETTINGS;
        } else {
            return DrawerActor.TABLE_PORTRAIT_SETTINGS;
        }
    }

    @Override
    public void onViewMovementStarted() {
        gameControlsViewController.onViewMovementStarted();
    }

    @Override
    public void onViewMovementEnded(float rotation, float pivotX, float pivotY, float translationX) {
        // Only the pivot and translation reach the game controls. The rotation argument is not
        // used.
        gameControlsViewController.onPlayerFinishedMove(pivotX, pivotY, translationX);
    }

    @Override
    public void handStart(final TableData tableData, int handNumber) {
        // The table is redrawn for the new hand before the buy-chips button visibility is worked
        // out from the same table data.
        tableViewController.handStart(tableData);
        buyChipsController.setButtonVisibility(this, tableData);

        // The stake title is built by the table's currency data from the summary's blind. The hand
        // number comes from the argument, but the previous hand number comes from the table
        // information.
        String stakeTitle = tableData.getCurrencyData().getStakeTitle(tableData.getTableSummariesData().getBlind());
        int previousHandNumber = tableData.getTableInformation().getPreviousHandNumber();
        handIdController.populateData(this, handNumber, previousHandNumber, stakeTitle, tableData.isTournament());
        // The hand start is logged with the inherited screenOrientation and the table id.
        analyticsController.logHandStart(screenOrientation, tableData.getTableInformation().getId());
        // The straddle icon is shown or hidden at every hand start, following the table's
        // straddle-command flag.
        straddleViewController.updateIconVisibility(tableData.shouldShowStraddleCommands());
    }

    @Override
    public void gameStatusChanged(TableData tableData, GameStatusChangedData statusChangedData) {
        tableViewController.gameStatusChanged(tableData, statusChangedData);
    }

    @Override
    public void fold(TableData tableData, int playerId, boolean updateValues) {
        // When updateValues is false the fold event is ignored completely: no seat update, no
        // sound and no button refresh.
        if (updateValues){
            tableViewController.playerFold(playerId);
            mediaPlayerController.setSongFromRaw(this, R.raw.fold);
            buyChipsController.setButtonVisibility(this, tableData);
        }
    }

    @Override
    public void bidAnte(TableData tableData, PlayerBidActionData playerBidActionData) {
        // Ante, blinds, bet, call, raise, rock, straddle and all-in all go through playerBidAction
        // with a different PlayerBidAction value. Ante, the blinds, rock and straddle play no
        // sound.
        tableViewController.playerBidAction(tableData, playerBidActionData, PlayerBidAction.ANTE);
    }

    @Override
    public void bidSmallBlind(TableData tableData, PlayerBidActionData playerBidActionData) {
        tableViewController.playerBidAction(tableData, playerBidActionData, PlayerBidAction.SMALL_BLIND);
    }

    @Override
    public void bidBigBlind(TableData tableData, PlayerBidActionData playerBidActionData) {
        tableViewController.playerBidAction(tableData, playerBidActionData, PlayerBidAction.BIG_BLIND);
    }

    @Override
    public void bidCheck(TableData tableData, PlayerBidActionData playerBidActionData) {
        // A check goes through its own playerBidCheck method instead of playerBidAction, and then
        // plays the check sound.
        tableViewController.playerBidCheck(tableData, playerBidActionData);
        mediaPlayerController.setSongFromRaw(this, R.raw.check);
    }

    @Override
    public void bidBet(TableData tableData, PlayerBidActionData playerBidActionData) {
        tableViewController.playerBidAction(tableData, playerBidActionData, PlayerBidAction.BET);
        mediaPlayerController.setSongFromRaw(this, R.raw.bet);
    }

    @Override
    public void bidCall(TableData tableData, PlayerBidActionData playerBidActionData) {
        tableViewController.playerBidAction(tableData, playerBidActionData, PlayerBidAction.CALL);
        // A call plays the generic chip sound. Bet, raise, check and all-in each have their own
        // sound.
        mediaPlayerController.setSongFromRaw(this, R.raw.chip);
    }

    @Override
    public void bidRaise(TableData tableData, PlayerBidActionData playerBidActionData) {
        tableViewController.playerBidAction(tableData, playerBidActionData, PlayerBidAction.RAISE);
        mediaPlayerController.setSongFromRaw(this, R.raw.raise);
    }

    @Override
    public void bidRock(TableData tableData, PlayerBidActionData playerBidActionData) {
        tableViewController.playerBidAction(tableData, playerBidActionData, PlayerBidAction.ROCK);
    }

    @Override
    public void bidStraddle(TableData tableData, PlayerBidActionData playerBidActionData) {
        tableViewController.playerBidAction(tableData, playerBidActionData, PlayerBidAction.STRADDLE);
    }

    @Override
    public void rockPlayer(TableData tableData) {
        tableViewController.rockPlayer(tableData);
    }

    @Override
    public void bountyAwarded(TableData tableData, BountyRingData bountyRingData, CardConfig cardConfig, String serverHttp) {
        tableViewController.bountyAwarded(tableData, bountyRingData, cardConfig, serverHttp);
    }

    @Override
    public void bountyCollected(TableData tableData, BountyRingData bountyRingData, CardConfig cardConfig, String serverHttp) {
        tableViewController.bountyCollected(tableData, bountyRingData, cardConfig, serverHttp);
    }

    @Override
    public void mixTableVariantUpdated(TableData tableData) {
        // The table info is refreshed before the variant change is announced, so the announcement
        // runs against the updated table data.
        tableViewController.updateTableInfoData(tableData);
        tableViewController.announceChangingVariant(tableData);
    }

    @Override
    public void discardCardCountChanged(int cardCount) {
        // Only the game controls learn the number of cards marked for discard. The table view is
        // not updated here.
        gameControlsViewController.discardCardCountChanged(cardCount);
    }

    @Override
    public void discardSelectedCards(int discardCount, int playerId, boolean isMine) {
        tableViewController.discardSelectedCards(discardCount, playerId, isMine);

    }

    @Override
    public void playerReplacedCards(PlayerData playerData, TableData tableData, CardConfig cardConfig, String serverHttp) {
        // A player's replaced cards are shown by redrawing that player's whole seat from the new
        // player data.
        tableViewController.parsePlayerData(playerData, tableData, cardConfig, serverHttp);
    }

    @Override
    public void selectCard(TableData tableData, int cardIndex, boolean selected, CardConfig cardConfig, String serverHttp) {
        // cardIndex is used as an index into the local player's card list, so it must be within 0 to
        // size-1 or List.get throws. The selection flag is changed in place on the shared table
        // data, and then the local player's seat is redrawn from it.
        tableData.getMyData().getCardDatas().get(cardIndex).setSelectedForDiscard(selected);
        tableViewController.parsePlayerData(tableData.getMyData(), tableData, cardConfig, serverHttp);
    }

    @Override
    public void bidAllIn(TableData tableData, PlayerBidActionData playerBidActionData) {
        tableViewController.playerBidAction(tableData, playerBidActionData, PlayerBidAction.ALL_IN);
        mediaPlayerController.setSongFromRaw(this, R.raw.allin);
        // After an all-in, any visible chat bubble is forced hidden.
        tableViewController.forceHideChatBubble();
    }

    @Override
    public void dealer(int idPlayer) {
        // Only the player id is passed. The table view moves the dealer marker.
        tableViewController.setDealer(idPlayer);
    }

    @Override
    public void playerTurnChange(TableData tableData, CustomizedSettingsData customizedSettingsData, boolean isRefresh) {
        // Turn changes are applied only when isRefresh is true. With false, nothing happens: no
        // seat highlight, no control setup and no sound.
        if(isRefresh) {
            tableViewController.playerTurnChange(tableData, tableData.getPlayerTurnChangeData());
            gameControlsViewController.setupControls(this, getSupportFragmentManager(), tableData, customizedSettingsData);
            // The "your turn" sound needs turn-change data to be present and to report the local
            // player's turn. Data for another player only updates the seat and the controls.
            if (tableData.getPlayerTurnChangeData() != null && tableData.getPlayerTurnChangeData().isMyTurn()) {
                mediaPlayerController.setSongFromRaw(this, R.raw.yourturn);
            }
        }
    }

    @Override
    public void sendCardHidden(List<CardData> cardDatas, int playerId, CardConfig cardConfig, boolean moveAllCards) {
        tableViewController.sendCardHidden(cardDatas, playerId, cardConfig, moveAllCards);
    }

    @Override
    public void revealCard(RevealCardData revealCardData, CardConfig cardConfig) {
        tableViewController.revealCard(revealCardData, cardConfig);
        // Revealing cards also closes any open drawer.
        drawerManager.closeDrawer();
    }

    @Override
    public void cardDiscard(CardDiscardData cardDiscardData) {
        tableViewController.cardDiscard(cardDiscardData);
    }

    @Override
    public void returnBackMoney(TableData tableData, ReturnBackMoneyData returnBackMoneyData) {
        tableViewController.returnBackMoney(tableData, returnBackMoneyData);
    }

    @Override
    public void moveToPot(TableData tableData) {
        tableViewController.moveToPot(tableData);
    }

    @Override
    public void splitPot(TableData tableData) {
        tableViewController.splitPot(tableData);
    }

    @Override
    public void communityCards(CommunityCardsData communityCardsData) {
        tableViewController.communityCards(communityCardsData);
    }

    @Override
    public void winnerByFold(TableData tableData, WinnerData winnerData) {
        // The winner is drawn for every winner event. The button refresh and the win sound follow
        // only when turn-change data exists and the winner id equals the local id: with my id 42,
        // a winner id of 42 plays the sound and a winner id of 17 does not. winnerBySplit and
        // winnerByStrongestHand repeat this same check.
        tableViewController.winnerData(tableData, winnerData);
        if (tableData!= null && tableData.getPlayerTurnChangeData() != null && tableData.getMyId() == winnerData.getIdPlayer()) {
            buyChipsController.setButtonVisibility(this, tableData);
            mediaPlayerController.setSongFromRaw(this, R.raw.when_you_win_pot);
        }
    }

    @Override
    public void sortCards(TableData tableData, PlayerData playerData, CardConfig cardConfig) {
        tableViewController.sortCards(tableData, playerData, cardConfig);
    }

    @Override
    public void winnerBySplit(TableData tableData, WinnerData winnerData) {
        // This has the same local-winner check as winnerByFold. A split win by the local player
        // also plays the win sound.
        tableViewController.winnerData(tableData, winnerData);
        if (tableData!= null && tableData.getPlayerTurnChangeData() != null && tableData.getMyId() == winnerData.getIdPlayer()) {
            buyChipsController.setButtonVisibility(this, tableData);
            mediaPlayerController.setSongFromRaw(this, R.raw.when_you_win_pot);
        }
    }

    @Override
    public void winnerByStrongestHand(TableData tableData, WinnerData winnerData) {
        // This has the same local-winner check as the other two winner handlers.
        tableViewController.winnerData(tableData, winnerData);
        if (tableData!= null && tableData.getPlayerTurnChangeData() != null && tableData.getMyId() == winnerData.getIdPlayer()) {
            buyChipsController.setButtonVisibility(this, tableData);
            mediaPlayerController.setSongFromRaw(this, R.raw.when_you_win_pot);
        }
    }

    @Override
    public void playerBuyChips(TableData tableData, PlayerBuyChipsData playerBuyChipsData) {
        tableViewController.playerBuyChips(tableData, playerBuyChipsData);
    }

    @Override
    public void playerLeave(TableData tableData, PlayerData myData, int playerId, boolean isSitOut, CardConfig cardConfig, SettingsData settingsData, String serverHttp) {
        // After the seat is cleared, the buy-chips button, sit-out control and history controls
        // are worked out again from the same table and myData. A departure can change whether each
        // of them should show.
        tableViewController.playerLeave(tableData, playerId, isSitOut, cardConfig, serverHttp);
        buyChipsController.setButtonVisibility(this, tableData);
        sitOutController.setVisibility(tableData, myData);
        historyTableController.setVisibility(tableData, myData, settingsData);

        // The buy-chips dialog is closed only when the leaving id matches myData's id. When
        // myData is null, an open dialog stays open.
        if (myData!= null && playerId == myData.getId()) {
            buyChipsController.dismiss( getSupportFragmentManager());
        }
    }

    @Override
    public void playerStatus(TableData tableData, PlayerData myData, PlayerStatusData playerStatusData, PlayerData updatingPlayerData, CardConfig cardConfig, SettingsData settingsData, String serverHttp) {
        // Only the table view gets the status data. Sit-out and history visibility are then
        // recomputed from the local player's data, not from the updating player.
        tableViewController.playerStatus(tableData, playerStatusData, updatingPlayerData, cardConfig, serverHttp);
        sitOutController.setVisibility(tableData, myData);
        historyTableController.setVisibility(tableData, myData, settingsData);
    }

    @Override
    public void playerTakeSeat(TableData tableData, PlayerData playerData, CurrencyBalanceData currencyBalanceData, boolean refresh, boolean isReBuyAllowed, int reBuyDuration, CardConfig cardConfig, String serverHttp) {

        // The buy-chips dialog opens before the seat is drawn, and only when the seated id is the
        // local player's id. Here the last argument is false, while askPlayerReBuy passes true.
        if(tableData.getMyId() == playerData.getId()) {
            buyChipsController.showDialog(this, getSupportFragmentManager(), tableData, currencyBalanceData, isReBuyAllowed, reBuyDuration, false);
        }
        tableViewController.playerTakeSeat(tableData, playerData, refresh, cardConfig, serverHttp);
        // The button listener is bound to this table's id every time someone sits down, and then
        // its visibility is recomputed.
        buyChipsController.setButtonListener(this, tableData.getTableInformation().getId());
        buyChipsController.setButtonVisibility(this, tableData);
    }

    @Override
    public void tableInformation(TableData tableData, PlayerData playerData, CurrencyBalanceData currencyBalanceData, boolean refresh, CardConfig cardConfig, SettingsData settingsData, String serverHttp, CustomizedSettingsData customizedSettingsData) {

        // This is the full redraw path, also reached from onGameServiceConnected,
        // onShowEmptySeatsChanged and refresh. The summaries object is cast to RingSummariesData
        // here and to TournamentSummaries below, so TableData must return the matching subtype for
        // ring/play-now and tournament tables, or the cast throws ClassCastException.
        if (tableData.isRingOrPlayNow()) {
            waitListUITableController.onRingSummaryChanged((RingSummariesData) tableData.getTableSummariesData(), refresh);
        }

        // The card-sorting option in settings is shown only for variants where PokerUtil says
        // cards should be sorted.
        tableSettingsViewController.updateCardSortingVisibility(PokerUtil.shouldSortCards(tableData.getVariant()));
        showSpinNGoDialogIfNeeded(tableData);
        tableAdditionalInfoViewController.setButtonsVisibilityAndListener(tableData);
        if(tableData.isTournament()) {
            // If playerData is null, for example when the local member is not seated, the
            // tournament info is updated with MY_ID_UNKNOWN, and the per-player tournament data is
            // skipped.
            int myId = TableAdditionalInfoViewController.MY_ID_UNKNOWN;
            if(playerData != null) {
                myId = playerData.getId();
                tableAdditionalInfoViewController.updateMyData(playerData, (TournamentSummaries) tableData.getTableSummariesData());
            }
            tableAdditionalInfoViewController.updateData((TournamentSummaries) tableData.getTableSummariesData(), myId, tableData.getCurrencyData());
        }

        // The steps in this block run only on a refresh. The controls, pending rebuy, rabbit
        // hunting and straddle steps after the block run on every call.
        if(refresh) {
            tableViewController.tableInformation(tableData, cardConfig, serverHttp);
            buyChipsController.setButtonListener(this, tableData.getTableInformation().getId());
            buyChipsController.setButtonVisibility(this, tableData);
            CurrencyData currencyData = tableData.getCurrencyData();
            // If there is no currency data, the hand id view is left unchanged, because it needs a
            // stake title.
            if (currencyData != null) {
                String stakeTitle = currencyData.getStakeTitle(tableData.getTableSummariesData().getBlind());
                int handNumber = tableData.getTableInformation().getHandNumber();
                int previousHandNumber = tableData.getTableInformation().getPreviousHandNumber();
                boolean isTournament = tableData.isTournament();
                handIdController.populateData(this, handNumber, previousHandNumber, stakeTitle, isTournament);
            }
            sitOutController.setVisibility(tableData, playerData);
            historyTableController.setVisibility(tableData, playerData, settingsData);
            tableSettingsViewController.setupTableR2TControls(tableData);
            // Hand strength is cleared before both strengths are loaded from the table data, so an
            // old value never stays when the new data is empty.
            handStrengthController.reset();
            handStrengthController.cardsChanged(tableData.getHandStrengthData());
            handStrengthController.secondCardsChanged(tableData.getSecondHandStrengthData());
        }
        gameControlsViewController.setupControls(this, getSupportFragmentManager(), tableData, customizedSettingsData);
        // A rebuy prompt stored on the table is replayed only when its pause duration is positive,
        // and always with isReBuyAllowed true. It is then cleared so the next tableInformation
        // call does not show it again. With a pause of 0 the stored data is left untouched.
        if(tableData.getPlayerRebuyData() != null && tableData.getPlayerRebuyData().getPauseDuration() > 0) {
            askPlayerReBuy(tableData, tableData.getPlayerRebuyData(), currencyBalanceData, true);
            tableData.setPlayerRebuyData(null);
        }
        rabbitHuntingViewController.handleRabbitHunting(this, tableData);
        straddleViewController.updateIconVisibility(tableData.shouldShowStraddleCommands());
        // Straddle icon visibility and its state are both refreshed on every call, refresh or not.
        straddleViewController.updateIconState(this, tableData);
    }

    @Override
    public void onStraddleStatusChanged(TableData tableData) {
        // Only the straddle icon's state is updated, not its visibility.
        straddleViewController.updateIconState(this, tableData);
    }

    @Override
    public void onEmoticonCountChanged(int emoticonCount) {
        // The emoticon count is shown by the history/chat controller.
        historyTableController.showEmoticonCount(emoticonCount);
    }

    private void showSpinNGoDialogIfNeeded(final TableData tableData) {
        // A pending Spin & Go multiplier is marked by any value other than -1. After the spinner
        // dialog is shown, the multiplier is reset to -1 so it shows once. For example, a stored
        // 10 shows the dialog with the possible multipliers, and the next call sees -1 and does
        // nothing.
        if(tableData.getTableSummariesData().getType() == TableType.SPIN_N_GO.getValue()){
            if(tableData.getSpinNGoMultiplier() != -1){
                SpinAndGoSpinnerDialog.showDialog(getSupportFragmentManager(), tableData.getSpinNGoMultiplier(), tableData.getPossibleMultipliers());
                tableData.setSpinNGoMultiplier(-1);
            }
        }
    }

    @Override
    public void updateTableInfoData(TableData tableData) {
        tableViewController.updateTableInfoData(tableData);
    }

    @Override
    public void updateMemberProfile(MemberProfileMessageData memberProfileMessageData, String serverHttp, boolean depositRequireVerification, boolean verifiedStatus) {
        // The drawer's profile header is refreshed with the server address and both verification
        // flags.
        tableSettingsViewController.updateMemberProfile(this, serverHttp, memberProfileMessageData, depositRequireVerification, verifiedStatus);
    }

    @Override
    public void updateDrawerData(List<CurrencyBalanceData> currencyBalances, CurrencyData defaultCurrencyData, SettingsData settingsData) {
        // Only the balances and the default currency are used. settingsData is not read here.
        tableSettingsViewController.updateBalance(currencyBalances, defaultCurrencyData);
    }

    @Override
    public void handEnd(TableData tableData, CustomizedSettingsData customizedSettingsData, int handId, boolean updateTableData) {
        // Hand-end handling runs only when updateTableData is true. With false, nothing happens,
        // including no sound.
        if (updateTableData) {
            // The hand-end sound is looked up by file name in the theme resources. When the theme
            // gives no path, the sound is skipped and the rest still runs.
            String filePath = getResources().getThemeSoundPath("handend.mp3");
            if (filePath != null) {
                mediaPlayerController.playSoundFromPath(this, filePath, false, null);
            }

            // Hand strength is cleared before the table view ends the hand and the controls are
            // rebuilt for the state between hands.
            handStrengthController.reset();
            tableViewController.handEnd(tableData);
            gameControlsViewController.setupControls(this, getSupportFragmentManager(), tableData, customizedSettingsData);
            buyChipsController.setButtonVisibility(this, tableData);

            CurrencyData currencyData = tableData.getCurrencyData();

            // Unlike tableInformation, this code does not check currencyData for null before
            // building the stake title.
            String stakeTitle = currencyData.getStakeTitle(tableData.getTableSummariesData().getBlind());
            int handNumber = tableData.getTableInformation().getHandNumber();
            int previousHandNumber = tableData.getTableInformation().getPreviousHandNumber();
            handIdController.populateData(this, handNumber, previousHandNumber,
                    stakeTitle, tableData.isTournament());
            // Rabbit-hunting state is reset after each hand, so an offer from the finished hand
            // does not carry over.
            rabbitHuntingViewController.resetState();
        }
    }

    @Override
    public void updatePlayerTime(LocalUpdatePlayerTimeData localUpdatePlayerTimeData, int myPlayerId) {
        tableViewController.updatePlayerTime(localUpdatePlayerTimeData);
        // The warning sound needs an exact match: the update must be for the local player and
        // timeLeft must equal 5000. A value of 4999, or any update that skips past 5000, plays
        // nothing.
        if (myPlayerId == localUpdatePlayerTimeData.getIdPlayer() && localUpdatePlayerTimeData.getTimeLeft() == 5000) {
            mediaPlayerController.setSongFromRaw(this, R.raw.time_running);
        }
    }

    @Override
    public void updateRecentBar(List<RecentTablesData> serverRecentTablesData) {
        recentBarViewController.updateRecentTableBar(serverRecentTablesData);
    }

    @Override
    public void askPlayerReBuy(TableData tableData,
                               AskPlayerRebuyData askPlayerRebuyData,
                               CurrencyBalanceData currencyBalanceData,
                               boolean isReBuyAllowed) {
        // Two dialogs are requested in order: the tournament rebuy dialog and then the general
        // buy-chips dialog. Both get the same pause duration, and the second gets true as its last
        // argument.
        buyChipsController.showTournamentReBuyDialog(getSupportFragmentManager(), tableData, currencyBalanceData, askPlayerRebuyData.getPauseDuration());
        buyChipsController.showDialog(this, getSupportFragmentManager(), tableData, currencyBalanceData, isReBuyAllowed, askPlayerRebuyData.getPauseDuration(), true);
    }

    @Override
    public void askPlayerAddOn(TableData tableData, AskPlayerAddOnData askPlayerAddOnData) {
        // askPlayerAddOnData is not read. The add-on dialog is built from the table data only.
        buyChipsController.showTournamentAddOnDialog(getSupportFragmentManager(), tableData);
    }

    @Override
    public void askPlayerReEntry(TournamentSummaries summariesData, CurrencyData defaultCurrencyData) {
        // The re-entry dialog is a static show call that takes the tournament summary and default
        // currency. No controller is involved.
        TournamentReEntryDialog.show(getSupportFragmentManager(), summariesData, defaultCurrencyData);
    }

    @Override
    public void potResult(TableData tableData, PotData potData, CardConfig cardConfig) {
        // After the pot winner is shown, both hand strengths are displayed together.
        tableViewController.displayWinner(tableData, potData, cardConfig);
        handStrengthController.showBothHandStrengths();
    }

    @Override
    public void closeTable() {
        // The server asked for this table to close, so the activity finishes.
        finish();
    }

    @Override
    public void gamePause(long endTimestamp, int tableId, boolean setVisible) {
        // The table view gets the end timestamp, the table id, the visibility flag and a fixed
        // false.
        tableViewController.gamePause(endTimestamp, tableId, setVisible, false);
        // The pause goes to the table view and also to the buy-chips controller, which receives
        // the time the game resumes.
        buyChipsController.gamePause(getSupportFragmentManager(), endTimestamp);
    }

    @Override
    public void askShowCard(TableData tableData, CustomizedSettingsData customizedSettingsData) {
        gameControlsViewController.setupControls(this, getSupportFragmentManager(), tableData, customizedSettingsData);
    }

    @Override
    public void handStrengthChanged(HandStrengthData handStrengthData) {
        // The first and second hand strengths are kept apart, so two-board or split variants can
        // show both.
        handStrengthController.cardsChanged(handStrengthData);
    }

    @Override
    public void secondHandStrengthChanged(HandStrengthData handStrengthData) {
        handStrengthController.secondCardsChanged(handStrengthData);
    }

    @Override
    public void dealerTipStatus(String imageUrl) {
        tableViewController.dealerTipStatus(imageUrl);
        // Once a dealer-tip status arrives, any open dealer-tip dialog is dismissed.
        dismissPokerDialog(DealerTipDialog.class);
    }

    @Override
    public void updatePlayerMoneyOnTheTable(TableData tableData, int playerId, long amount) {
        // The seat's money is set to the given amount for that player id.
        tableViewController.updatePlayerMoneyOnTheTable(tableData, playerId, amount);
    }

    @Override
    public void offerRabbitHunting(TableData tableData) {
        // A rabbit-hunting offer reuses the same handler that tableInformation calls on every
        // refresh.
        rabbitHuntingViewController.handleRabbitHunting(this, tableData);
    }

    @Override
    public void rabbitHuntingStarted(PlayerData playerData) {
        rabbitHuntingViewController.announceRabbitHuntingRequest(playerData);
    }

    @Override
    public void onGameServiceConnected(PokerData localPokerData) {
        // The superclass handles the connection first. If there is no active table, the activity
        // finishes and returns before any controller is touched.
        super.onGameServiceConnected(localPokerData);

        TableData activeTable = localPokerData.getActiveTable();
        if(activeTable == null)
        {
            finish();
            return;
        }

        tableSettingsViewController.showShop(localPokerData.getSettings().isShopDialogEnabled());
        // Player notes and colours are applied to the seats before the first full redraw.
        onNotesUpdated(localPokerData.getMemberProfilePreferences().getPlayerNotes(), localPokerData.getMemberProfilePreferences().getPlayerColors());

        CurrencyBalanceData currencyBalanceData = localPokerData.getCashCurrencyBalance(activeTable.getCurrencyData());
        MemberProfileMessageData memberProfileMessageData = localPokerData.getMemberProfile();
        // The local player's seat is looked up by member id. tableInformation handles a null
        // playerData.
        PlayerData myData = activeTable.getPlayer(memberProfileMessageData.getId());
        recentBarViewController.updateRecentTableBar(localPokerData.getRecentTablesList());
        tableSettingsViewController.updateMemberProfile(this, localPokerData.getServerConfigData().getServerHttp(), memberProfileMessageData, localPokerData.getSettings().isWithdrawalRequireVerification(), localPokerData.getSettings().shouldShowVerifiedStatus());
        tableSettingsViewController.updateBalance(localPokerData.getCurrencyBalanceList(), localPokerData.getDefaultCurrency());

        // This reads the same active table as activeTable above.
        int variant = localPokerData.getActiveTable().getVariant();
        // Side-by-side cards need both the setting and a Hold'em variant. With the setting on and
        // a non-Hold'em variant, the flag is false.
        boolean cardsNextToEachOther = (localPokerData.getSettings().shouldHoldemCardsBeNextToEachOther() && PokerUtil.isHoldem(variant));
        boolean enlargeCards = PokerUtil.getShouldEnlargeCards(variant);

        // The CardConfig is built here for the first full redraw. Enlarging and sorting depend
        // only on the variant, and the sort type comes from the stored preference.
        CardConfig cardConfig = new CardConfig();
        cardConfig.setEnlargeCards(enlargeCards)
                .setCardSortType(localPokerData.getCardSortType())
                .setShouldSortCards(PokerUtil.shouldSortCards(variant))
                .setCardsNextToEachOther(cardsNextToEachOther);
        // The wait list gets the active table and the member's username before the redraw.
        waitListUITableController.updateData(activeTable, localPokerData.getMemberProfile().getUsername(), true);

        tableViewController.setTableInfoVisibility(localPokerData.getSettings().shouldShowTableInfo());

        // The first full redraw, with refresh true, so every branch of tableInformation runs.
        tableInformation(activeTable, myData, currencyBalanceData, true, cardConfig, localPokerData.getSettings(), localPokerData.getServerConfigData().getServerHttp(), localPokerData.getCustomizedSettingsData());
        // Any pending anti-bot question is passed on after the table is drawn.
        antiBotUIController.updateData(localPokerData.getAntiBotQuestionData());
    }

    @Override
    public void onGameServiceDisconnected() {
        super.onGameServiceDisconnected();
        // On disconnect the anti-bot timer is cancelled and the jackpot state is reset, after the
        // superclass handles the disconnect.
        antiBotUIController.cancelTimer();
        tableViewController.jackpotResetState();
    }

    @Override
    protected int getLayout(ScreenOrientation orientation) {
        switch (orientation) {
            case REGULAR_PORTRAIT: return R.layout.regular_portrait_table_layout_activity;
            case REGULAR_LANDSCAPE: return R.layout.landscape_poker_table_activity;
            // Any orientation other than the two regular ones throws, matching the two branches in
            // createControllers.
            default: throw new IllegalArgumentException("What orientation is this?");
        }
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_NO_ACTION_BAR;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Otherwise it sends a GO_BACK local request; doAction
        // is where GO_BACK is handled in this class.
        if (drawerManager.isDrawerOpen()) {
            drawerManager.closeDrawer();
        } else {
            sendLocalMessage(LocalUserInteractionRequest.perform(LocalUserInteractionPerformActionData.PerformActionType.GO_BACK));
        }
    }

    @Override
    public void doAction(LocalUserInteractionPerformActionData.PerformActionType actionType) {
        switch (actionType) {
            case GO_BACK:
                // The drawer is closed before the leave-table dialog is shown. Every action type
                // other than GO_BACK is ignored.
                drawerManager.closeDrawer();
                LeaveTableDialog.showLeaveTableDialog(getSupportFragmentManager());
                break;
            default:
                break;
        }
    }

    @Override
    public void onLeftAllTables() {
        // When the user has left every table, this screen has nothing to show, so it finishes.
        finish();
    }

    @Override
    public void updateAvatarImage(AvatarUploadData avatarUploadData, String serverHttp) {
        tableSettingsViewController.updateAvatar(avatarUploadData, serverHttp);
    }

    @Override
    public void updatePlayerBalance(List<CurrencyBalanceData> currencyBalanceList, CurrencyData defaultCurrency) {
        // This updates the drawer balance, the same way updateDrawerData does.
        tableSettingsViewController.updateBalance(currencyBalanceList, defaultCurrency);

    }

    @Override
    public void onRingSummaryChanged(RingSummariesData ringSummariesData, boolean refresh) {
        waitListUITableController.onRingSummaryChanged(ringSummariesData, refresh);
    }

    @Override
    public void onWaitingPlayerSeated(RingSummariesData ringSummariesData, boolean show) {
        // The activity is passed along so the wait-list controller can show UI for a seated
        // waiting player.
        waitListUITableController.onWaitingPlayerSeated(this, ringSummariesData, show);
    }

    @Override
    public void onNotesUpdated(LinkedHashMap<Integer, String> notes, LinkedHashMap<Integer, String> playerColors) {
        // Notes and colours are keyed by player id.
        tableViewController.updatePlayerNotes(notes, playerColors);
    }

    @Override
    public void onShowNote(String note, int noteColorId, int playerId) {
        playerInfoUIController.handleShowNote(playerId, note, noteColorId);
    }

    @Override
    public void onPlayerInfo(boolean isMe, String serverHttp, PlayerData playerData, String note, int noteColorId, CurrencyData currencyData, int tableId) {
        // The player info popup gets the note, note colour, currency and table id for the chosen
        // player.
        playerInfoUIController.handleShowPlayerInfo(isMe, serverHttp, playerData, note, noteColorId, currencyData, tableId);
    }

    @Override
    public void onPlayerMuteUnmute(PlayerData playerData, int tableId) {
        // Only the player data is used. tableId is not read.
        tableViewController.muteUnmute(playerData);
    }

    @Override
    public void onShowFoldedCards(PlayerData playerData, CardConfig cardConfig, boolean show) {
        tableViewController.showHidePlayerFoldedCards(playerData, cardConfig, show);
    }

    @Override
    public void onNoMoney() {
        // Running out of money is reported only to the settings/drawer controller.
        tableSettingsViewController.onNoMoney();
    }

    @Override
    public void onMoneyChanged(long value) {
    }

    @Override
    public void onJackpotWon(JackpotWonData jackpotWonData, CurrencyData currencyData, int tableId) {
        tableViewController.onJackpotWon(jackpotWonData, currencyData, tableId);
    }

    @Override
    public void onCardsDoubleClick(TableData tableData) {
        // A double tap on the cards goes to the game controls. A single tap goes to the table view
        // below.
        gameControlsViewController.onDoubleClickCards(tableData);
    }

    @Override
    public void onCardsClick(TableData tableData, CardConfig cardConfig) {
        tableViewController.onCardClicked(tableData, cardConfig);
    }

    @Override
    public void openDrawer(DrawerActor drawerActor) {
        // Chat has no drawer of its own: a TABLE_CHAT request opens the history drawer and then
        // switches it to the chat view.
        if (drawerActor == DrawerActor.TABLE_CHAT) {
            super.openDrawer(DrawerActor.TABLE_HISTORY);
            historyTableController.openChat();
        } else {
            super.openDrawer(drawerActor);
        }
    }

    @Override
    public void onShowEmptySeatsChanged(TableData tableData, CurrencyBalanceData currencyBalanceData, CardConfig cardConfig, SettingsData settingsData, String serverHttp, CustomizedSettingsData customizedSettingsData) {
        // A change to the empty-seats option triggers a full redraw with refresh true, using the
        // table's own local-player data.
        tableInformation(tableData, tableData.getMyData(), currencyBalanceData, true, cardConfig, settingsData, serverHttp, customizedSettingsData);
    }

    @Override
    public void onCheckRaise(TableData tableData, boolean checkRaise) {
        // Check/raise, fold, mack commands and hand-replay controls all belong to the game
        // controls controller.
        gameControlsViewController.onCheckRaise(tableData, checkRaise);
    }

    @Override
    public void onFold(TableData tableData) {
        gameControlsViewController.onFold(tableData);
    }

    @Override
    public void onShowMackCommands(boolean show, TableData tableData, CustomizedSettingsData customizedSettingsData) {
        gameControlsViewController.showMackCommands(show, tableData, customizedSettingsData);
    }

    @Override
    public void onHandReplayPlay() {
        gameControlsViewController.onHandReplayStarted();
    }

    @Override
    public void onHandReplayStopped() {
        gameControlsViewController.onHandReplayStopped();
        // Only stopping a replay also notifies the table view. Play, next and pause reach only the
        // game controls.
        tableViewController.onHandReplayStopped();
    }

    @Override
    public void onHandReplayNext() {
        gameControlsViewController.onHandReplayNext();
    }

    @Override
    public void onHandReplayPaused() {
        gameControlsViewController.onHandReplayPaused();
    }

    @Override
    public void openBuyChipsDialog(TableData tableData, CurrencyBalanceData currencyBalanceData) {
        // A tap on buy chips goes to the buy-chips controller, which decides which dialog to show.
        buyChipsController.onUserClickedBuyChips(this, getSupportFragmentManager(), tableData, currencyBalanceData);
    }

    @Override
    public void playerDroppedOutOfTournament(TournamentEndResultData tournamentEndResultData, CurrencyData currencyData, boolean waitListingAvailable) {
        // A player who drops out of a tournament gets the end dialog. The wait-listing flag is
        // passed through.
        TournamentEndDialog.show(getSupportFragmentManager(), tournamentEndResultData, currencyData, waitListingAvailable);
    }

    @Override
    public void tournamentInfo(TableData tableData, int playerId, CardConfig cardConfig, String serverHttp) {
        // The table is redrawn and the tournament info is updated with the given player id. The
        // summaries cast to TournamentSummaries throws if the table's summary is another subtype.
        tableViewController.tableInformation(tableData, cardConfig, serverHttp);
        tableAdditionalInfoViewController.updateData((TournamentSummaries) tableData.getTableSummariesData(), playerId, tableData.getCurrencyData());
    }

    @Override
    public void swiped(LocalTableSwipedData.SwipeDirection swipeDirection) {
        // A left swipe moves to the next recent table and a right swipe to the previous one. Other
        // directions do nothing.
        switch (swipeDirection) {
            case LEFT:
                recentBarViewController.moveToNextTable();
                break;
            case RIGHT:
                recentBarViewController.moveToPreviousTable();
                break;
            default:
                break;
        }
    }

    @Override
    public void swipeStatus(boolean enableSwipe) {
        // Table swiping is turned on or off in the gesture controller.
        gestureController.setTableSwipeEnabled(enableSwipe);
    }

    @Override
    public void updateHandHistory(HandHistoryData handHistoryData) {
        handHistoryUIController.updateData(handHistoryData);
    }

    @Override
    public void cannotSendMessage() {
        // The toast text is a literal string, not a resource.
        Toast.makeText(this, "Cannot send emoticon", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void chatMessage(final ChatData chatData, boolean isMe) {
        EmoticonInfoData emoticonInfoData = chatData.getEmoticonInfo();
        // Plain chat has no sound path and is hidden only by the disable-chat setting. Text
        // bubbles and gifs each have a disable flag that hides them completely, and a mute flag
        // that, like the global mute, only skips the sound.
        if (emoticonInfoData == null) { // plain chat message
            if (!MuteChatController.isDisableChat()) {
                tableViewController.chatMessageArrived(chatData, isMe);
            }
        } else if (emoticonInfoData.isText()) { // text bubble
            if (!MuteChatController.isDisableBubble()) {
                // With a sound URL and no mute, display waits for the sound to be prepared. For
                // example, an unmuted bubble with a sound URL appears only from
                // playEmoticonSound's callback, while the same bubble with a muted device appears
                // at once without sound.
                if (hasSound(emoticonInfoData) && !MuteChatController.isMuteBubble() && !PokerUtil.getMuteStatus(this)) {
                    playEmoticonSound(chatData);
                } else {
                    tableViewController.chatMessageArrived(chatData, isMe); // text message
                }
            }
        } else { // gif
            if (!MuteChatController.isDisableGif()) {
                if (hasSound(emoticonInfoData) && !MuteChatController.isMuteGif() && !PokerUtil.getMuteStatus(this)) {
                    playEmoticonSound(chatData);
                } else {
                    // Gifs use the three-argument overload, which also receives the activity. The
                    // activity implements EmoticonCallback, including onEmoticonGifEnded.
                    tableViewController.chatMessageArrived(chatData, isMe, this); // gif message
                }
            }
        }
    }

    /**
     * This is the deferred display path for emoticons with sound. Whether it was a text bubble or
     * a gif, it always uses the three-argument overload with isMe false, so the caller's
     * isMe flag is not carried through.
     */
    private void playEmoticonSound(final ChatData chatData) {
        // The sound is played from the emoticon's sound URL. The emoticon is drawn in
        // onSoundPrepared, so if preparation never completes, the emoticon is not shown.
        mediaPlayerController.playSoundFromPath(this, chatData.getEmoticonInfo().getSoundUrl(), false,
            new MediaPlayerController.Callback() {
                @Override
                public void onSoundPrepared() {
                    tableViewController.chatMessageArrived(chatData, false, PokerTableActivity.this);
                }
            });
    }

    private boolean hasSound(EmoticonInfoData emoticonInfoData) {
        // A null or empty sound URL counts as no sound, so that emoticon is shown at once.
        return !TextUtils.isEmpty(emoticonInfoData.getSoundUrl());
    }

    @Override
    public void onEmoticonGifEnded(ChatData chatData) {
        // When a gif finishes, that emoticon is hidden from the table.
        tableViewController.hideEmoticon(chatData);
    }

    @Override
    public void displayAntiBotQuestion(AntiBotQuestionData antiBotQuestionData) {
        // A new anti-bot question replaces the data shown by the anti-bot controller, the same
        // call onGameServiceConnected makes.
        antiBotUIController.updateData(antiBotQuestionData);
    }

    @Override
    public void refresh(TableData tableData, PlayerData playerData, CurrencyBalanceData cashCurrencyBalance, boolean refresh, CardConfig cardConfig, SettingsData settings, String serverHttp, CustomizedSettingsData customizedSettingsData) {
        // The refresh flag is passed on as given. With false, tableInformation skips its
        // refresh-only block but still sets up controls, a pending rebuy, rabbit hunting and
        // straddle.
        tableInformation(tableData, playerData, cashCurrencyBalance, refresh, cardConfig, settings, serverHttp, customizedSettingsData);
    }

    @Override
    public void onMixTableDetails(MixTableDetailsData mixTableDetailsData) {

    }

}
