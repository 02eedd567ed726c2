/*
 * Holds the skin and server settings as parsed by Jackson into private fields. Apart from the skin
 * settings, only the theme list and the popup flag have setters. skinSettingsData is ignored by
 * Jackson and must be supplied with setSkinSettingsData. getLobbyDrawerSettings then combines it
 * with the SelfExclusionEnabled flag into a new LobbyDrawerSettings on each call. Keys missing
 * from the message leave false, 0 or null, except for themes, which starts as an empty list.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.model.LobbyDrawerSettings;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The skin and server settings sent after checkin: what the screens show and the game timings.
 */
public class SettingsData extends BaseObject implements Serializable {

    @JsonProperty("ShowLauncherLogo")
    private boolean showLauncherLogo;

    /**
     * Null when the key is missing; the keys and values are the strings the server sends.
     */
    @JsonProperty("ButtonColors")
    private Map<String, String> buttonColors;

    @JsonProperty("DefaultLanguage")
    private String defaultLanguage;

    /**
     * Null when the key is missing.
     */
    @JsonProperty("Languages")
    private List<String> languages;

    /**
     * Starts as an empty list, so getThemes returns an empty list rather than null when "Themes"
     * is absent. A JSON null, or setThemes(null), would still make it null.
     */
    @JsonProperty("Themes")
    private List<PokerTheme> themes = new ArrayList<>();

    @JsonProperty("ShowPopup")
    private boolean showPopup;

    /**
     * Epoch seconds.
     */
    @JsonProperty("PopupExpirationDate")
    private long popupExpirationDate;

    @JsonProperty("PopupTitle")
    private String popupTitle;

    /**
     * Seconds to act at a fast table; timeToPlayNormal at the others.
     */
    @JsonProperty("TimeToPlayFast")
    private int timeToPlayFast;

    @JsonProperty("TimeToPlayNormal")
    private int timeToPlayNormal;

    /**
     * Seconds between two emoticons of the table, and of one player.
     */
    @JsonProperty("EmoticonDelayGlobal")
    private int emoticonDelayGlobal;

    @JsonProperty("EmoticonDelayPerPlayer")
    private int emoticonDelayPerPlayer;

    /**
     * Minutes.
     */
    @JsonProperty("LogoutInactivityTime")
    private int logoutInactivityTime;

    @JsonProperty("EnableTablesCount")
    private boolean enableTablesCount;

    @JsonProperty("EnableRingCount")
    private boolean enableRingCount;

    @JsonProperty("EnableTournamentCount")
    private boolean enableTournamentCount;

    @JsonProperty("EnableIdlePlayersCount")
    private boolean enableIdlePlayersCount;

    @JsonProperty("EnableOnlinePlayersCount")
    private boolean enableOnlinePlayersCount;

    /**
     * Null when the key is missing; each switch is a Boolean keyed by the server's filter name.
     */
    @JsonProperty("LobbyFilterSettings")
    private Map<String, Boolean> lobbyFilterSettings;

    @JsonProperty("TermsAndConditionsLink")
    private String termsAndConditionsLink;

    @JsonProperty("WebSignUpUrl")
    private String webSignUpUrl;

    @JsonProperty("ChatEnabled")
    private boolean chatEnabled;

    @JsonProperty("EmailMustBeVerified")
    private boolean emailMustBeVerified;

    @JsonProperty("EnableLogoutAfterInactivity")
    private boolean enableLogoutAfterInactivity;

    @JsonProperty("LobbyChatEnabled")
    private boolean lobbyChatEnabled;

    @JsonProperty("RakebackEnabled")
    private boolean rakebackEnabled;

    @JsonProperty("ShopDialogEnabled")
    private boolean shopDialogEnabled;

    @JsonProperty("ShowCurrencyIcon")
    private boolean showCurrencyIcon;

    @JsonProperty("VersionBeta")
    private boolean versionBeta;

    @JsonProperty("WithdrawalRequireVerification")
    private boolean withdrawalRequireVerification;

    @JsonProperty("ForceFirebase")
    private boolean forceFirebase;

