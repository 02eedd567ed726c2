package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerReplaceCardsTurnChangeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ReplaceCardsOverData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

/**
 * Keeps the draw-game state in PokerData for PokerDataController: whose turn it is to replace
 * cards and how many cards each player replaced. It never dispatches.
 */
public class TripleDrawSubController {

    private final PokerData pokerData;

    public TripleDrawSubController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    public void clearCardsReplacedForAllPlayers(TableData tableData) {
        for (PlayerData player : tableData.getTableInformation().getPlayers()) {
            if (player != null) {
                player.setCardsReplaced(0);
            }
        }
    }

    /**
     * The message's value is the number of cards the player whose turn ends has replaced. The new
     * player's turn becomes the table's current turn and its timer starts.
     */
    public void handlePlayerCardReplaceTurnChange(PlayerReplaceCardsTurnChangeData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null || tableData.getTableInformation() == null) {
            return;
        }
        recordCardsReplaced(tableData, (int) data.getValue());
        tableData.getTableInformation().setCurrentPlayerTurn(data.getIdPlayer());
        tableData.getPlayerTurnChangeData().setIdPlayer(data.getIdPlayer());
        tableData.getPlayerTurnChangeData().setMyId(pokerData.getMemberProfile().getId());
        tableData.startUpdatePlayerTime();
    }

    /**
     * Like a turn change, the message's value is the count of the last player of the round.
     */
    public void handleReplaceCardsOver(ReplaceCardsOverData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null || tableData.getTableInformation() == null) {
            return;
        }
        recordCardsReplaced(tableData, (int) data.getValue());
        tableData.stopUpdatePlayerTime();
        tableData.getPlayerTurnChangeData().setIdPlayer(-1);
    }

    private void recordCardsReplaced(TableData tableData, int count) {
        PlayerData previous = tableData.getPlayer(tableData.getTableInformation().getCurrentPlayerTurn());
        if (previous != null) {
            previous.setCardsReplaced(count);
        }
    }
}
