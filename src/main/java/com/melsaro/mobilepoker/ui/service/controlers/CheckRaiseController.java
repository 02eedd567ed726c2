/*
 * Passes a local check-raise request to callbacks with the active table and the request's
 * check-call flag. The active table is read inside the lambda, when dispatch runs.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalCheckRaiseData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class CheckRaiseController extends DefaultController<CheckRaiseCallback> {
    private final PokerData pokerData;

    public CheckRaiseController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleCheckRaise(LocalCheckRaiseData data) {
        dispatchData(callback -> callback.onCheckRaise(pokerData.getActiveTable(), data.isCheckCall()));
    }
}
