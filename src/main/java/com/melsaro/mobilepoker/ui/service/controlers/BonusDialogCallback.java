package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.GiftData;

/**
 * Opens the unlock-bonus dialog with the points balance and the gift of the default currency.
 */
public interface BonusDialogCallback extends Callback {

    void unlockBonus(long points, GiftData gift);
}
