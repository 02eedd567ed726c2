package com.melsaro.mobilepoker.theme;

import com.melsaro.mobilepoker.R;

/**
 * The window theme a screen asks for: with or without an action bar.
 */
public enum ThemeType {
    THEME_NO_ACTION_BAR(R.style.PokerTheme_NoActionBar),
    THEME_WITH_ACTION_BAR(R.style.PokerTheme_WithActionBar);

    private final int styleResId;

    ThemeType(int styleResId) {
        this.styleResId = styleResId;
    }

    public int getStyleResId() {
        return styleResId;
    }
}
