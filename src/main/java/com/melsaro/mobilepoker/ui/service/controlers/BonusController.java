/*
 * When the unlock button is clicked, looks up the points balance and gift for the default currency
 * and dispatches both to the bonus dialog callbacks.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.GiftData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class BonusController extends DefaultController<BonusDialogCallback> {
    private final PokerData pokerData;

    public BonusController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleUnlockButtonClicked() {
        CurrencyBalanceData pointsBalance = pokerData.getPointsCurrencyBalance(pokerData.getDefaultCurrency());
        GiftData gift = pokerData.getGiftForCurrency(pokerData.getDefaultCurrency().getId());

        // A missing points balance is reported as 0 instead of null.
        dispatchData(callback -> callback.unlockBonus(pointsBalance != null ? pointsBalance.getValue() : 0L, gift));
    }

}
