/*
 * Hosts the app's shared poker state and connection in a foreground Android service, and wires a
 * large set of controllers around them. Field initialisers build one PokerData, one
 * PokerConnection and every controller before onCreate runs. onCreate then starts the foreground
 * notification, registers a network-change receiver, fills the callback-controller list and
 * registers a local broadcast receiver that hands actions to the action controllers. Clients bind
 * through LocalBinder and register Callback objects, which are matched to controllers by callback
 * class. onDestroy undoes this in a fixed order, then sends a logout request and disconnects the
 * web socket.
 */
package com.melsaro.mobilepoker.ui.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.melsaro.mobilepoker.communication.MessageHandler;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalKillAppRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalLogoutRequest;
import com.melsaro.mobilepoker.communication.server.websocket.WebSocketClient;
import com.melsaro.mobilepoker.googlePay.ShopDialogController;
import com.melsaro.mobilepoker.notification.NotificationController;
import com.melsaro.mobilepoker.reconnect.NetworkChangeReceiver;
import com.melsaro.mobilepoker.ui.service.controlers.AccountSetReferralController;
import com.melsaro.mobilepoker.ui.service.controlers.ActionController;
import com.melsaro.mobilepoker.ui.service.controlers.AntiBotController;
import com.melsaro.mobilepoker.ui.service.controlers.AppIsReadyController;
import com.melsaro.mobilepoker.ui.service.controlers.AppReadyToLaunchController;
import com.melsaro.mobilepoker.ui.service.controlers.BlindInformationController;
import com.melsaro.mobilepoker.ui.service.controlers.BonusController;
import com.melsaro.mobilepoker.ui.service.controlers.BuyCurrencyPackagesController;
import com.melsaro.mobilepoker.ui.service.controlers.BuyTicketsController;
import com.melsaro.mobilepoker.ui.service.controlers.Callback;
import com.melsaro.mobilepoker.ui.service.controlers.CardSortController;
import com.melsaro.mobilepoker.ui.service.controlers.CashierController;
import com.melsaro.mobilepoker.ui.service.controlers.CasinoController;
import com.melsaro.mobilepoker.ui.service.controlers.ChatMessageController;
import com.melsaro.mobilepoker.ui.service.controlers.CheckIfUserIsLoggedInController;
import com.melsaro.mobilepoker.ui.service.controlers.CheckPasswordController;
import com.melsaro.mobilepoker.ui.service.controlers.CheckRaiseController;
import com.melsaro.mobilepoker.ui.service.controlers.ClubSettingsController;
import com.melsaro.mobilepoker.ui.service.controlers.CurrencyController;
import com.melsaro.mobilepoker.ui.service.controlers.CustomizeSkinController;
import com.melsaro.mobilepoker.ui.service.controlers.DealerBountyController;
import com.melsaro.mobilepoker.ui.service.controlers.DefaultController;
import com.melsaro.mobilepoker.ui.service.controlers.DepositController;
import com.melsaro.mobilepoker.ui.service.controlers.EmoticonCountController;
import com.melsaro.mobilepoker.ui.service.controlers.EmotikenBalanceController;
import com.melsaro.mobilepoker.ui.service.controlers.EnableChatController;
import com.melsaro.mobilepoker.ui.service.controlers.ErrorController;
import com.melsaro.mobilepoker.ui.service.controlers.ExternalAlignmentController;
import com.melsaro.mobilepoker.ui.service.controlers.FilterController;
import com.melsaro.mobilepoker.ui.service.controlers.FoldController;
import com.melsaro.mobilepoker.ui.service.controlers.GatewayController;
import com.melsaro.mobilepoker.ui.service.controlers.GiftUnlockController;
import com.melsaro.mobilepoker.ui.service.controlers.GiftsController;
import com.melsaro.mobilepoker.ui.service.controlers.GlobalChatController;
import com.melsaro.mobilepoker.ui.service.controlers.HandHistoryController;
import com.melsaro.mobilepoker.ui.service.controlers.HandReplayController;
import com.melsaro.mobilepoker.ui.service.controlers.JackpotController;
import com.melsaro.mobilepoker.ui.service.controlers.KillAppController;
import com.melsaro.mobilepoker.ui.service.controlers.LargeCardsGestureController;
import com.melsaro.mobilepoker.ui.service.controlers.LiveLobbySelectedController;
import com.melsaro.mobilepoker.ui.service.controlers.LobbyController;
import com.melsaro.mobilepoker.ui.service.controlers.LobbyRestartController;
import com.melsaro.mobilepoker.ui.service.controlers.LoginFailedController;
import com.melsaro.mobilepoker.ui.service.controlers.LogoutController;
import com.melsaro.mobilepoker.ui.service.controlers.MessageInfoController;
import com.melsaro.mobilepoker.ui.service.controlers.MixTableController;
import com.melsaro.mobilepoker.ui.service.controlers.MoneyController;
import com.melsaro.mobilepoker.ui.service.controlers.MuteEmoticonsController;
import com.melsaro.mobilepoker.ui.service.controlers.NavigationController;
import com.melsaro.mobilepoker.ui.service.controlers.NotificationsController;
import com.melsaro.mobilepoker.ui.service.controlers.OpenBuyChipsDialogController;
import com.melsaro.mobilepoker.ui.service.controlers.OpenRecentTableController;
import com.melsaro.mobilepoker.ui.service.controlers.PaymentController;
import com.melsaro.mobilepoker.ui.service.controlers.PerformUserActionController;
import com.melsaro.mobilepoker.ui.service.controlers.PlayNowController;
import com.melsaro.mobilepoker.ui.service.controlers.PlayerInfoController;
import com.melsaro.mobilepoker.ui.service.controlers.PlayerOnlineController;
import com.melsaro.mobilepoker.ui.service.controlers.PokerConnectionController;
import com.melsaro.mobilepoker.ui.service.controlers.PokerDataController;
import com.melsaro.mobilepoker.ui.service.controlers.PreferencesController;
import com.melsaro.mobilepoker.ui.service.controlers.RAFBonusesAndGiftsController;
import com.melsaro.mobilepoker.ui.service.controlers.RabbitHuntingController;
import com.melsaro.mobilepoker.ui.service.controlers.RecentBarController;
import com.melsaro.mobilepoker.ui.service.controlers.RefreshController;
import com.melsaro.mobilepoker.ui.service.controlers.ReinstallController;
import com.melsaro.mobilepoker.ui.service.controlers.RingController;
import com.melsaro.mobilepoker.ui.service.controlers.RingDialogController;
import com.melsaro.mobilepoker.ui.service.controlers.SecurityCodeLoginController;
import com.melsaro.mobilepoker.ui.service.controlers.SelfExclusionController;
import com.melsaro.mobilepoker.ui.service.controlers.ServerAvatarController;
import com.melsaro.mobilepoker.ui.service.controlers.ShopEmoticonController;
import com.melsaro.mobilepoker.ui.service.controlers.ShopEmotikenController;
import com.melsaro.mobilepoker.ui.service.controlers.ShowEmptySeatsController;
import com.melsaro.mobilepoker.ui.service.controlers.ShowMackCommandsController;
import com.melsaro.mobilepoker.ui.service.controlers.SitNGoController;
import com.melsaro.mobilepoker.ui.service.controlers.SpinNGoController;
import com.melsaro.mobilepoker.ui.service.controlers.StraddleController;
import com.melsaro.mobilepoker.ui.service.controlers.TableController;
import com.melsaro.mobilepoker.ui.service.controlers.TableGestureController;
import com.melsaro.mobilepoker.ui.service.controlers.TableHistoryLogController;
import com.melsaro.mobilepoker.ui.service.controlers.TicketsController;
import com.melsaro.mobilepoker.ui.service.controlers.TournamentDetailController;
import com.melsaro.mobilepoker.ui.service.controlers.TourneyController;
import com.melsaro.mobilepoker.ui.service.controlers.TransactionsHistoryController;
import com.melsaro.mobilepoker.ui.service.controlers.TransferController;
import com.melsaro.mobilepoker.ui.service.controlers.TripleDrawTableController;
import com.melsaro.mobilepoker.ui.service.controlers.UpdateDrawerDataController;
import com.melsaro.mobilepoker.ui.service.controlers.UpdateMenuDataController;
import com.melsaro.mobilepoker.ui.service.controlers.VerifyController;
import com.melsaro.mobilepoker.ui.service.controlers.WaitListController;
import com.melsaro.mobilepoker.ui.service.controlers.WaitListTableController;
import com.melsaro.mobilepoker.ui.service.controlers.WithdrawController;
import com.melsaro.mobilepoker.ui.service.data.PokerConnection;
import com.melsaro.mobilepoker.ui.service.data.PokerConnectionImpl;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.service.data.PokerDataImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Bound and started service; the controllers it owns are reachable only through the binder, the
 * registered broadcast receiver and the callback methods below.
 */
