package com.melsaro.mobilepoker.ui.stockUI;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionNavigationData;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalErrorRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalUserInteractionRequest;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.installers.AppUpdateManager;
import com.melsaro.mobilepoker.installers.InstallerCallback;
import com.melsaro.mobilepoker.theme.ThemeManager;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.theme.ui.anim.AnimationLocation;
import com.melsaro.mobilepoker.ui.common.SectionPagerAdapter;
import com.melsaro.mobilepoker.ui.drawer.DrawerActor;
import com.melsaro.mobilepoker.ui.mediaplayer.MediaPlayerController;
import com.melsaro.mobilepoker.ui.service.controlers.Callback;
import com.melsaro.mobilepoker.ui.service.controlers.ErrorCallback;
import com.melsaro.mobilepoker.ui.service.controlers.NavigationCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerConnection;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

/**
 * Base of every game screen. It sets the theme and the layout for the orientation, builds the
 * screen's controllers, binds to the game service while started and hands the service's data to
 * the screen: initControllers on the first connection, onGameServiceConnected on every one. It
 * carries out the navigation requests of the service and reports every user interaction to it.
 */
public abstract class StockActivity extends AppCompatActivity implements Callback,
                                                                      ErrorCallback,
                                                                      NavigationCallback,
                                                                      GameServiceConnection.GameServiceConnectionListener {

    /**
     * The screens opened from here are named, not referenced, so this base does not depend on the
     * screens built on it.
     */
    private static final String LAUNCHER_ACTIVITY = "com.melsaro.mobilepoker.ui.stockUI.LauncherActivity";
    private static final String POKER_TABLE_ACTIVITY = "com.melsaro.mobilepoker.ui.table.PokerTableActivity";
    private static final String JOIN_TABLE_PASSWORD_DIALOG = "com.melsaro.mobilepoker.ui.lobby.JoinTablePasswordDialog";
    private static final String TOURNAMENT_DETAILS_DIALOG = "com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.TournamentDetailsDialog";
    private static final String SHOW_SUCCESS_REGISTRATION = "SHOW_SUCCESS_REGISTRATION";
    private static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

    protected MediaPlayerController mediaPlayerController;
    protected DrawerManager drawerManager;
    protected ScreenOrientation screenOrientation;

    private ThemeManager themeManager;
    private GameServiceConnection gameServiceConnection;
    private SectionPagerAdapter sectionPagerAdapter;
    private ViewPager viewPager;
    private View rootView;
    private boolean loginCheckEnabled = true;
    private boolean controllersInitialized = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setTheme(getThemeType().getStyleResId());
        super.onCreate(savedInstanceState);
        screenOrientation = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? ScreenOrientation.REGULAR_LANDSCAPE : ScreenOrientation.REGULAR_PORTRAIT;
        mediaPlayerController = new MediaPlayerController();

        setContentView(getLayout(screenOrientation));
        rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        if (getThemeType() == ThemeType.THEME_WITH_ACTION_BAR && getPokerTitle() != null) {
            setTitle(getPokerTitle());
        }
        drawerManager = new DrawerManager(this, shouldEnableDrawer(), getDefaultDrawerActor(screenOrientation),
                getDefaultDrawerActorRight(screenOrientation));
        sectionPagerAdapter = getSectionPagerAdapter();
        if (sectionPagerAdapter != null) {
            viewPager = findViewById(R.id.pager);
        }

        setBackground(screenOrientation);
        createControllers(screenOrientation);
        initActivityViews(screenOrientation, savedInstanceState);
        gameServiceConnection = new GameServiceConnection(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        gameServiceConnection.startConnection(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        applyImmersiveMode();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            applyImmersiveMode();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        gameServiceConnection.stopConnection(this);
        if (shouldPauseMediaPlayerOnStop()) {
            mediaPlayerController.pause();
        }
    }

    @Override
    protected void onDestroy() {
        mediaPlayerController.release();
        super.onDestroy();
    }

    /**
     * Every touch or key press restarts the service's inactivity timer.
     */
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        sendLocalMessage(LocalUserInteractionRequest.create());
    }

    @Override
    public ThemeManager getResources() {
        // Every resource lookup of a screen goes through ThemeManager, and the previous instance
        // is passed back in.
        themeManager = ThemeManager.getThemeManager(this, super.getResources().getConfiguration(),
                super.getResources().getDisplayMetrics(), themeManager);
        return themeManager;
    }

    // Hooks of the screens.

    protected abstract int getLayout(ScreenOrientation screenOrientation);

    protected ThemeType getThemeType() {
        return ThemeType.THEME_NO_ACTION_BAR;
    }

    /**
     * The action bar title; null keeps the app name.
     */
    protected String getPokerTitle() {
        return null;
    }

    protected void setBackground(ScreenOrientation screenOrientation) {
    }

    /**
     * Runs once the layout is set and the controllers are created.
     */
    protected void initActivityViews(ScreenOrientation screenOrientation, Bundle savedInstanceState) {
    }

    public void createControllers(ScreenOrientation screenOrientation) {
    }

    /**
     * Runs on the first connection to the service, before onGameServiceConnected.
     */
    public void initControllers(ScreenOrientation screenOrientation, PokerData pokerData) {
    }

    /**
     * Runs on every connection to the service.
     */
    protected void onGameServiceConnected(PokerData pokerData) {
    }

    protected boolean shouldEnableDrawer() {
        return false;
    }

    protected boolean shouldEnableImmersiveMode() {
        return true;
    }

    protected boolean shouldPauseMediaPlayerOnStop() {
        return false;
    }

    protected DrawerActor getDefaultDrawerActor(ScreenOrientation screenOrientation) {
        return null;
    }

    protected DrawerActor getDefaultDrawerActorRight(ScreenOrientation screenOrientation) {
        return null;
    }

    /**
     * Where the active theme may show its animation; null for none.
     */
    protected AnimationLocation getAnimationLocation() {
        return null;
    }

    /**
     * The tabs of a screen with a pager (id pager, tab strip id tabs); null for none.
     */
    protected SectionPagerAdapter getSectionPagerAdapter() {
        return null;
    }

    /**
     * Runs after a navigation request of the service was carried out.
     */
    protected void onUserNavigate() {
    }

    /**
     * Must be called before super.onCreate by the screens that a logged-out user may see.
     */
    protected final void disableLoginCheck() {
        loginCheckEnabled = false;
    }

    // Service connection.

    @Override
    public void onGameServiceConnected(PokerData pokerData, PokerConnection pokerConnection) {
        if (loginCheckEnabled && !pokerConnection.isUserLoggedIn()) {
            startLauncher(false);
            return;
        }
        if (!controllersInitialized) {
            controllersInitialized = true;
            setupTabs(pokerData);
            initControllers(screenOrientation, pokerData);
        }
        onGameServiceConnected(pokerData);
    }

    @Override
    public void onGameServiceDisconnected() {
    }

    private void setupTabs(PokerData pokerData) {
        if (sectionPagerAdapter == null || viewPager == null) {
            return;
        }
        sectionPagerAdapter.setupTabs(this, pokerData.getSettings(), screenOrientation.isAnyLandscape());
        viewPager.setAdapter(sectionPagerAdapter);
        TabLayout tabLayout = findViewById(R.id.tabs);
        if (tabLayout != null) {
            tabLayout.setupWithViewPager(viewPager);
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null) {
                    tab.setIcon(sectionPagerAdapter.getTabIcon(i));
                }
            }
        }
    }

    // Navigation requests of the service.

    @Override
    public void onUserInteraction(LocalUserInteractionNavigationData.NavigationItemType navigationItemType, Bundle bundle) {
        switch (navigationItemType) {
            case LAUNCHER_ACTIVITY:
                startLauncher(false);
                break;
            case LAUNCHER_ACTIVITY_REGISTRATION_SUCCESS:
                startLauncher(true);
                break;
            case POKER_TABLE_ACTIVITY:
                startActivity(new Intent().setClassName(this, POKER_TABLE_ACTIVITY));
                break;
            case SHOW_PASSWORD_DIALOG:
                showPokerDialog(JOIN_TABLE_PASSWORD_DIALOG, bundle);
                break;
            case FINISH_ACTIVITY:
                finish();
                break;
            case OPEN_TOURNAMENT_TABLE_DETAILS:
            case OPEN_SIT_N_GO_TABLE_DETAILS:
            case OPEN_SPIN_N_GO_TABLE_DETAILS:
                showPokerDialog(TOURNAMENT_DETAILS_DIALOG, bundle);
                break;
        }
        onUserNavigate();
    }

    /**
     * Opens the launch screen as the only screen of a new task and closes this one.
     */
    private void startLauncher(boolean registrationSuccess) {
        Intent intent = new Intent().setClassName(this, LAUNCHER_ACTIVITY)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    .putExtra(SHOW_SUCCESS_REGISTRATION, registrationSuccess);
        startActivity(intent);
        finish();
    }

    // Errors.

    /**
     * Shows the message of an error: its text, else the app's own message for its type, if any.
     */
    @Override
    public void error(ErrorType errorType, String message) {
        int text = errorText(errorType);
        if (TextUtils.isEmpty(message) && text != 0) {
            message = getString(text);
        }
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }

    private static int errorText(ErrorType errorType) {
        switch (errorType) {
            case NOT_ENOUGH_FUNDS_ERROR:
                return R.string.error_not_enough_funds;
            case TOURNAMENT_REGISTRATION_NOT_ENOUGH_FUNDS:
                return R.string.error_tournament_registration_not_enough_funds;
            default:
                return 0;
        }
    }

    /**
     * Reports an error of this screen through the service, which hands it to every screen.
     */
    public void sendError(ErrorType errorType, String message) {
        ErrorData errorData = new ErrorData();
        errorData.setErrorCode(errorType.getValue());
        errorData.setText(message);
        sendLocalMessage(LocalErrorRequest.create(errorData));
    }

    // Messages.

    public void sendLocalMessage(LocalMessageRequest request) {
        MessageHandlerProvider.getLocalMessageHandler().sendMessage(request);
    }

    public void sendMessage(MessageRequest request) {
        MessageHandlerProvider.getMessageHandler().sendMessage(request);
    }

    // Screens, dialogs and drawers.

    public void startPokerActivity(PokerActivityCreationData pokerActivityCreationData) {
        Intent intent = pokerActivityCreationData.getIntent();
        if (pokerActivityCreationData.getBundle() != null) {
            intent.putExtras(pokerActivityCreationData.getBundle());
        }
        startActivity(intent);
    }

    public void showPokerDialog(Class<? extends DialogFragment> dialogClass) {
        showPokerDialog(dialogClass, null);
    }

    /**
     * The dialog is shown under its class name, so a second one of the same class is not added.
     */
    public void showPokerDialog(Class<? extends DialogFragment> dialogClass, Bundle bundle) {
        showPokerDialog(dialogClass.getName(), bundle);
    }

    private void showPokerDialog(String dialogClassName, Bundle bundle) {
        if (getSupportFragmentManager().isStateSaved()
                || getSupportFragmentManager().findFragmentByTag(dialogClassName) != null) {
            return;
        }
        Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), dialogClassName);
        fragment.setArguments(bundle);
        ((DialogFragment) fragment).show(getSupportFragmentManager(), dialogClassName);
    }

    public void dismissPokerDialog(Class<? extends DialogFragment> dialogClass) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(dialogClass.getName());
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        }
    }

    public void openDrawer(DrawerActor drawerActor) {
        drawerManager.openDrawer(drawerActor);
    }

    public void closeDrawer() {
        drawerManager.closeDrawer();
    }

    /**
     * Asks to install the downloaded app update. A forced update cannot be dismissed.
     */
    protected void showInstallDialog(boolean force) {
        AppUpdateManager appUpdateManager = new AppUpdateManager(this, new InstallerCallback() {}, force);
        Uri uri = appUpdateManager.getUriForDownloadedFile(this);
        new AlertDialog.Builder(this)
                .setTitle(R.string.install_title)
                .setMessage(R.string.install_message)
                .setCancelable(!force)
                .setPositiveButton(R.string.install, (dialog, which) -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, APK_MIME_TYPE)
                                                                  .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(intent);
                })
                .show();
    }

    // State.

    /**
     * The root of the screen's layout.
     */
    public View getRootView() {
        return rootView;
    }

    public ScreenOrientation getScreenOrientation() {
        return screenOrientation;
    }

    /**
     * @return the id of the selected tab, or -1 when the screen has no tabs yet
     */
    public int getPageId() {
        if (sectionPagerAdapter == null || viewPager == null) {
            return -1;
        }
        return sectionPagerAdapter.getPageId(viewPager.getCurrentItem());
    }

    public boolean isPageIdValid(int pageId) {
        return pageId != -1;
    }

    private void applyImmersiveMode() {
        if (shouldEnableImmersiveMode()) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * The intent of a screen to open and the extras it is opened with.
     */
    public static class PokerActivityCreationData {

        private final Intent intent;
        private final Bundle bundle;

        public PokerActivityCreationData(Intent intent, Bundle bundle) {
            this.intent = intent;
            this.bundle = bundle;
        }

        public Intent getIntent() {
            return intent;
        }

        public Bundle getBundle() {
            return bundle;
        }
    }
}
