/*
 * Holds which lobby drawer entries and features are shown, copied into final fields when the
 * object is built, so later changes to the source object are not seen. Every flag except
 * self-exclusion comes from the server's SkinSettingsData. Self-exclusion follows the separate
 * isAndroidEnabled argument.
 */
package com.melsaro.mobilepoker.model;

import com.melsaro.mobilepoker.communication.server.messages.data.SkinSettingsData;

public class LobbyDrawerSettings {
    private final boolean showSelfExclude;
    private final boolean showAbout;
    private final boolean showChangeSkin;
    private final boolean showChangePassword;
    private final boolean showLeaderboard;
    private final String leaderboardUrl;
    private final boolean showContactUs;
    private final boolean cardSortingEnabled;
    private final boolean showLoyaltyPoints;
    private final boolean showCashier;

    /**
     * skinSettings is read field by field, so a null argument throws NullPointerException here.
     */
    public LobbyDrawerSettings(boolean isAndroidEnabled, SkinSettingsData skinSettings) {
         // Unlike the other flags, this one ignores skinSettings.
         showSelfExclude = isAndroidEnabled;
         showAbout = skinSettings.showAbout;
         showChangeSkin = skinSettings.showChangeSkin;
         showChangePassword = skinSettings.shouldShowChangePassword;
         showLeaderboard = skinSettings.showLeaderboard;
         // The link is copied whatever showLeaderboard holds, so a URL may be present while the
         // entry is hidden.
         leaderboardUrl = skinSettings.leaderboardLink;
         showContactUs = skinSettings.showContactUs;
         cardSortingEnabled = skinSettings.cardSortingEnabled;
         showLoyaltyPoints = skinSettings.showLoyaltyPoints;
         showCashier = skinSettings.showCashier;
    }

    public boolean isShowSelfExclude() {
        return showSelfExclude;
    }

    public boolean isShowAbout() {
        return showAbout;
    }

    public boolean isShowChangeSkin() {
        return showChangeSkin;
    }

    public boolean isShowChangePassword() {
        return showChangePassword;
    }

    public boolean isShowLeaderboard() {
        return showLeaderboard;
    }

    public boolean isShowContactUs() {
        return showContactUs;
    }

    public boolean isCardSortingEnabled() {
        return cardSortingEnabled;
    }

    public boolean isShowLoyaltyPoints() {
        return showLoyaltyPoints;
    }

    public String getLeaderboardUrl() {
        return leaderboardUrl;
    }

    public boolean isShowCashier() {
        return showCashier;
    }
}