public class GameService extends Service {
    private static final String TAG = GameService.class.getSimpleName();
    /**
     * Intent action checked in onStartCommand; because TAG is the simple class name, the value is
     * "GameService.LOCAL_KILL_APP_NOTIFICATION".
     */
    public static final String LOCAL_KILL_APP_NOTIFICATION = TAG + ".LOCAL_KILL_APP_NOTIFICATION";

    /**
     * Created in registerServiceReceiver during onCreate, then unregistered and set to null in
     * onDestroy, so it is non-null only while the service is alive.
     */
    private ServiceActionReceiver serviceActionReceiver;

    /**
     * The single data model shared by nearly every controller below; the no-argument Handler binds
     * to the looper of the thread that constructs the service.
     */
    private final PokerData pokerData = new PokerDataImpl(new Handler());
    /**
     * One connection object, shared by PokerConnectionController, LogoutController and
     * CheckIfUserIsLoggedInController and exposed to bound clients through getPokerConnection.
     */
    private final PokerConnection pokerConnection = new PokerConnectionImpl();

    /**
     * Both handlers come from MessageHandlerProvider; the local one also carries the kill-app and
     * logout requests this service sends itself.
     */
    private final MessageHandler messageHandler = MessageHandlerProvider.getMessageHandler();
    private final MessageHandler localMessageHandler = MessageHandlerProvider.getLocalMessageHandler();

