/*
 * Five server events that carry a tournament id all funnel into dispatchDetails, which reads the
 * stored summary from pokerData and ignores the rest of the payload. The screen therefore always
 * gets pokerData's summary together with its currency.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbyTournamentData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentInformationData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BlindLevelData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GameStartData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

/**
 * Keeps the tournament details screen current. The screen shows the summary whose id
 * PokerDataController stored when the details were opened; events about other tournaments are
 * ignored.
 */
public class TournamentDetailController extends DefaultController<TournamentDetailCallback> {

    private final PokerData pokerData;

    public TournamentDetailController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleTournamentInformationData(TournamentInformationData data) {
        dispatchDetails(data.getIdTournament());
    }

    @Override
    protected void handleTournamentSummaryUpdated(TournamentSummaries data) {
        dispatchDetails(data.getId());
    }

    @Override
    protected void handleLiveLobbyTournament(LiveLobbyTournamentData data) {
        dispatchDetails(data.getIdTournament());
    }

    @Override
    protected void handleBlindLevel(BlindLevelData data) {
        dispatchDetails(data.getIdTournament());
    }

    @Override
    protected void handleGameStart(GameStartData data) {
        dispatchDetails(data.getTournamentId());
    }

    /**
     * There are two gates. The id must equal the details id stored in pokerData, and a summary of
     * some tournament kind must exist for it. For example, with details open for 12, a blind level
     * event for 15 returns at the first check, while one for 12 with no stored summary returns at
     * the second.
     */
    private void dispatchDetails(int tournamentId) {
        if (tournamentId != pokerData.getActiveTableDetailsSummariesId()) {
            return;
        }
        TournamentSummaries summaries = pokerData.getAnyTournamentSummaries(tournamentId);
        if (summaries == null) {
            return;
        }
        // The summary's currency id is turned into its CurrencyData through pokerData inside the
        // lambda, next to the summary itself.
        dispatchData(callback -> callback.updateTournamentDetails(summaries, pokerData.getCurrencyForId(summaries.getCurrency())));
    }
}
