/*
 * Reports balance changes. A zero balance in the world currency is signalled as onNoMoney, and
 * every other balance update as onMoneyChanged with the new value.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class MoneyController extends DefaultController<MoneyCallback> {

    private final PokerData pokerData;

    public MoneyController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handlePlayerBalance(PlayerBalanceData data) {
        dispatchData(callback -> {
            // A zero balance in any other currency still goes to onMoneyChanged with 0.
            if (data.getValue() == 0 && data.getCurrency() == pokerData.getWorldCurrencyId()) {
                callback.onNoMoney();
            } else {
                callback.onMoneyChanged(data.getValue());
            }
        });
    }
}