    /**
     * Reports network changes through the local handler; it is registered in onCreate and
     * unregistered in onDestroy.
     */
    private final NetworkChangeReceiver networkChangeReceiver = new NetworkChangeReceiver(localMessageHandler);

    /**
     * These four are non-final because releaseControllers sets them to null; they are placed in
     * the action list but never in controllersWithCallback, so clients cannot attach callbacks to
     * them.
     */
    private PokerDataController pokerDataController = new PokerDataController(this, pokerData, messageHandler, localMessageHandler);
    private PokerConnectionController pokerConnectionController = new PokerConnectionController(this, pokerConnection, messageHandler, localMessageHandler);
    private NotificationsController notificationsController = new NotificationsController(pokerData, this);
    private KillServiceController killServiceController = new KillServiceController(this);

    /**
     * Field initialisers run when the service object is constructed, before onCreate, so every
     * controller exists, and each one built with pokerData shares the same instance, before any
     * receiver is registered.
     */
    private final RingController ringController = new RingController(pokerData);
    private final PlayNowController playNowController = new PlayNowController(pokerData);
    private final SitNGoController sitNGoController = new SitNGoController(pokerData);
    private final SpinNGoController spinNGoController = new SpinNGoController(pokerData);

    private final TourneyController tourneyController = new TourneyController(pokerData);
    private final TournamentDetailController tournamentDetailController = new TournamentDetailController(pokerData);
    private final LobbyController lobbyController = new LobbyController(pokerData);
    /**
     * Built without pokerData or handlers, like several controllers below; it still joins the
     * callback list and therefore the action list.
     */
    private final LobbyRestartController lobbyRestartController = new LobbyRestartController();
    /**
     * Gets both message handlers as well as the data model, unlike most controllers here.
     */
    private final TableController tableController = new TableController(pokerData, messageHandler, localMessageHandler);

    private final DealerBountyController dealerBountyController = new DealerBountyController(pokerData);
    private final StraddleController straddleController = new StraddleController(pokerData);

    private final TripleDrawTableController tripleDrawTableController = new TripleDrawTableController(pokerData);

