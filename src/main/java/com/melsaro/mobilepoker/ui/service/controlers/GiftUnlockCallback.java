package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.GiftUnlockedData;

/**
 * The answer to a gift unlock request.
 */
public interface GiftUnlockCallback extends Callback {

    void giftUnlocked(GiftUnlockedData giftUnlockedData);
}
