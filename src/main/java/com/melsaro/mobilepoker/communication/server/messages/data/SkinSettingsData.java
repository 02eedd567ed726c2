/*
 * Holds the skin's drawer and menu switches as public fields filled by Jackson, with no getters or
 * setters. A freshly constructed instance has every switch false and no leaderboard link;
 * SettingsData uses exactly that when no skin settings were set.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * The drawer and menu switches of the skin. LobbyDrawerSettings reads the fields directly.
 */
public class SkinSettingsData extends BaseObject implements Serializable {

    @JsonProperty("ShowAbout")
    public boolean showAbout;

    @JsonProperty("ShowChangeSkin")
    public boolean showChangeSkin;

    /**
     * Unlike its neighbours, this JSON key starts with "Should", so the server must send that
     * exact spelling.
     */
    @JsonProperty("ShouldShowChangePassword")
    public boolean shouldShowChangePassword;

    @JsonProperty("ShowLeaderboard")
    public boolean showLeaderboard;

    /**
     * Null when absent, including in the default instance used as a fallback.
     */
    @JsonProperty("LeaderboardLink")
    public String leaderboardLink;

    @JsonProperty("ShowContactUs")
    public boolean showContactUs;

    @JsonProperty("CardSortingEnabled")
    public boolean cardSortingEnabled;

    @JsonProperty("ShowLoyaltyPoints")
    public boolean showLoyaltyPoints;

    @JsonProperty("ShowCashier")
    public boolean showCashier;
}