    /**
     * Receives the service itself while the service is still being constructed, before onCreate
     * has run.
     */
    private final TableHistoryLogController tableHistoryLogController = new TableHistoryLogController(this, pokerData);
    private final RingDialogController ringDialogController = new RingDialogController();
    private final TransactionsHistoryController transactionsHistoryController = new TransactionsHistoryController();
    private final VerifyController verifyController = new VerifyController();
    private final WithdrawController withdrawController = new WithdrawController(pokerData, localMessageHandler);
    private final GiftsController giftsController = new GiftsController(pokerData);
    private final GiftUnlockController giftUnlockController = new GiftUnlockController();
    private final RAFBonusesAndGiftsController rafBonusesController = new RAFBonusesAndGiftsController(pokerData);
    private final WaitListController waitListDialogController = new WaitListController(pokerData);
    private final WaitListTableController waitListTableController = new WaitListTableController(pokerData);
    private final PreferencesController preferencesController = new PreferencesController();
    private final LiveLobbySelectedController liveLobbySelectedController = new LiveLobbySelectedController(pokerData);
    private final MoneyController moneyController = new MoneyController(pokerData);
    private final CurrencyController currencyController = new CurrencyController(pokerData);
    private final FilterController filterController = new FilterController(pokerData);
    /**
     * Receives the service itself; listed among the callback controllers, unlike
     * KillServiceController, which is only an action controller.
     */
    private final KillAppController killAppController = new KillAppController(this);
    /**
     * Takes the shared connection as well as the data, so a logout can act on both through the
     * local handler.
     */
    private final LogoutController logoutController = new LogoutController(pokerData, pokerConnection, localMessageHandler);

    private final LargeCardsGestureController largeCardsGestureController = new LargeCardsGestureController(pokerData);
    private final NavigationController navigationController = new NavigationController();
    private final PerformUserActionController performUserActionController = new PerformUserActionController(pokerData, messageHandler, localMessageHandler);
    private final EnableChatController enableChatController = new EnableChatController(pokerData);
    private final ChatMessageController chatMessageController = new ChatMessageController(pokerData, messageHandler);
    private final OpenRecentTableController openRecentTableController = new OpenRecentTableController(localMessageHandler);
    private final TransferController transferController = new TransferController(pokerData);
    private final DepositController depositController = new DepositController(pokerData);
    private final ShowEmptySeatsController showEmptySeatsController = new ShowEmptySeatsController(pokerData);
    private final PlayerInfoController playerInfoController = new PlayerInfoController(pokerData);
    private final FoldController foldController = new FoldController(pokerData);
    private final CheckRaiseController checkRaiseController = new CheckRaiseController(pokerData);
    private final ShowMackCommandsController showMackCommandsController = new ShowMackCommandsController(pokerData);
    /**
     * Gets its own new Handler, separate from the one inside pokerData, bound to the same
     * constructing thread's looper.
     */
    private final HandReplayController handReplayController = new HandReplayController(pokerData, new Handler(), messageHandler, localMessageHandler);
    private final UpdateMenuDataController updateMenuDataController = new UpdateMenuDataController(pokerData);
    private final OpenBuyChipsDialogController openBuyChipsDialogController = new OpenBuyChipsDialogController(pokerData);
    private final BonusController bonusController = new BonusController(pokerData);
    private final AccountSetReferralController accountSetReferralController = new AccountSetReferralController(pokerData);
    private final ClubSettingsController clubSettingsController = new ClubSettingsController(pokerData);
    private final PaymentController paymentController = new PaymentController();
    private final UpdateDrawerDataController updateDrawerDataController = new UpdateDrawerDataController(pokerData);
    private final ShopDialogController shopDialogController = new ShopDialogController();
    private final RecentBarController recentBarController = new RecentBarController(pokerData);
    private final BlindInformationController blindInformationController = new BlindInformationController();
    private final TicketsController ticketsController = new TicketsController();
    private final ErrorController errorController = new ErrorController();
    private final TableGestureController tableGestureController = new TableGestureController();
    private final CustomizeSkinController customizeSkinController = new CustomizeSkinController();
    private final MessageInfoController messageInfoController = new MessageInfoController();
    private final CheckPasswordController checkPasswordController = new CheckPasswordController(pokerData);
    private final AppIsReadyController appIsReadyController = new AppIsReadyController();
    private final GatewayController gatewayController = new GatewayController(pokerData);
    private final HandHistoryController handHistoryController = new HandHistoryController(messageHandler);
    private final SelfExclusionController selfExclusionController = new SelfExclusionController();
    private final CashierController cashierController = new CashierController(pokerData);
    private final ReinstallController reinstallController = new ReinstallController();
    private final SecurityCodeLoginController securityCodeLoginController = new SecurityCodeLoginController();
    private final LoginFailedController loginFailedController = new LoginFailedController();
    /**
     * Reads login state from the shared PokerConnection rather than from pokerData.
     */
    private final CheckIfUserIsLoggedInController checkIfUserIsLoggedInController = new CheckIfUserIsLoggedInController(pokerConnection);
    private final MixTableController mixTableController = new MixTableController(pokerData);
    private final PlayerOnlineController playerOnlineController = new PlayerOnlineController();
    private final CasinoController casinoController = new CasinoController();
    private final ServerAvatarController serverAvatarController = new ServerAvatarController();
    private final RabbitHuntingController rabbitHuntingController = new RabbitHuntingController(pokerData);
    private final GlobalChatController globalChatController = new GlobalChatController(pokerData);
    private final ShopEmotikenController shopEmotikenController = new ShopEmotikenController(pokerData);
    private final ShopEmoticonController shopEmoticonController = new ShopEmoticonController(pokerData);
    private final EmotikenBalanceController emotikenBalanceController = new EmotikenBalanceController(pokerData);
    private final MuteEmoticonsController muteEmoticonsController = new MuteEmoticonsController(pokerData, messageHandler);
    private final EmoticonCountController emoticonCountController = new EmoticonCountController(pokerData);
    private final CardSortController cardSortController = new CardSortController(pokerData);
    private final JackpotController jackpotController = new JackpotController(pokerData);
    private final ExternalAlignmentController externalAlignmentController = new ExternalAlignmentController();
    private final BuyTicketsController buyTicketsController = new BuyTicketsController(pokerData, messageHandler);
    private final BuyCurrencyPackagesController buyCurrencyPackagesController = new BuyCurrencyPackagesController(pokerData, messageHandler);
    private final AntiBotController antiBotController = new AntiBotController();
    private final AppReadyToLaunchController appReadyToLaunchController = new AppReadyToLaunchController(pokerData);
    private final RefreshController refreshController = new RefreshController(pokerData);


