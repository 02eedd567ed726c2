/*
 * Relays two local events to GestureCallback: a swipe with its direction, and whether
 * swipe-to-move is enabled.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalSwipeToMoveData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalTableSwipedData;
import com.melsaro.mobilepoker.ui.table.callbacks.GestureCallback;

/**
 * Passes table swipes, and the "swipe to move" option, to the table screen.
 */
public class TableGestureController extends DefaultController<GestureCallback> {

    @Override
    protected void handleTableSwiped(LocalTableSwipedData data) {
        // Only the direction and the enabled flag are passed on; the rest of each message is not
        // forwarded.
        dispatchData(callback -> callback.swiped(data.getSwipeDirection()));
    }

    @Override
    protected void handleTableSwipeStatus(LocalSwipeToMoveData data) {
        dispatchData(callback -> callback.swipeStatus(data.isEnabled()));
    }
}
