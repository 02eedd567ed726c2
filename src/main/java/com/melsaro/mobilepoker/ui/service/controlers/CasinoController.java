package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CasinoData;

/**
 * Passes the casino token to the lobby's casino entry.
 */
public class CasinoController extends DefaultController<CasinoCallback> {

    @Override
    protected void handleCasinoAuthToken(CasinoData data) {
        dispatchData(callback -> callback.onCasinoAuthToken(data));
    }
}
