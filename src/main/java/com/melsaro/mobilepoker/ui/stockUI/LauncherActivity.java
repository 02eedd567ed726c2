/*
 * Shows the launch screen while the game service starts, then opens the lobby or login screen and
 * closes itself. onCreate starts GameService and the wait-for-server controller; onStart binds
 * through GameServiceConnection and onStop unbinds. A launch comes either from
 * onGameServiceConnected or from the onAppReadyToLaunch callback, and the appStarted flag lets
 * only the first through. Before launching, startApp prunes themes listed in the server settings.
 * The no-network dialog is kept in a field so the connection, error and launch paths can dismiss
 * it.
 */
package com.melsaro.mobilepoker.ui.stockUI;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionNavigationData;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalKillAppRequest;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.PokerTheme;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.downloader.PokerDownloadManger;
import com.melsaro.mobilepoker.theme.FileManager;
import com.melsaro.mobilepoker.theme.ThemeManager;
import com.melsaro.mobilepoker.ui.lobby.LobbyActivity;
import com.melsaro.mobilepoker.ui.login.LoginActivity;
import com.melsaro.mobilepoker.ui.service.GameService;
import com.melsaro.mobilepoker.ui.service.controlers.AppReadyToLaunchCallback;
import com.melsaro.mobilepoker.ui.service.controlers.ErrorCallback;
import com.melsaro.mobilepoker.ui.service.controlers.NavigationCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerConnection;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.io.File;

