package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.EmoticonInfoData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EmoticonUnlockData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

import java.util.ArrayList;

/**
 * Passes the emoticon catalogue to the shop, and marks an emoticon once it is unlocked.
 * PokerDataController has already stored both.
 */
public class ShopEmoticonController extends DefaultController<ShopEmoticonCallback> {

    public ShopEmoticonController(PokerData pokerData) {
    }

    @Override
    protected void handleEmoticonsInfo(ArrayList<EmoticonInfoData> data) {
        dispatchData(callback -> callback.onEmoticonsInfo(data));
    }

    @Override
    protected void handleEmoticonUnlocked(EmoticonUnlockData data) {
        dispatchData(callback -> callback.onEmoticonUnlocked(data.getEmoticonId()));
    }
}
