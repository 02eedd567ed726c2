package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;

import java.util.ArrayList;

/**
 * The full list of tournament tables for the lobby page.
 */
public interface TourneyCallback extends Callback {

    void updateTourneyTables(ArrayList<TournamentSummaries> tables);
}
