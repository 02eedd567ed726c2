/*
 * Reacts to a fold event, which carries no data, by passing the active table from the shared
 * PokerData to the fold callbacks.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class FoldController extends DefaultController<FoldCallback> {
    private final PokerData pokerData;

    public FoldController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleFold() {
        dispatchData(callback -> callback.onFold(pokerData.getActiveTable()));
    }

}
