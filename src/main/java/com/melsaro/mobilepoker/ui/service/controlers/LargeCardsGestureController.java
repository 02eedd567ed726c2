/*
 * Turns a large-cards gesture on the active table into a callback. A click passes the table and a
 * card layout, a double click passes only the table, and any other gesture type dispatches
 * nothing.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalLargeCardsGestureData;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalLargeCardsGestureRequest;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.callbacks.LargeCardsGestureCallback;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.util.PokerUtil;

public class LargeCardsGestureController extends DefaultController<LargeCardsGestureCallback> {

    private final PokerData pokerData;

    public LargeCardsGestureController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleLargeCardsGesture(LocalLargeCardsGestureData data) {
        int variant = pokerData.getActiveTable().getVariant();
        // Cards sit next to each other only if the setting asks for it and PokerUtil reports the
        // active variant as Hold'em; enlargement depends on the variant alone.
        boolean holdemMode = pokerData.getSettings().shouldHoldemCardsBeNextToEachOther() && PokerUtil.isHoldem(variant);
        boolean enlargeCards = PokerUtil.getShouldEnlargeCards(variant);
        // The config is built once before dispatch, but only the click branch uses it.
        CardConfig cardConfig = new CardConfig();
        cardConfig.setEnlargeCards(enlargeCards).setCardsNextToEachOther(holdemMode);
        dispatchData(callback -> {
            if (data.getGestureEventType() == LocalLargeCardsGestureRequest.GestureEventType.CLICK) {
                // The active table is read again inside the lambda rather than taken from the
                // variant lookup above.
                callback.onCardsClick(pokerData.getActiveTable(), cardConfig);
            } else if (data.getGestureEventType() == LocalLargeCardsGestureRequest.GestureEventType.DOUBLE_CLICK) {
                callback.onCardsDoubleClick(pokerData.getActiveTable());
            }
        });

    }

}
