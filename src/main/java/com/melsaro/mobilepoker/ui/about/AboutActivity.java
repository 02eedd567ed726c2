/*
 * Shows the app's build version and a list of version names taken from the service's data. The
 * layout, theme and title hooks supply the base activity, and the views are filled in
 * onGameServiceConnected rather than at creation, because the version log comes from PokerData.
 */
package com.melsaro.mobilepoker.ui.about;

import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melsaro.mobilepoker.BuildConfig;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.VersionLog;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * About screen: the app version and the change log of the versions up to this one.
 */
public class AboutActivity extends StockActivity {

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.about_activity;
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }

    @Override
    protected String getPokerTitle() {
        return getResources().getString(R.string.about_title);
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        TextView version = findViewById(R.id.about_version);
        // The build's version string is passed as the format argument of the about_version
        // resource.
        version.setText(getResources().getString(R.string.about_version, BuildConfig.APP_VERSION));
        List<String> rows = new ArrayList<>();
        List<VersionLog> versionLogs = pokerData.getVersionLogsData();
        // A null log list leaves rows empty, so the list still gets an adapter, only one with no
        // rows.
        if (versionLogs != null) {
            for (VersionLog versionLog : versionLogs) {
                rows.add(versionLog.getVersionName());
            }
        }
        ListView logList = findViewById(R.id.about_version_log);
        // Each row shows only the version name, in the platform's one-line list item layout.
        logList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