public class LauncherActivity extends FragmentActivity implements GameServiceConnection.GameServiceConnectionListener,
                                                                  ErrorCallback,
                                                                  AppReadyToLaunchCallback,
                                                                  NavigationCallback {

    /**
     * Extra key read from this activity's own intent and copied onto the launched screen's intent,
     * false when absent.
     */
    public static final String SHOW_SUCCESS_REGISTRATION = "SHOW_SUCCESS_REGISTRATION";
    private static final String PREFS_NAME = "launcher_prefs";
    private static final String LAUNCHER_LOGO = "launcher_logo";

    /**
     * Set only by createNoNetworkDialog; onStart checks it so a second dialog is not stacked on
     * one already showing.
     */
    private AlertDialog networkDialog;
    private GameServiceConnection gameServiceConnection;
    private ThemeManager themeManager;
    private final WaitForServerController waitForServerController = new WaitForServerController();
    /**
     * Guard that keeps startApp to a single launch even when both the connection and
     * ready-to-launch callbacks fire.
     */
    private boolean appStarted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appStarted = false;
        setContentView(R.layout.launcher_activity);
        Drawable layer = getResources().getDrawable(R.drawable.sign_up_bg);
        getWindow().findViewById(android.R.id.content).setBackground(layer);
        // The flag is written only by onAppReadyToLaunch, so on the first run the default false
        // keeps the logo hidden until settings have been saved once.
        int visibilityOfLauncherLogo = getShowLauncherLogo() ? View.VISIBLE : View.GONE;
        findViewById(R.id.launcher_logo).setVisibility(visibilityOfLauncherLogo);
        // Started, not only bound, so the service keeps running after this activity unbinds in
        // onStop and finishes.
        ContextCompat.startForegroundService(this, new Intent(this, GameService.class));
        gameServiceConnection = new GameServiceConnection(this);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        // The callback shows the wait-for-server error only when the no-network dialog is not on
        // screen, so the two never overlap.
        waitForServerController.start(() -> {
            if (networkDialog == null || !networkDialog.isShowing()) {
                waitForServerController.showError(this);
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Binding in onStart and unbinding in onStop ties the service connection to the screen
        // being visible.
        gameServiceConnection.startConnection(this, this);
        if (!AndroidUtil.isNetworkAvailable(this) && (networkDialog == null || !networkDialog.isShowing())) {
            createNoNetworkDialog(this).show();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        gameServiceConnection.stopConnection(this);
        // The controller is started only in onCreate, so after this stop it stays stopped when the
        // activity comes back from the background.
        waitForServerController.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        gameServiceConnection = null;
        if (networkDialog != null) {
            networkDialog.dismiss();
        }
    }

    @Override
    public void onGameServiceConnected(PokerData pokerData, PokerConnection pokerConnection) {
        // The dialog is dismissed here only if the network is actually back; otherwise it stays
        // up.
        if (AndroidUtil.isNetworkAvailable(this) && networkDialog != null) {
            networkDialog.dismiss();
        }
        // A logged-in user goes straight to the lobby; otherwise login opens only if the data
        // already marks the app ready, else nothing happens until onAppReadyToLaunch.
        if (pokerConnection.isUserLoggedIn()) {
            startApp(LobbyActivity.class, pokerData.getSettings());
        } else if (pokerData.isAppReadyToLaunch()) {
            startApp(LoginActivity.class, pokerData.getSettings());
        }

    }

    public void sendLocalMessage(LocalMessageRequest request) {
        MessageHandlerProvider.getLocalMessageHandler().sendMessage(request);
    }

    public void sendMessage(MessageRequest request) {
        MessageHandlerProvider.getMessageHandler().sendMessage(request);
    }

    @Override
    public void onGameServiceDisconnected() {

    }

    @Override
    public void onAppReadyToLaunch(SettingsData settingsData) {
        if (networkDialog != null) {
            networkDialog.dismiss();
        }
        // Saved for the next onCreate; the logo visibility of this run is not changed.
        setShowLauncherLogo(settingsData.showLauncherLogo());
        startApp(LoginActivity.class, settingsData);
    }

    private <T extends StockActivity> void startApp(Class<T> activityClass, SettingsData settingsData) {
        if (appStarted) {
            return;
        }
        appStarted = true;
        waitForServerController.stop();
        // Initialises the ThemeManager cache from the settings ahead of the theme checks that
        // follow.
        getResources().initCache(settingsData.getButtonColors(), settingsData.getDefaultLanguage());
        String themeName = getResources().getThemeId();
        // Example: if the active theme is listed disabled, the app falls back to the default
        // theme; if any listed theme fails its checksum, its folder is deleted, and if it was the
        // active one the default theme is restored as well.
        for (PokerTheme theme : settingsData.getThemes()) {
            if (theme.getName()
                     .equals(themeName) && !theme.isEnabled()) {
                getResources().resetToDefaultTheme();
            }
            if (!getResources().checkChecksum(theme.getName())) {
                if (theme.getName()
                         .equals(themeName)) {
                    getResources().resetToDefaultTheme();
                }
                FileManager fileManager = new FileManager();
                String themePath =
                        PokerDownloadManger.FolderType.THEMES.getFolderName() + File.separator + theme.getName();
                // Deletes base path + themes folder + separator + theme name, the folder holding
                // that theme's downloaded files.
                fileManager.deleteFolder(fileManager.getBasePath(this) + themePath);
            }
        }
        // Built with getIntent rather than create, so the target opens without the class-specific
        // flags from PokerActivityCreator.
        Intent intent = PokerActivityCreator.getIntent(this, activityClass);
        intent.putExtra(SHOW_SUCCESS_REGISTRATION, getIntent().getBooleanExtra(SHOW_SUCCESS_REGISTRATION, false));
        startActivity(intent);
        // Finishing removes the launcher from the back stack, so Back does not return to it.
        finish();
    }

    private AlertDialog createNoNetworkDialog(Context context) {
        networkDialog = new AlertDialog.Builder(context).setMessage(context.getResources().
                                                                           getString(R.string.no_network_dialog_message)).setTitle(context.getResources()
                                                                                                                                           .getString(R.string.no_network_title))
                                                        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                                                            dialog.dismiss();
                                                            // The OK button asks the app to shut down rather
                                                            // than just closing the dialog.
                                                            sendLocalMessage(LocalKillAppRequest.create());
                                                        }).setCancelable(false).create();
        return networkDialog;
    }

    @Override
    public void error(ErrorType errorType, String message) {
        // NETWORK_AVAILABLE closes the dialog and SOCKET_EXCEPTION_UI shows the wait-for-server
        // error; every other error type is ignored.
        if (errorType == ErrorType.NETWORK_AVAILABLE && networkDialog != null) {
            networkDialog.dismiss();
        } else if (errorType == ErrorType.SOCKET_EXCEPTION_UI) {
            waitForServerController.showError(this);
        }
    }

    @Override
    public void onUserInteraction(LocalUserInteractionNavigationData.NavigationItemType type, Bundle bundle) {
        // The app's shutdown (no-network dialog's OK) finishes every open screen, this one too.
        if (type == LocalUserInteractionNavigationData.NavigationItemType.FINISH_ACTIVITY) {
            finish();
        }
    }

    @Override
    public ThemeManager getResources() {
        // Each call builds the manager from the current configuration and display metrics, passes
        // in the previous instance, and stores the result for the next call.
        themeManager =
                ThemeManager.getThemeManager(this, super.getResources().getConfiguration(), super.getResources().getDisplayMetrics(),
                        themeManager);
        return themeManager;
    }

    private void setShowLauncherLogo(Boolean isVisible) {
        // apply() saves in the background, so this call does not block the launch that follows.
        getSharedPreferences(PREFS_NAME, MODE_PRIVATE).edit().putBoolean(LAUNCHER_LOGO, isVisible).apply();
    }

    private Boolean getShowLauncherLogo() {
        return getSharedPreferences(PREFS_NAME, MODE_PRIVATE).getBoolean(LAUNCHER_LOGO, false);
    }
}
