package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbySelectedData;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;

/**
 * The live players and the waiting list of the ring table chosen in the lobby.
 */
public interface LiveLobbySelectedCallback extends Callback {

    void onLiveLobbySelected(RingSummariesData ringSummariesData, LiveLobbySelectedData liveLobbySelectedData);
}