    /**
     * Filled once by populateControllers; setCallback, removeCallback and releaseCallbacks iterate
     * it, and getActionControllers copies it. releaseControllers empties it.
     */
    private final List<DefaultController<?>> controllersWithCallback = new ArrayList<>();

    /**
     * One binder instance, returned to every client that binds.
     */
    private final IBinder mBinder = new LocalBinder();

    @Override
    public void onCreate() {
        super.onCreate();

        Log.v(TAG,"Started service");

        // Foreground start comes first in onCreate, using the notification id and notification
        // supplied by NotificationController.
        startForeground(NotificationController.FOREGROUND_NOTIFICATION_ID,
                NotificationController.getInstance(this).getForegroundNotification(this));
        NetworkChangeReceiver.registerReceiver(this, networkChangeReceiver);
        // Must run before registerServiceReceiver, because getActionControllers copies
        // controllersWithCallback at that moment; reversed, the receiver would see only the four
        // controllers added directly.
        populateControllers();
        registerServiceReceiver();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind gets the same LocalBinder, whatever the intent.
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only the kill-app action is acted on; it is turned into a LocalKillAppRequest on the
        // local handler. Any other action, including a null one, since the constant is the
        // receiver of equals, is ignored.
        if (LOCAL_KILL_APP_NOTIFICATION.equals(intent.getAction())) {
            localMessageHandler.sendMessage(LocalKillAppRequest.create());
        }
        // START_NOT_STICKY tells the system not to recreate the service on its own after killing
        // its process; a new explicit start is needed.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        Log.v(TAG,"Stopped service");

        // Callbacks must be released while controllersWithCallback still holds the controllers;
        // releaseControllers clears that list, and afterwards this loop would reach none of them.
        releaseCallbacks();
        releaseControllers();
        // The receiver holds its own copy of the action-controller list, so clearing
        // controllersWithCallback does not stop dispatch; unregistering here does.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(serviceActionReceiver);
        serviceActionReceiver = null;
        unregisterReceiver(networkChangeReceiver);

        NotificationController.getInstance(this).clearAllNotifications(this);
        // The logout request goes through the local handler before the web socket is closed on the
        // next line.
        localMessageHandler.sendMessage(LocalLogoutRequest.create());
        WebSocketClient.disconnect();
        // Passing true also removes the foreground notification started in onCreate.
        stopForeground(true);
        super.onDestroy();
    }

