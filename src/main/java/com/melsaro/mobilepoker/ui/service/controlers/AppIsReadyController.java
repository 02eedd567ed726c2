package com.melsaro.mobilepoker.ui.service.controlers;

/**
 * Tells the login screen that the member is logged in and the server is ready for use.
 */
public class AppIsReadyController extends DefaultController<AppIsReadyCallback> {

    @Override
    protected void handleAppReadyToUse() {
        dispatchData(AppIsReadyCallback::onAppReady);
    }
}
