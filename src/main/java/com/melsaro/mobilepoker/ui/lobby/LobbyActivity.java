/*
 * Runs the lobby screen, a paged list of table types with settings and filter drawers, chat,
 * recent tables and menus. Each controller field starts as a Null variant. createControllers swaps
 * in real ones for the orientation, initControllers sets them up from PokerData, and
 * onGameServiceConnected fills them with the current snapshot. After that, the many callback
 * methods forward each server update to the matching controller. The selected pager page, read
 * through getPageId and mapped to a TableType, drives the menu's play-now state and the filters on
 * each page change.
 */
package com.melsaro.mobilepoker.ui.lobby;

import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalGetFiltersRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.AvatarUploadData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.HandHistoryData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerLevelStatusData;
import com.melsaro.mobilepoker.communication.server.messages.data.PokerTheme;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.requests.GetLobbyChatHistoryRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CasinoData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.StatsPlayerOnlineData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.theme.ui.NewThemeDialog;
import com.melsaro.mobilepoker.theme.ui.anim.AnimationLocation;
import com.melsaro.mobilepoker.ui.casino.CasinoViewController;
import com.melsaro.mobilepoker.ui.chat.GlobalChatPreviewViewController;
import com.melsaro.mobilepoker.ui.common.SectionPagerAdapter;
import com.melsaro.mobilepoker.ui.common.SettingsViewController;
import com.melsaro.mobilepoker.ui.drawer.DrawerActor;
import com.melsaro.mobilepoker.ui.drawer.ProfileDrawerCallback;
import com.melsaro.mobilepoker.ui.joinclub.ClubController;
import com.melsaro.mobilepoker.ui.lobby.controllers.ExternalAlignmentUIController;
import com.melsaro.mobilepoker.ui.lobby.controllers.LandscapeLobbySettingsViewController;
import com.melsaro.mobilepoker.ui.lobby.controllers.LobbyMenuController;
import com.melsaro.mobilepoker.ui.lobby.controllers.PortraitLobbySettingsViewController;
import com.melsaro.mobilepoker.ui.lobby.filters.Filters;
import com.melsaro.mobilepoker.ui.lobby.filters.FiltersUIController;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentBarViewController;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentTableBarCallback;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentTablesData;
import com.melsaro.mobilepoker.ui.service.controlers.AccountSetReferralCallback;
import com.melsaro.mobilepoker.ui.service.controlers.CasinoCallback;
import com.melsaro.mobilepoker.ui.service.controlers.ClubSettingsCallback;
import com.melsaro.mobilepoker.ui.service.controlers.ExternalAlignmentCallback;
import com.melsaro.mobilepoker.ui.service.controlers.FilterCallback;
import com.melsaro.mobilepoker.ui.service.controlers.GlobalChatCallback;
import com.melsaro.mobilepoker.ui.service.controlers.HandHistoryCallback;
import com.melsaro.mobilepoker.ui.service.controlers.MoneyCallback;
import com.melsaro.mobilepoker.ui.service.controlers.NavigationCallback;
import com.melsaro.mobilepoker.ui.service.controlers.PlayerOnlineCallback;
import com.melsaro.mobilepoker.ui.service.controlers.RingGameCallback;
import com.melsaro.mobilepoker.ui.service.controlers.UpdateDrawerDataCallback;
import com.melsaro.mobilepoker.ui.service.controlers.UpdateMenuDataCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.controllers.HandHistoryUIController;
import com.melsaro.mobilepoker.ui.table.controllers.LobbyHandHistoryUIController;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The callback interfaces are the entry points for data updates. Each one mostly forwards its
 * arguments to one controller.
 */
