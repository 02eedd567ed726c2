package com.melsaro.mobilepoker.ui.service.controlers;

import android.os.Bundle;

/**
 * Club branding and settings changed; serverUrl is the server HTTP address.
 */
public interface ClubSettingsCallback extends Callback {

    void onClubSettingsChanged(Bundle clubSettingsBundle, String serverUrl);
}
