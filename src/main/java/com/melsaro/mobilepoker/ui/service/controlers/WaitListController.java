/*
 * A waiting-list change and a live-lobby selection both come down to a table id. The stored ring
 * summary for that id is sent to the dialog.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbySelectedData;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerWaitingData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

/**
 * Keeps the lobby's wait-list dialog current. PokerDataController has already updated the waiting
 * names of the table's summary.
 */
public class WaitListController extends DefaultController<WaitListCallback> {

    private final PokerData pokerData;

    public WaitListController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handlePlayerWaitingData(PlayerWaitingData data) {
        dispatchWaitList(data.getTableId());
    }

    @Override
    protected void handleLiveLobbySelected(LiveLobbySelectedData data) {
        dispatchWaitList(data.getIdTable());
    }

    /**
     * Ids with no ring summary, such as tournament tables, are ignored. There is no check on whose
     * entry changed or which table is active, so every wait-list change of a ring table reaches
     * the dialog.
     */
    private void dispatchWaitList(int tableId) {
        RingSummariesData ringSummariesData = pokerData.getRingSummaries(tableId);
        if (ringSummariesData == null) {
            return;
        }
        dispatchData(callback -> callback.onWaitListChanged(ringSummariesData));
    }
}
