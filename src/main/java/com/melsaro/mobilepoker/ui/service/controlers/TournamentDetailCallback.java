package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;

/**
 * The tournament, sit-n-go or spin-n-go shown on the details screen changed.
 */
public interface TournamentDetailCallback extends Callback {

    void updateTournamentDetails(TournamentSummaries tournamentSummaries, CurrencyData currencyData);
}
