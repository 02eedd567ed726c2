package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.GiftUnlockedData;

/**
 * Passes the answer to a gift unlock request to the gifts screens.
 */
public class GiftUnlockController extends DefaultController<GiftUnlockCallback> {

    @Override
    protected void handleGiftUnlocked(GiftUnlockedData data) {
        dispatchData(callback -> callback.giftUnlocked(data));
    }
}
