package com.melsaro.mobilepoker.ui.table.callbacks;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalTableSwipedData;
import com.melsaro.mobilepoker.ui.service.controlers.Callback;

/**
 * Table swipes and the "swipe to move" setting, as the table gesture controller hands them on.
 */
public interface GestureCallback extends Callback {

    void swiped(LocalTableSwipedData.SwipeDirection swipeDirection);

    void swipeStatus(boolean enableSwipe);
}
