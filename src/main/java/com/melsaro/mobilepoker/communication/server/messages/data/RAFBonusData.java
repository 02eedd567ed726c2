/*
 * Holds one refer-a-friend entry parsed by Jackson: the referred member, the currency, the
 * progress toward unlocking, and the gift it leads to. It is read through getters only.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * A refer-a-friend bonus: the referred player and the gift it unlocks.
 */
public class RAFBonusData extends BaseObject implements Serializable {

    @JsonProperty("IdMember")
    private int idMember;

    @JsonProperty("Username")
    private String username;

    @JsonProperty("CurrencyId")
    private int currencyId;

    @JsonProperty("IsUnlocked")
    private boolean isUnlocked;

    @JsonProperty("Progress")
    private int progress;

    /**
     * A long, like the other money amounts in these messages.
     */
    @JsonProperty("ExpectedAmount")
    private long expectedAmount;

    /**
     * Null when the message has no "ReferrerGift" key.
     */
    @JsonProperty("ReferrerGift")
    private GiftData referrerGift;

    public RAFBonusData() {
    }

    public int getIdMember() {
        return idMember;
    }

    public String getUsername() {
        return username;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public boolean isUnlocked() {
        return isUnlocked;
    }

    public int getProgress() {
        return progress;
    }

    public long getExpectedAmount() {
        return expectedAmount;
    }

    public GiftData getReferrerGift() {
        return referrerGift;
    }
}
