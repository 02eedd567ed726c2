package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CasinoData;

/**
 * The token with which the lobby's casino entry opens the casino.
 */
public interface CasinoCallback extends Callback {

    void onCasinoAuthToken(CasinoData casinoData);
}
