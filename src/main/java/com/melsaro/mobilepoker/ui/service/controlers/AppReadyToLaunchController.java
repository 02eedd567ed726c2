/*
 * Rechecks launch readiness whenever skin colors or settings are handled, and dispatches
 * PokerData's settings only when PokerData reports the app ready. Both handlers run the same
 * check, so a later skin-color or settings message can notify the callbacks again.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.SkinColorsData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class AppReadyToLaunchController extends DefaultController<AppReadyToLaunchCallback> {
    private final PokerData pokerData;

    public AppReadyToLaunchController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleSkinColors(SkinColorsData skinColorsData) {
        dispatchAppReadyToLaunch();
    }

    @Override
    protected void handleSettings(SettingsData settingsData) {
        dispatchAppReadyToLaunch();
    }

    private void dispatchAppReadyToLaunch() {
        // Whichever of the two messages arrives first usually finds the app not yet ready and
        // returns here.
        if (!pokerData.isAppReadyToLaunch()) {
            return;
        }

        dispatchData(callback -> callback.onAppReadyToLaunch(pokerData.getSettings()));
    }
}
