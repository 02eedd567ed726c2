package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;

/**
 * The waiting list of a ring table changed.
 */
public interface WaitListCallback extends Callback {

    void onWaitListChanged(RingSummariesData ringSummariesData);
}
