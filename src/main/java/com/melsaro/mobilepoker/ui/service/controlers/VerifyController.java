package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GovIdData;

/**
 * Passes the result of the identity document upload to the cashier.
 */
public class VerifyController extends DefaultController<VerifyCallback> {

    @Override
    protected void handleSubmitGovId(GovIdData data) {
        dispatchData(callback -> callback.onGovIdSubmitted(data));
    }
}
