/*
 * Forwards each navigation interaction to the registered NavigationCallback listeners as the
 * navigation item type and its bundle.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionNavigationData;

public class NavigationController extends DefaultController<NavigationCallback> {
    @Override
    protected void handleUserInteractionNavigation(LocalUserInteractionNavigationData data) {
        dispatchData(callback -> callback.onUserInteraction(data.getNavigationItemType(), data.getBundle()));
    }
}
