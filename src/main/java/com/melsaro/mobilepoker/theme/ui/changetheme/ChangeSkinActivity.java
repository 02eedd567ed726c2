/*
 * Once the game service connects, lists the built-in theme and the enabled themes from the
 * settings, and applies the one the user picks. An installed theme that passes its checksum is
 * applied at once. Otherwise its archive is downloaded through PokerDownloadManger, and this
 * activity, as the DownloadProgress listener, installs it in onComplete or reports the failure in
 * onCancel. The downloadingTheme field links the start of a download to its result.
 */
package com.melsaro.mobilepoker.theme.ui.changetheme;

import android.net.Uri;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.PokerTheme;
import com.melsaro.mobilepoker.downloader.DownloadProgress;
import com.melsaro.mobilepoker.downloader.PokerDownloadManger;
import com.melsaro.mobilepoker.theme.ThemeManager;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The theme list: the built-in theme first, then the enabled themes from the settings. Picking
 * the built-in theme resets to it; picking a theme uses it when it is installed, otherwise its
 * archive is downloaded from the themes server and installed. A theme whose archive fails the
 * server's checksum falls back to the built-in theme.
 */
public class ChangeSkinActivity extends StockActivity implements DownloadProgress {

    private static final String DOWNLOAD_KEY = "theme_";
    private static final String ARCHIVE_EXTENSION = ".zip";

    /**
     * Holds enabled themes only, in settings order; list row i (from 1) shows themes.get(i - 1),
     * because row 0 is the built-in theme.
     */
    private final List<PokerTheme> themes = new ArrayList<>();
    private PokerDownloadManger downloadManager;
    /**
     * Non-null from the start of a download until onComplete or onCancel; while it is set, picks
     * of other themes are ignored.
     */
    private PokerTheme downloadingTheme;
    private String themesServer;
    private TextView message;

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.change_skin_activity;
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }

    @Override
    protected String getPokerTitle() {
        return getResources().getString(R.string.change_skin_title);
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        // Clearing first means a repeated connection rebuilds the list instead of adding the same
        // themes again.
        themes.clear();
        themesServer = pokerData.getServerConfigData().getThemesServer();
        List<String> rows = new ArrayList<>();
        rows.add(getResources().getString(R.string.change_skin_default));
        List<PokerTheme> settingsThemes = pokerData.getSettings() != null ? pokerData.getSettings().getThemes() : null;
        if (settingsThemes != null) {
            for (PokerTheme theme : settingsThemes) {
                if (theme.isEnabled()) {
                    themes.add(theme);
                    rows.add(theme.getName());
                }
            }
        }
        ListView list = findViewById(R.id.change_skin_list);
        message = findViewById(R.id.change_skin_message);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener((parent, view, position, id) -> {
            ThemeManager themeManager = getResources();
            // Row 0 resets to the built-in theme even while a download is running.
            if (position == 0) {
                themeManager.resetToDefaultTheme();
                message.setText(R.string.change_skin_default_used);
            } else if (downloadingTheme == null) {
                PokerTheme theme = themes.get(position - 1);
                // useTheme fails when the theme is not installed or its files no longer match the
                // stored checksum, and both cases download it again.
                if (themeManager.useTheme(theme.getName())) {
                    message.setText(getResources().getString(R.string.change_skin_theme_used, theme.getName()));
                } else {
                    download(theme);
                }
            }
        });
    }

    private void download(PokerTheme theme) {
        downloadingTheme = theme;
        message.setText(getResources().getString(R.string.change_skin_downloading, theme.getName()));
        if (downloadManager == null) {
            downloadManager = new PokerDownloadManger(this, this);
        }
        // The URL is the server address with the theme name and .zip appended, with no separator
        // added: for a theme named Gold it ends in Gold.zip. The key theme_Gold is the one
        // onComplete cleans up.
        downloadManager.startDownload(themesServer + theme.getName() + ARCHIVE_EXTENSION, this,
                DOWNLOAD_KEY + theme.getName(), false, PokerDownloadManger.FolderType.THEMES, theme.getName());
    }

    /**
     * Both progress events are ignored, so the message keeps its downloading text until the result
     * arrives.
     */
    @Override
    public void downloadAlreadyInProgress(boolean isSilent) {
    }

    @Override
    public void onProgressChanged(int progress) {
    }

    @Override
    public void onComplete(String filePath, Uri uri) {
        // The theme is taken and the field cleared first, so a new pick is accepted whatever the
        // install result.
        PokerTheme theme = downloadingTheme;
        downloadingTheme = null;
        // The finished download is removed, so that a later pick downloads the theme again.
        downloadManager.doCleanUp(this, DOWNLOAD_KEY + theme.getName(), true);
        // installTheme checks the archive's MD5 against the checksum from the settings, unpacks
        // and activates the theme, and deletes the archive either way. A null path or any failure
        // falls back to the built-in theme.
        if (filePath != null && getResources().installTheme(theme.getName(), new File(filePath), theme.getChecksum())) {
            message.setText(getResources().getString(R.string.change_skin_theme_used, theme.getName()));
        } else {
            getResources().resetToDefaultTheme();
            message.setText(R.string.change_skin_checksum_failed);
        }
    }

    @Override
    public void onCancel() {
        downloadingTheme = null;
        message.setText(R.string.change_skin_download_failed);
    }

    @Override
    protected void onDestroy() {
        // The manager is created only on the first download, so it may still be null here.
        if (downloadManager != null) {
            downloadManager.onStop(this);
        }
        super.onDestroy();
    }
}
