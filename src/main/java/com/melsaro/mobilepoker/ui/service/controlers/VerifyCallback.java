package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GovIdData;

/**
 * The result of the identity document upload.
 */
public interface VerifyCallback extends Callback {

    void onGovIdSubmitted(GovIdData govIdData);
}
