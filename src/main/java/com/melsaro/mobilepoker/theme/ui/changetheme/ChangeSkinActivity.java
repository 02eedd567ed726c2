package com.melsaro.mobilepoker.theme.ui.changetheme;

import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.PokerTheme;
import com.melsaro.mobilepoker.theme.ThemeManager;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The theme list: the built-in theme first, then the enabled themes from the settings. Picking
 * the built-in theme resets to it; a theme whose files fail their checksum falls back to it.
 */
public class ChangeSkinActivity extends StockActivity {

    private final List<PokerTheme> themes = new ArrayList<>();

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
        themes.clear();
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
        TextView message = findViewById(R.id.change_skin_message);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener((parent, view, position, id) -> {
            ThemeManager themeManager = getResources();
            if (position == 0) {
                themeManager.resetToDefaultTheme();
                message.setText(R.string.change_skin_default_used);
            } else if (!themeManager.checkChecksum(themes.get(position - 1).getName())) {
                themeManager.resetToDefaultTheme();
                message.setText(R.string.change_skin_checksum_failed);
            } else {
                message.setText(getResources().getString(R.string.change_skin_not_downloaded, themes.get(position - 1).getName()));
            }
        });
    }
}
