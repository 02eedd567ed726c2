package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;

import java.util.ArrayList;

/**
 * The full list of spin-n-go tables for the lobby page.
 */
public interface SpinNGoCallback extends Callback {

    void updateSpinNGoTables(ArrayList<TournamentSummaries> tables);
}
