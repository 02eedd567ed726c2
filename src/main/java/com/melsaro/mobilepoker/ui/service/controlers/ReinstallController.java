package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ReinstallData;

/**
 * Passes the server's request to update or reinstall the app from an address. When it is forced,
 * the member cannot log in before updating.
 */
public class ReinstallController extends DefaultController<ReinstallCallback> {

    @Override
    protected void handleReinstall(ReinstallData data) {
        dispatchData(callback -> callback.onReinstall(data.getUrl(), data.isForce()));
    }
}
