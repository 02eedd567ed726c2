/*
 * Forwards the blind information list to the BlindCallback listeners unchanged, without storing or
 * filtering it.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.BlindData;

import java.util.ArrayList;

public class BlindInformationController extends DefaultController<BlindCallback> {
    @Override
    protected void handleBlindInformation(ArrayList<BlindData> blindData) {
        dispatchData(callback -> callback.blindInformation(blindData));
    }
}
