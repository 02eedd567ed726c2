/*
 * Pushes the emotiken balance to its callbacks after three kinds of server message. Every handler
 * ignores its payload and calls dispatchBalance, which reads the balance from the shared
 * PokerData. The value sent is therefore whatever PokerData holds when the callback runs.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EmoticonUnlockData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EmotikenBuyPackageData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

/**
 * Sends the emotiken balance, as PokerDataController has already updated it, after an emoticon
 * was unlocked, emotikens were bought or a balance changed.
 */
public class EmotikenBalanceController extends DefaultController<EmotikenBalanceCallback> {

    private final PokerData pokerData;

    public EmotikenBalanceController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleEmoticonUnlocked(EmoticonUnlockData data) {
        dispatchBalance();
    }

    @Override
    protected void handleEmotikenBuyPackage(EmotikenBuyPackageData data) {
        dispatchBalance();
    }

    /**
     * A generic balance message also triggers a send, even when it did not touch emotikens.
     */
    @Override
    protected void handlePlayerBalance(PlayerBalanceData data) {
        dispatchBalance();
    }

    private void dispatchBalance() {
        dispatchData(callback -> callback.onEmotikenBalanceChanged(pokerData.getEmotikenBalance()));
    }
}
