/*
 * Passes emotiken shop events to the ShopEmotikenCallback listeners. New package lists are re-read
 * in full from pokerData, and a completed purchase is reported as a success.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.EmotikenPackageData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EmotikenBuyPackageData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

import java.util.ArrayList;

public class ShopEmotikenController extends DefaultController<ShopEmotikenCallback> {

    private final PokerData pokerData;

    public ShopEmotikenController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleEmotikenPackages(ArrayList<EmotikenPackageData> packages) {
        // The packages argument is ignored; the callbacks get every package pokerData holds.
        dispatchData(callback -> callback.onEmotikenPackages(pokerData.getAllEmotikenPackages()));
    }

    @Override
    protected void handleEmotikenBuyPackage(EmotikenBuyPackageData message) {
        dispatchData(ShopEmotikenCallback::onSuccessfullyBought);
    }
}
