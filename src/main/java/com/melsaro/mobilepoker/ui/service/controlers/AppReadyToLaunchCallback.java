package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;

/**
 * Listener told, with the current settings, that the app can launch.
 */
public interface AppReadyToLaunchCallback extends Callback {
    void onAppReadyToLaunch(SettingsData settingsData);
}
