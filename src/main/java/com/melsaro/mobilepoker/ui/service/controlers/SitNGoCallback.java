package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;

import java.util.ArrayList;

/**
 * The full list of sit-n-go tables for the lobby page.
 */
public interface SitNGoCallback extends Callback {

    void updateSitNGoTables(ArrayList<TournamentSummaries> tables);
}
