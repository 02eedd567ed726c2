package com.melsaro.mobilepoker.ui.stockUI;

/**
 * The layout family a screen is built for, decided from the device's orientation.
 */
public enum ScreenOrientation {
    REGULAR_PORTRAIT,
    REGULAR_LANDSCAPE;

    public boolean isAnyLandscape() {
        return this == REGULAR_LANDSCAPE;
    }

    public boolean isAnyPortrait() {
        return this == REGULAR_PORTRAIT;
    }

    public boolean isRegularLandscape() {
        return this == REGULAR_LANDSCAPE;
    }

    public boolean isRegularPortrait() {
        return this == REGULAR_PORTRAIT;
    }
}
