/*
 * Immutable payload with one flag saying whether the user is now in a club.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * Whether the user is now in a club.
 */
public class LocalUserIsInClubData extends BaseObject implements Serializable {
    private final boolean isInClub;

    public LocalUserIsInClubData(boolean isInClub) {
        this.isInClub = isInClub;
    }

    public boolean getIsInClub() {
        return isInClub;
    }
}
