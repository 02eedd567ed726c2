package com.melsaro.mobilepoker.communication.local.messages.request;

import android.os.Bundle;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionNavigationData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionPerformActionData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.model.BaseObject;

/**
 * Builds local requests for user interaction under three types. create gives
 * LOCAL_USER_INTERACTION with null data, navigate gives LOCAL_USER_NAVIGATE_ACTION with
 * LocalUserInteractionNavigationData, and perform gives LOCAL_USER_PERFORM_ACTION with
 * LocalUserInteractionPerformActionData. A reader must switch on the type to know which payload
 * class to cast to.
 */
public class LocalUserInteractionRequest extends LocalMessageRequest {
    private LocalUserInteractionRequest(ResponseType type, BaseObject data) {
        super(type, data);
    }

    /**
     * The data is null, so nothing beyond the type LOCAL_USER_INTERACTION is carried.
     */
    public static LocalMessageRequest create() {
        return new LocalUserInteractionRequest(ResponseType.LOCAL_USER_INTERACTION, null);
    }

    /**
     * Navigation without extras; it shares its type with the Bundle overload, so handlers must
     * allow for extras being absent.
     */
    public static LocalMessageRequest navigate(LocalUserInteractionNavigationData.NavigationItemType navigationItemType) {
        return new LocalUserInteractionRequest(ResponseType.LOCAL_USER_NAVIGATE_ACTION, new LocalUserInteractionNavigationData(navigationItemType));
    }

    /**
     * The Bundle is handed to the navigation payload alongside the item type, and it carries extra
     * values for the navigation target.
     */
    public static LocalMessageRequest navigate(LocalUserInteractionNavigationData.NavigationItemType navigationItemType, Bundle extras) {
        return new LocalUserInteractionRequest(ResponseType.LOCAL_USER_NAVIGATE_ACTION, new LocalUserInteractionNavigationData(navigationItemType, extras));
    }

    /**
     * Uses a separate response type from navigate, so performing an action and moving to a screen
     * never share a payload class.
     */
    public static LocalMessageRequest perform(LocalUserInteractionPerformActionData.PerformActionType performActionType) {
        return new LocalUserInteractionRequest(ResponseType.LOCAL_USER_PERFORM_ACTION, new LocalUserInteractionPerformActionData(performActionType));
    }
}