    @JsonProperty("HavePlayNow")
    private boolean havePlayNow;

    @JsonProperty("HoldemCardsNextToEachOther")
    private boolean holdemCardsNextToEachOther;

    @JsonProperty("ShowEveryHandStrength")
    private boolean showEveryHandStrength;

    @JsonProperty("ShowForgotPassword")
    private boolean showForgotPassword;

    @JsonProperty("ShowSignUp")
    private boolean showSignUp;

    @JsonProperty("ShowTableInfo")
    private boolean showTableInfo;

    @JsonProperty("ShowTermsAndConditions")
    private boolean showTermsAndConditions;

    @JsonProperty("ShowVerifiedStatus")
    private boolean showVerifiedStatus;

    @JsonProperty("ShowLoyaltyPoints")
    private boolean showLoyaltyPoints;

    @JsonProperty("UseBiometrics")
    private boolean useBiometrics;

    @JsonProperty("HaveGiftsRakeBackTab")
    private boolean haveGiftsRakeBackTab;

    @JsonProperty("HaveGiftsBonusesTab")
    private boolean haveGiftsBonusesTab;

    @JsonProperty("HaveReferBonusesTab")
    private boolean haveReferBonusesTab;

    @JsonProperty("HaveGiftsTicketsTab")
    private boolean haveGiftsTicketsTab;

    @JsonProperty("ShowGiftsTabTitlePortrait")
    private boolean showGiftsTabTitlePortrait;

    @JsonProperty("ShowGiftsTabTitleLandscape")
    private boolean showGiftsTabTitleLandscape;

    /**
     * Shows the self-exclusion entry of the drawer.
     */
    @JsonProperty("SelfExclusionEnabled")
    private boolean selfExclusionEnabled;

    /**
     * The club the member is in, or none.
     */
    @JsonProperty("ReferralClub")
    private String referralClub;

    /**
     * The skin settings in force, set apart from this message; the drawer is built from them.
     */
    @JsonIgnore
    private SkinSettingsData skinSettingsData;

    /**
     * Jackson creates the object through this no-argument constructor; the themes initializer runs
     * before parsing.
     */
    public SettingsData() {
    }

    public boolean showLauncherLogo() {
        return showLauncherLogo;
    }

    public Map<String, String> getButtonColors() {
        return buttonColors;
    }

    public String getDefaultLanguage() {
        return defaultLanguage;
    }

    public List<String> getLanguages() {
        return languages;
    }

    public List<PokerTheme> getThemes() {
        return themes;
    }

    /**
     * Replaces the whole list, and the caller's list is stored directly.
     */
    public void setThemes(List<PokerTheme> themes) {
        this.themes = themes;
    }

    public boolean isShowPopup() {
        return showPopup;
    }

    /**
     * Lets a caller switch the popup off after parsing, for example once it has been shown or has
     * expired.
     */
    public void setShowPopup(boolean showPopup) {
        this.showPopup = showPopup;
    }

    /**
     * Compare it with System.currentTimeMillis() / 1000. A value of 1700000000 has passed once
     * that quotient is greater than 1700000000.
     */
    public long getPopupExpirationDate() {
        return popupExpirationDate;
    }

    public String getPopupTitle() {
        return popupTitle;
    }

    /**
     * In seconds, as the field comment states; multiply by 1000 for a millisecond timer, so that
     * 15 becomes 15000.
     */
    public int getTimeToPlayFast() {
        return timeToPlayFast;
    }

    public int getTimeToPlayNormal() {
        return timeToPlayNormal;
    }

    public int getEmoticonDelayGlobal() {
        return emoticonDelayGlobal;
    }

    public int getEmoticonDelayPerPlayer() {
        return emoticonDelayPerPlayer;
    }

    /**
     * In minutes, so a value of 15 is 15 * 60 * 1000 = 900000 ms.
     */
    public int getLogoutInactivityTime() {
        return logoutInactivityTime;
    }

    /**
     * A boolean getter with the get prefix, unlike the is and should getters below; the behaviour
     * is the same.
     */
    public boolean getEnableTablesCount() {
        return enableTablesCount;
    }

