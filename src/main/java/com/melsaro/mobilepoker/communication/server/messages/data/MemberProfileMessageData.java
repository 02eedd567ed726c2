/*
 * Holds the logged-in member's profile as parsed by Jackson, including a nested preferences object
 * read from the "Preferences" key. Apart from the avatar, which has a setter, every field is set
 * only by parsing and read through getters. Keys missing from the message leave 0, false or null.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * The logged-in player's profile, with the preferences under "Preferences".
 */
public class MemberProfileMessageData extends BaseObject implements Serializable {

    @JsonProperty("Id")
    private int id;

    @JsonProperty("Username")
    private String username;

    @JsonProperty("Avatar")
    private String avatar;

    @JsonProperty("Status")
    private int status;

    @JsonProperty("IsVerified")
    private boolean isVerified;

    /**
     * The field name differs from its JSON key. Renaming the field changes nothing on the wire,
     * while changing the annotation does.
     */
    @JsonProperty("Preferences")
    private MemberProfilePreferencesMessageData preferencesMessageData;

    public MemberProfileMessageData() {
    }

    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * This is the only setter, so the avatar can be replaced after parsing while the rest of the
     * profile stays as received.
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getStatus() {
        return status;
    }

    public boolean isVerified() {
        return isVerified;
    }

    public MemberProfilePreferencesMessageData getPreferencesMessageData() {
        return preferencesMessageData;
    }
}
