/*
 * Receives navigation requests from the service as a navigation item type plus an Android Bundle
 * of extra arguments for the target screen.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import android.os.Bundle;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionNavigationData;

/**
 * Navigation requests from the service.
 */
public interface NavigationCallback extends Callback {

    void onUserInteraction(LocalUserInteractionNavigationData.NavigationItemType type, Bundle bundle);
}
