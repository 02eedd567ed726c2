package com.melsaro.mobilepoker.ui.service.controlers;

/**
 * The member is logged in and the server reports the app ready to use.
 */
public interface AppIsReadyCallback extends Callback {

    void onAppReady();
}
