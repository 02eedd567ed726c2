/*
 * Wraps a TournamentDetailsTableData row in a LOCAL_OPEN_TOURNAMENT_TABLE request. The private
 * constructor converts it to LocalOpenTournamentTableData, so callers pass the lobby row directly.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalOpenTournamentTableData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.tables.TournamentDetailsTableData;

public class LocalOpenTournamentTableRequest extends LocalMessageRequest {

    public static LocalMessageRequest create(TournamentDetailsTableData tableData) {
        return new LocalOpenTournamentTableRequest(ResponseType.LOCAL_OPEN_TOURNAMENT_TABLE, tableData);
    }

    /**
     * The conversion happens inside the super call; the row object is handed to the payload
     * constructor as is.
     */
    private LocalOpenTournamentTableRequest(ResponseType type, TournamentDetailsTableData tableData) {
        super(type, new LocalOpenTournamentTableData(tableData));
    }
}