public class LobbyActivity extends StockActivity implements ProfileDrawerCallback, MoneyCallback,
        NavigationCallback, ClubSettingsCallback, AccountSetReferralCallback, UpdateMenuDataCallback, UpdateDrawerDataCallback, RecentTableBarCallback,
        HandHistoryCallback, RingGameCallback, ViewPager.OnPageChangeListener, PlayerOnlineCallback, FilterCallback, GlobalChatCallback, ExternalAlignmentCallback, CasinoCallback {

    public static final String TAG = "LobbyActivity";

    /**
     * These placeholders keep every field non-null before createControllers runs. In portrait, the
     * club controller stays a Null variant for good.
     */
    SettingsViewController settingsViewController = new SettingsViewController.Null();
    RecentBarViewController recentBarViewController = new RecentBarViewController.Null();
    HandHistoryUIController handHistoryUIController = new HandHistoryUIController.Null();
    FiltersUIController filtersUIController = new FiltersUIController.Null();
    LobbyMenuController menuController = new LobbyMenuController.Null();
    ClubController clubController = new ClubController.Null();
    CasinoViewController casinoViewController = new CasinoViewController.Null();
    GlobalChatPreviewViewController globalChatPreviewViewController = new GlobalChatPreviewViewController.Null();
    ExternalAlignmentUIController externalAlignmentUIController = new ExternalAlignmentUIController.Null();

    @Override
    protected void onStart() {
        super.onStart();
        // A null path means the current theme has no lobby sound, so no music is started.
        String themeSoundPath = getResources().getThemeSoundPath("lobby.mp3");
        if (themeSoundPath != null) {
            mediaPlayerController.playSoundFromPath(this, themeSoundPath, true, null);
        }
    }

    @Override
    public void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);

        // In portrait this reaches ClubController.Null, because createControllers only builds a
        // real club controller in landscape.
        clubController.updateDataFromSettings(this,
                pokerData.getServerConfigData().getServerHttp(),
                ClubController.createClubBundleFromSettings(pokerData.getSettings()));


        recentBarViewController.updateRecentTableBar(pokerData.getRecentTablesList());

        settingsViewController.showShop(pokerData.getSettings().isShopDialogEnabled());

        boolean requireVerification = pokerData.getSettings().isWithdrawalRequireVerification();
        boolean showVerification = pokerData.getSettings().shouldShowVerifiedStatus();
        settingsViewController.updateMemberProfile(this,
                pokerData.getServerConfigData().getServerHttp(),
                pokerData.getMemberProfile(), requireVerification, showVerification);
        settingsViewController.updateBalance(pokerData.getCurrencyBalanceList(),
                pokerData.getDefaultCurrency(), pokerData.getSettings().shouldShowLoyaltyPoints(),
                getLayoutInflater());
        // The rakeback level shown is the player's level status for the default currency's id
        // only.
        settingsViewController.updateMemberRakebackLevel(
                pokerData.getPlayerLevelStatusForCurrency(pokerData.getDefaultCurrency().getId()), pokerData.getSettings().isRakebackEnabled());
        // Visibility flags for five counters, in order: tables, ring games, tournaments, idle
        // players and online players.
        settingsViewController.updatePlayerStatusVisibility(pokerData.getSettings().getEnableTablesCount(),
                pokerData.getSettings().getEnableRingCount(),
                pokerData.getSettings().getEnableTournamentCount(),
                pokerData.getSettings().getEnableIdlePlayersCount(),
                pokerData.getSettings().getEnableOnlinePlayersCount());

        // The page id is mapped to a TableType. Play-now is enabled in the menu only when the
        // current page is the play-now page.
        TableType tableType = TableType.getByValue(getPageId());
        menuController.updateMenu(this, pokerData.getPlayableCurrencies(),
                pokerData.getDefaultCurrency().getId(), tableType == TableType.PLAY_NOW);
        filtersUIController.updateFiltersType(tableType);
        settingsViewController.updatePlayerOnline(pokerData.getPlayerOnline());
        globalChatPreviewViewController.displayMessages(pokerData.getLobbyChatMessages());
        // With no cached lobby chat (null or empty), older messages are requested from the server.
        // Otherwise the cached list is shown as is.
        if (pokerData.getLobbyChatMessages() == null || pokerData.getLobbyChatMessages().isEmpty()) {
            requestOlderMessages();
        }
        sendLocalMessage(LocalGetFiltersRequest.create(tableType));

        handleThemes(pokerData.getSettings().getThemes(), pokerData.getServerConfigData().getThemesServer());
        externalAlignmentUIController.updateVisibility(pokerData.isExternalAlignmentActive());

        SettingsData settingsData = pokerData.getSettings();
        // The popup needs the flag, an unexpired date and a non-empty title. The expiration is
        // stored in seconds, so it is scaled to milliseconds: 1,700,000,000 becomes
        // 1,700,000,000,000, which is then compared with the current time.
        if (settingsData.isShowPopup()
                && System.currentTimeMillis() < settingsData.getPopupExpirationDate() * 1000L
                && !TextUtils.isEmpty(settingsData.getPopupTitle())) {
            showPokerDialog(PopupDialog.class, PopupDialog.makeBundle(settingsData));
        }
        // The flag is cleared whether or not the popup was shown. A later reconnect with the same
        // settings object therefore never shows it again.
        settingsData.setShowPopup(false);
    }

    private void requestOlderMessages() {
        sendMessage(GetLobbyChatHistoryRequest.create());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hardware volume keys control the music stream, which carries the lobby sound.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    @Override
    public void initActivityViews(ScreenOrientation screenOrientation, Bundle savedInstanceState) {
        super.initActivityViews(screenOrientation, savedInstanceState);
        // Both lobby layouts must contain a view with this id, or addOnPageChangeListener fails on
        // null. The listener routes page switches to onPageSelected.
        ViewPager pager = findViewById(R.id.pager);
        pager.addOnPageChangeListener(this);

        if (screenOrientation.isAnyPortrait()) {
            PokerTextView lobbyTitle = findViewById(R.id.lobby_title);
            lobbyTitle.setText("DemoCards");
        }
    }

    @Override
    protected SectionPagerAdapter getSectionPagerAdapter() {
        return new LobbySectionPagerAdapter(getSupportFragmentManager());
    }

    @Override
    protected DrawerActor getDefaultDrawerActor(ScreenOrientation orientation) {
        // The left drawer holds the settings variant for the orientation. The right drawer holds
        // filters in both orientations.
        return orientation.isAnyLandscape() ?
                DrawerActor.LOBBY_LANDSCAPE_SETTINGS :
                DrawerActor.LOBBY_PORTRAIT_SETTINGS;
    }

    @Override
    protected AnimationLocation getAnimationLocation() {
        return AnimationLocation.LOBBY;
    }

    @Override
    protected DrawerActor getDefaultDrawerActorRight(ScreenOrientation orientation) {
        return DrawerActor.FILTERS;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // This works from getPageId rather than the position argument. It redoes the same menu,
        // filter-type and filter-request steps as onGameServiceConnected for the new table type.
        TableType tableType = TableType.getByValue(getPageId());
        menuController.enablePlayNow(tableType == TableType.PLAY_NOW);
        filtersUIController.updateFiltersType(tableType);
        sendLocalMessage(LocalGetFiltersRequest.create(tableType));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onChatMessage(List<ChatData> messages) {
        globalChatPreviewViewController.displayMessages(messages);
    }

    @Override
    public void onCasinoAuthToken(CasinoData casinoData) {
        casinoViewController.openCasino(this, casinoData);
    }

    @Override
    public void playerOnline(StatsPlayerOnlineData pokerDataOnline) {
        settingsViewController.updatePlayerOnline(pokerDataOnline);
    }

    @Override
    public void updateMemberProfile(MemberProfileMessageData member,
                                    String serverHttp, boolean requireVerification, boolean showVerification) {
        settingsViewController.updateMemberProfile(this, serverHttp, member, requireVerification, showVerification);
    }

    @Override
    public void updatePlayerBalance(List<CurrencyBalanceData> balances, CurrencyData selectedCurrency, SettingsData settings) {
        // Uses the same balance path as updateDrawerData, with the loyalty-points flag taken from
        // the settings.
        settingsViewController.updateBalance(balances, selectedCurrency, settings.shouldShowLoyaltyPoints(), getLayoutInflater());
    }

    @Override
    public void updateRecentBar(List<RecentTablesData> recentTables) {
        recentBarViewController.updateRecentTableBar(recentTables);
    }

    @Override
    public void updateAvatarImage(AvatarUploadData avatarUploadData, String serverHttp) {
        settingsViewController.updateAvatar(avatarUploadData, serverHttp);
    }

    @Override
    public void updatePlayerLevelStatus(PlayerLevelStatusData rawData, boolean rakebackEnabled) {
        settingsViewController.updateMemberRakebackLevel(rawData, rakebackEnabled);
    }

    @Override
    public void updatePlayerGifts() {
    }

    @Override
    public void onMoneyChanged(long newMoney) {
    }

    @Override
    public void onNoMoney() {
        settingsViewController.onNoMoney();
    }

    @Override
    public void onNewReferralSet(String referral, String newReferralClub) {
        // The club callbacks go through clubController, which in portrait is the Null variant
        // created in createControllers.
        clubController.onJoinToClub(this, newReferralClub, referral);
    }

    @Override
    public void onNoReferralChange() {
        clubController.onNoChange(this);
    }

    @Override
    public void onNoRequestedReferralFound(String referral) {
        clubController.onClubNotFound(this, referral);
    }

    @Override
    public void onClubSettingsChanged(Bundle clubSettingsBundle, String serverUrl) {
        clubController.updateDataFromSettings(this, serverUrl, clubSettingsBundle);
    }

    @Override
    public void onLeave(String oldClub) {
        clubController.onLeave(this, oldClub);
    }

    @Override
    public void onReferralError(String message) {
        // Referral failures are reported through the shared error channel with the referral error
        // type.
        sendError(ErrorType.ACCOUNT_REFERRAL_ERROR, message);
    }

    @Override
    protected void onUserNavigate() {
        super.onUserNavigate();
        // After the base class handles navigation, the filters controller is told its drawer is
        // closing.
        filtersUIController.onDrawerClose();
    }

    @Override
    public void updateMenuData(List<CurrencyData> currencies,
                               int defaultCurrency,
                               int customTableCurrency,
                               Map<Integer, Filters> filters,
                               boolean playNowAvailable) {
        // Skips the menu update when the current page id is not valid. The currencies and play-now
        // flag are then not applied until the next update.
        int pageId = getPageId();
        if (isPageIdValid(pageId)) {
            TableType tableType = TableType.getByValue(pageId);
            menuController.updateMenu(
                    this,
                    currencies,
                    defaultCurrency,
                    playNowAvailable && tableType == TableType.PLAY_NOW);
        }
    }

    @Override
    public void updateDrawerData(List<CurrencyBalanceData> currencyBalanceDataList,
                                 CurrencyData defaultCurrency,
                                 SettingsData settings) {
        settingsViewController.updateBalance(
                currencyBalanceDataList,
                defaultCurrency,
                settings.shouldShowLoyaltyPoints(),
                getLayoutInflater());
    }


    @Override
    public void updateHandHistory(HandHistoryData handHistoryData) {
        handHistoryUIController.updateData(handHistoryData);
    }

    @Override
    public void onFilterChanged(Filters filters,  boolean filtersChanged) {
        menuController.onFilterChanged(filters);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first. Only with no drawer open does it ask to exit, through
        // ConfirmExitDialog.
        if (drawerManager.isDrawerOpen()) {
            drawerManager.closeDrawer();
        } else {
            showPokerDialog(ConfirmExitDialog.class);
        }
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        // The chosen layout must match the orientation-specific controllers built in
        // createControllers.
        return screenOrientation.isAnyLandscape() ? R.layout.landscape_lobby_activity : R.layout.portrait_lobby_activity;
    }

    @Override
    protected boolean shouldEnableDrawer() {
        return true;
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_NO_ACTION_BAR;
    }

    @Override
    protected boolean shouldPauseMediaPlayerOnStop() {
        return true;
    }

    @Override
    public void createControllers(ScreenOrientation screenOrientation) {
        super.createControllers(screenOrientation);
        // Runs before initControllers. Every controller created here must exist before its init
        // call there.
        handHistoryUIController = new LobbyHandHistoryUIController();
        filtersUIController = new FiltersUIController();
        menuController = new LobbyMenuController();
        recentBarViewController = new RecentBarViewController(true, this);
        casinoViewController = new CasinoViewController();
        globalChatPreviewViewController = new GlobalChatPreviewViewController();
        externalAlignmentUIController = new ExternalAlignmentUIController();

        // Only landscape gets the settings variant and a working club controller. Portrait keeps
        // club actions inert through the Null variant.
        if (screenOrientation.isAnyLandscape()) {
            settingsViewController = new LandscapeLobbySettingsViewController();
            clubController = new ClubController();
        } else {
            settingsViewController = new PortraitLobbySettingsViewController();
            clubController = new ClubController.Null();
        }
    }

    @Override
    public void initControllers(ScreenOrientation screenOrientation, PokerData pokerData) {
        super.initControllers(screenOrientation, pokerData);
        // Binds each controller to its views and initial data. The filters start on the table type
        // of the page selected at this moment.
        recentBarViewController.init(this, findViewById(R.id.recent_table_list_recycler_view));
        settingsViewController.init(
                this,
                pokerData.getSettings().getLobbyDrawerSettings(),
                screenOrientation,
                pokerData.getCardSortType());
        menuController.initMenu(
                this,
                pokerData.getSettings().shouldHavePlayNow(),
                pokerData.getSettings().isShowCurrencyIcon());
        handHistoryUIController.init(this, pokerData.getMemberProfile().getId());
        filtersUIController.init(
                this,
                pokerData.getSettings().getLobbyFilterSettings(),
                pokerData.getSettings().shouldHavePlayNow(),
                pokerData.getFilters(),
                TableType.getByValue(getPageId()));
        clubController.init(this);
        casinoViewController.init(this, pokerData.getCasinosInfo());
        globalChatPreviewViewController.init(this, pokerData.getSettings().isLobbyChatEnabled());
        externalAlignmentUIController.init(this);
    }

    @Override
    public void updateRingTables(ArrayList<RingSummariesData> ringSummariesDataArrayList) {
        // Counts only ring tables with at least two players. For player counts 1, 2 and 5, the
        // table count shown is 2.
        int ringSummariesCount = 0;

        for (RingSummariesData ringSummariesData : ringSummariesDataArrayList) {
            if (ringSummariesData.getPlayerCount() >= 2) {
                ringSummariesCount++;
            }
        }
        settingsViewController.updateTableCount(ringSummariesCount);
    }

    private void handleThemes(List<PokerTheme> themes,
                              String themeServerUrl) {
        // A disabled theme has its promoted mark cleared, so it can be promoted again if
        // re-enabled later. A promoted, enabled theme not yet marked shows NewThemeDialog once and
        // is then marked, which stops repeats on later connections.
        for (PokerTheme theme : themes) {
            if (!theme.isEnabled()) {
                getResources().themePromoted(theme.getName(), false);
            }
            if (theme.isPromoted()
                    && theme.isEnabled()
                    && !getResources().themeAlreadyPromoted(theme.getName())) {
                showPokerDialog(NewThemeDialog.class,
                        NewThemeDialog.makeBundle(theme, themeServerUrl));
                getResources().themePromoted(theme.getName(), true);
            }
        }
    }

    @Override
    public void onExternalAlignment(boolean show) {
        externalAlignmentUIController.updateVisibility(show);
    }

    @Override
    public void openExternalAlignmentUrl(String url) {
        // An empty or null URL shows a short error toast instead of trying to open it.
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(this, getResources().getString(R.string.error_while_trying_to_open_url), Toast.LENGTH_SHORT).show();
        } else {
            AndroidUtil.openUrl(this, url);
        }
    }
}
