/*
 * Keeps the recent-tables bar current. Folds, turn changes, table info, table switches, tournament
 * info and hand ends each cause a full resend of pokerData's recent tables list. The data carried
 * by these events is ignored; each one only serves as a trigger.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.TournamentInformationData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EndOfHandData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBidActionData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTurnChangeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentTableBarCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class RecentBarController extends DefaultController<RecentTableBarCallback> {

    private final PokerData pokerData;

    public RecentBarController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleFold(PlayerBidActionData bidActionData) {
        updateRecentBar();
    }

    @Override
    protected void handlePlayerTurnChange(PlayerTurnChangeData playerTurnChangeData) {
        updateRecentBar();
    }

    @Override
    protected void handleTableInfo(TableInformationData tableInfo) {
        updateRecentBar();
    }

    @Override
    protected void handleSwitchTable(int tableId) {
        updateRecentBar();
    }

    @Override
    protected void handleTournamentInformationData(TournamentInformationData tournamentInformationData) {
        updateRecentBar();
    }

    @Override
    protected void handleEndOfHand(EndOfHandData endOfHandData) {
        updateRecentBar();
    }

    /**
     * The whole list is read from pokerData at dispatch time rather than patched with the event's
     * data, so every update shows the latest state.
     */
    private void updateRecentBar() {
        dispatchData(callback -> callback.updateRecentBar(pokerData.getRecentTablesList()));
    }
}
