package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbySelectedData;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

/**
 * Sends the live data of the ring table chosen in the lobby, after PokerDataController wrote its
 * waiting list into the table's summary.
 */
public class LiveLobbySelectedController extends DefaultController<LiveLobbySelectedCallback> {

    private final PokerData pokerData;

    public LiveLobbySelectedController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleLiveLobbySelected(LiveLobbySelectedData data) {
        RingSummariesData ringSummariesData = pokerData.getRingSummaries(data.getIdTable());
        if (ringSummariesData == null) {
            return;
        }
        dispatchData(callback -> callback.onLiveLobbySelected(ringSummariesData, data));
    }
}