    public boolean getEnableRingCount() {
        return enableRingCount;
    }

    public boolean getEnableTournamentCount() {
        return enableTournamentCount;
    }

    public boolean getEnableIdlePlayersCount() {
        return enableIdlePlayersCount;
    }

    public boolean getEnableOnlinePlayersCount() {
        return enableOnlinePlayersCount;
    }

    /**
     * Returns the live map, or null when the key was missing.
     */
    public Map<String, Boolean> getLobbyFilterSettings() {
        return lobbyFilterSettings;
    }

    public String getTermsAndConditionsLink() {
        return termsAndConditionsLink;
    }

    public String getWebSignUpUrl() {
        return webSignUpUrl;
    }

    public boolean isChatEnabled() {
        return chatEnabled;
    }

    public boolean isEmailMustBeVerified() {
        return emailMustBeVerified;
    }

    public boolean isEnableLogoutAfterInactivity() {
        return enableLogoutAfterInactivity;
    }

    public boolean isLobbyChatEnabled() {
        return lobbyChatEnabled;
    }

    public boolean isRakebackEnabled() {
        return rakebackEnabled;
    }

    public boolean isShopDialogEnabled() {
        return shopDialogEnabled;
    }

    public boolean isShowCurrencyIcon() {
        return showCurrencyIcon;
    }

    public boolean isVersionBeta() {
        return versionBeta;
    }

    public boolean isWithdrawalRequireVerification() {
        return withdrawalRequireVerification;
    }

    public boolean shouldForceFirebase() {
        return forceFirebase;
    }

    public boolean shouldHavePlayNow() {
        return havePlayNow;
    }

    public boolean shouldHoldemCardsBeNextToEachOther() {
        return holdemCardsNextToEachOther;
    }

    public boolean shouldShowEveryHandStrength() {
        return showEveryHandStrength;
    }

    public boolean shouldShowForgotPassword() {
        return showForgotPassword;
    }

    public boolean shouldShowSignUp() {
        return showSignUp;
    }

    public boolean shouldShowTableInfo() {
        return showTableInfo;
    }

    public boolean shouldShowTermsAndConditions() {
        return showTermsAndConditions;
    }

    public boolean shouldShowVerifiedStatus() {
        return showVerifiedStatus;
    }

    public boolean shouldShowLoyaltyPoints() {
        return showLoyaltyPoints;
    }

    public boolean useBiometrics() {
        return useBiometrics;
    }

    public boolean shouldHaveGiftsRakeBackTab() {
        return haveGiftsRakeBackTab;
    }

    public boolean shouldHaveGiftsBonusesTab() {
        return haveGiftsBonusesTab;
    }

    public boolean shouldHaveReferBonusesTab() {
        return haveReferBonusesTab;
    }

    public boolean shouldHaveGiftsTicketsTab() {
        return haveGiftsTicketsTab;
    }

    public boolean shouldShowGiftsTabTitlePortrait() {
        return showGiftsTabTitlePortrait;
    }

    public boolean shouldShowGiftsTabTitleLandscape() {
        return showGiftsTabTitleLandscape;
    }

    /**
     * Null when the message has no "ReferralClub" key.
     */
    public String getReferralClub() {
        return referralClub;
    }

    /**
     * Call this before getLobbyDrawerSettings; until then the drawer is built from an empty
     * SkinSettingsData.
     */
    public void setSkinSettingsData(SkinSettingsData skinSettingsData) {
        this.skinSettingsData = skinSettingsData;
    }

    /**
     * The drawer entries to show; all skin switches are off while no skin settings are set.
     */
    public LobbyDrawerSettings getLobbyDrawerSettings() {
        // Builds a new LobbyDrawerSettings on each call and never caches it. When no skin settings
        // have been set, a fresh SkinSettingsData stands in, with all booleans false and
        // leaderboardLink null, so every skin-driven entry is hidden. selfExclusionEnabled has no
        // getter and reaches callers only through this method.
        return new LobbyDrawerSettings(selfExclusionEnabled,
                skinSettingsData != null ? skinSettingsData : new SkinSettingsData());
    }
}