    private void registerServiceReceiver() {
        // The receiver is given the controller list built at this moment; controllers added to
        // controllersWithCallback later would not reach it.
        serviceActionReceiver = new ServiceActionReceiver(getActionControllers());
        LocalBroadcastManager.getInstance(this).registerReceiver(serviceActionReceiver,
                ServiceActionReceiver.createServiceReceiverIntentFilter());
    }

    /**
     * Exposes the same PokerData instance the controllers share, so a bound client reads and
     * writes the same state.
     */
    public PokerData getPokerData() {
        return pokerData;
    }

    public PokerConnection getPokerConnection() {
        return pokerConnection;
    }

    /**
     * Adds callback based on callback class
     * See {@link DefaultController#getCallbackClass}
     */
    public void setCallback(Callback callback) {
        // A callback joins every controller whose callback class equals, or is a supertype of, the
        // callback's runtime class. An object implementing two controllers' callback types is
        // added to both; one matching none is silently ignored. The raw cast is what lets a plain
        // Callback reach addCallback on a wildcard-typed controller.
        for (DefaultController<?> controller : controllersWithCallback) {
            if (controller.getCallbackClass().isAssignableFrom(callback.getClass())) {
                ((DefaultController) controller).addCallback(callback);
            }
        }
    }

    /**
     * Uses the same matching rule as setCallback, so a removal reaches every controller the
     * earlier add reached, as long as the list has not changed in between.
     */
    public void removeCallback(Callback callback) {
        for (DefaultController<?> controller : controllersWithCallback) {
            if (controller.getCallbackClass().isAssignableFrom(callback.getClass())) {
                ((DefaultController) controller).removeCallback(callback);
            }
        }
    }

    /**
     * Unregisters callbacks from controllers
     */
    private void releaseCallbacks() {
        // Called from onDestroy so that no client callback stays attached to a controller after
        // the service stops.
        for (DefaultController<?> controller : controllersWithCallback) {
            controller.releaseCallbacks();
        }
    }

    /**
     * Only the four non-final controllers can be nulled; the final controllers stay referenced by
     * their fields until the service object itself is released. This must run after
     * releaseCallbacks.
     */
    private void releaseControllers() {
        controllersWithCallback.clear();
        killServiceController = null;
        pokerConnectionController = null;
        pokerDataController = null;
        notificationsController = null;
    }

