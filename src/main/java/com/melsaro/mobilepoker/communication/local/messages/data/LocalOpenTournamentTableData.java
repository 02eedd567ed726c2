/*
 * Wraps one TournamentDetailsTableData in a Serializable BaseObject so it can be passed as a local
 * payload. The final field's reference is returned as it is, so changes made to that object show
 * through this wrapper.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.tables.TournamentDetailsTableData;

import java.io.Serializable;

public class LocalOpenTournamentTableData extends BaseObject implements Serializable {

    private final TournamentDetailsTableData tournamentDetailsTableData;

    public LocalOpenTournamentTableData(TournamentDetailsTableData tournamentDetailsTableData) {
        this.tournamentDetailsTableData = tournamentDetailsTableData;
    }

    public TournamentDetailsTableData getTournamentDetailsTableData() {
        return tournamentDetailsTableData;
    }

}
