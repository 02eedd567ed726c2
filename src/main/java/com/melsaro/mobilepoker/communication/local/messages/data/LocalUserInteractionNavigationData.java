/*
 * Serializable payload naming one navigation step as a NavigationItemType, with an optional Bundle
 * of extras. The one-argument constructor leaves the bundle null, so code that calls getBundle
 * must handle null.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import android.os.Bundle;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

public class LocalUserInteractionNavigationData extends BaseObject implements Serializable {

    private final NavigationItemType navigationItemType;
    private final Bundle bundle;

    public LocalUserInteractionNavigationData(NavigationItemType navigationItemType) {
        this.navigationItemType = navigationItemType;
        this.bundle = null;
    }

    public LocalUserInteractionNavigationData(NavigationItemType navigationItemType, Bundle bundle) {
        this.navigationItemType = navigationItemType;
        this.bundle = bundle;
    }

    public NavigationItemType getNavigationItemType() {
        return navigationItemType;
    }

    public Bundle getBundle() {
        return bundle;
    }

    /**
     * The payload holds exactly one of these constants, or null if a constructor was given null.
     */
    public enum NavigationItemType {
        SHOW_PASSWORD_DIALOG,
        LAUNCHER_ACTIVITY,
        LAUNCHER_ACTIVITY_REGISTRATION_SUCCESS,
        POKER_TABLE_ACTIVITY,
        OPEN_TOURNAMENT_TABLE_DETAILS,
        OPEN_SIT_N_GO_TABLE_DETAILS,
        OPEN_SPIN_N_GO_TABLE_DETAILS,
        FINISH_ACTIVITY,
    }
}