    /**
     * Controllers that can broadcast to the application via callbacks
     */
    private void populateControllers() {

        // Insertion order sets the order in which setCallback and removeCallback visit
        // controllers, and the order these controllers take inside the action list.
        controllersWithCallback.add(appReadyToLaunchController);
        controllersWithCallback.add(appIsReadyController);

        controllersWithCallback.add(playNowController);
        // Every controller added here must have a working callback class, since setCallback and
        // removeCallback call getCallbackClass on each entry.
        controllersWithCallback.add(ringController);
        controllersWithCallback.add(sitNGoController);
        controllersWithCallback.add(spinNGoController);
        controllersWithCallback.add(tourneyController);
        controllersWithCallback.add(tournamentDetailController);
        controllersWithCallback.add(lobbyController);
        controllersWithCallback.add(lobbyRestartController);
        controllersWithCallback.add(handReplayController);
        controllersWithCallback.add(tableController);

        controllersWithCallback.add(dealerBountyController);
        controllersWithCallback.add(straddleController);

        controllersWithCallback.add(tripleDrawTableController);

        controllersWithCallback.add(tableHistoryLogController);
        controllersWithCallback.add(ringDialogController);
        controllersWithCallback.add(transactionsHistoryController);
        controllersWithCallback.add(verifyController);
        controllersWithCallback.add(withdrawController);
        controllersWithCallback.add(giftsController);
        controllersWithCallback.add(giftUnlockController);
        controllersWithCallback.add(rafBonusesController);
        controllersWithCallback.add(waitListDialogController);
        controllersWithCallback.add(waitListTableController);
        controllersWithCallback.add(preferencesController);
        controllersWithCallback.add(liveLobbySelectedController);
        controllersWithCallback.add(moneyController);
        controllersWithCallback.add(currencyController);
        controllersWithCallback.add(filterController);
        controllersWithCallback.add(accountSetReferralController);
        controllersWithCallback.add(clubSettingsController);
        controllersWithCallback.add(paymentController);

        controllersWithCallback.add(logoutController);
        controllersWithCallback.add(largeCardsGestureController);
        controllersWithCallback.add(navigationController);
        controllersWithCallback.add(performUserActionController);
        controllersWithCallback.add(enableChatController);
        controllersWithCallback.add(chatMessageController);
        controllersWithCallback.add(openRecentTableController);
        controllersWithCallback.add(transferController);
        controllersWithCallback.add(depositController);
        controllersWithCallback.add(showEmptySeatsController);
        controllersWithCallback.add(playerInfoController);
        controllersWithCallback.add(checkRaiseController);
        controllersWithCallback.add(foldController);
        controllersWithCallback.add(showMackCommandsController);
        controllersWithCallback.add(updateMenuDataController);
        controllersWithCallback.add(openBuyChipsDialogController);
        controllersWithCallback.add(bonusController);
        controllersWithCallback.add(updateDrawerDataController);
        controllersWithCallback.add(shopDialogController);
        controllersWithCallback.add(recentBarController);
        controllersWithCallback.add(blindInformationController);
        // KillAppController is added here, so it takes callbacks; KillServiceController is not,
        // and it appears only in the action list.
        controllersWithCallback.add(killAppController);
        controllersWithCallback.add(ticketsController);
        controllersWithCallback.add(errorController);
        controllersWithCallback.add(tableGestureController);
        controllersWithCallback.add(customizeSkinController);
        controllersWithCallback.add(messageInfoController);
        controllersWithCallback.add(checkPasswordController);
        controllersWithCallback.add(gatewayController);
        controllersWithCallback.add(handHistoryController);
        controllersWithCallback.add(selfExclusionController);
        controllersWithCallback.add(cashierController);
        controllersWithCallback.add(reinstallController);
        controllersWithCallback.add(securityCodeLoginController);
        controllersWithCallback.add(loginFailedController);
        controllersWithCallback.add(checkIfUserIsLoggedInController);
        controllersWithCallback.add(mixTableController);
        controllersWithCallback.add(playerOnlineController);
        controllersWithCallback.add(casinoController);
        controllersWithCallback.add(serverAvatarController);
        controllersWithCallback.add(rabbitHuntingController);
        controllersWithCallback.add(globalChatController);

        controllersWithCallback.add(shopEmotikenController);
        controllersWithCallback.add(shopEmoticonController);
        controllersWithCallback.add(emotikenBalanceController);
        controllersWithCallback.add(muteEmoticonsController);
        controllersWithCallback.add(emoticonCountController);
        controllersWithCallback.add(cardSortController);
        controllersWithCallback.add(jackpotController);
        controllersWithCallback.add(externalAlignmentController);
        controllersWithCallback.add(buyTicketsController);
        controllersWithCallback.add(buyCurrencyPackagesController);
        controllersWithCallback.add(antiBotController);
        // Last entry; it is followed in the action list only by KillServiceController.
        controllersWithCallback.add(refreshController);
    }

    /**
     * Controllers that can change the state of app by performing some action
     *
     * @return list of action controllers
     */
    private List<ActionController> getActionControllers() {

        // A fresh list each call, so the receiver's copy does not change when
        // controllersWithCallback is later cleared.
        List<ActionController> controllers = new ArrayList<>();

        // The three controllers that never take callbacks come first, in the order connection,
        // data, then notifications.
        controllers.add(pokerConnectionController);
        controllers.add(pokerDataController);
        controllers.add(notificationsController);
        // Because the callback controllers can be added to a list of ActionController, every
        // DefaultController is also an ActionController; the elements are copied in their
        // populateControllers order.
        controllers.addAll(controllersWithCallback);
        // KillServiceController is placed after every other action controller.
        controllers.add(killServiceController);

        return controllers;
    }

    /**
     * Binder for in-process clients; it carries no data of its own and only hands back the
     * enclosing service instance, whose public methods the client then calls directly.
     */
    public class LocalBinder extends Binder {
        public GameService getService() {
            // Return this service instance so clients can call public methods
            return GameService.this;
        }
    }
}
