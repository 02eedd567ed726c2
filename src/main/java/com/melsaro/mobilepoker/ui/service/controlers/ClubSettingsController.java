package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.ui.joinclub.ClubController;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

/**
 * Sends the club branding and settings to the lobby whenever the settings arrive, in the bundle
 * form the lobby's club panel reads.
 */
public class ClubSettingsController extends DefaultController<ClubSettingsCallback> {

    private final PokerData pokerData;

    public ClubSettingsController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleSettings(SettingsData data) {
        dispatchData(callback -> callback.onClubSettingsChanged(ClubController.createClubBundleFromSettings(pokerData.getSettings()),
                pokerData.getServerConfigData().getServerHttp()));
    }
}
