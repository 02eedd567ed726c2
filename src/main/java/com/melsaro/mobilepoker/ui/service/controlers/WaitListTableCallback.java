package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;

/**
 * Shows or hides the wait-list seat prompt on the table.
 */
public interface WaitListTableCallback extends Callback {

    void onWaitingPlayerSeated(RingSummariesData ringSummariesData, boolean show);
}
