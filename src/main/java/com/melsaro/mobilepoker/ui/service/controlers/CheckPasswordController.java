package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.PrivateTablePasswordData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

/**
 * Passes the server's answer to a private-table password check to the password dialog. A correct
 * password has already unlocked the table's summary in PokerDataController.
 */
public class CheckPasswordController extends DefaultController<CheckPasswordCallback> {

    public CheckPasswordController(PokerData pokerData) {
    }

    @Override
    protected void handlePrivateTablePasswordResponse(PrivateTablePasswordData data) {
        dispatchData(callback -> callback.onPasswordChecked(data.isValid(), data.getTourId(), data.getRingId(), data.getPocId()));
    }
}
