package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerWaitingData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

/**
 * Shows or hides the wait-list prompt on the table screen when the member's own wait-list entry
 * for the active ring table changes. PokerDataController has already updated the waiting names.
 */
public class WaitListTableController extends DefaultController<WaitListTableCallback> {

    private final PokerData pokerData;

    public WaitListTableController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handlePlayerWaitingData(PlayerWaitingData data) {
        if (data.getPlayerId() != pokerData.getMemberProfile().getId()
                || data.getTableId() != pokerData.getActiveTableId()) {
            return;
        }
        RingSummariesData ringSummariesData = pokerData.getRingSummaries(data.getTableId());
        if (ringSummariesData == null) {
            return;
        }
        dispatchData(callback -> callback.onWaitingPlayerSeated(ringSummariesData, data.isPlayerWaiting()));
    }
}
