package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RabbitHuntingData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.StartedRabbitHuntingData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

/**
 * Shows or hides the rabbit-hunting offer on the active table. PokerDataController has already set
 * the table's rabbit-hunting flag: on for an offer, off once someone started it.
 */
public class RabbitHuntingController extends DefaultController<RabbitHuntingCallback> {

    private final PokerData pokerData;

    public RabbitHuntingController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleRabbitHunting(RabbitHuntingData data) {
        TableData tableData = getActiveTableData(data.getTableId());
        if (tableData == null) {
            return;
        }
        dispatchData(callback -> callback.offerRabbitHunting(tableData));
    }

    @Override
    protected void handleStartedRabbitHunting(StartedRabbitHuntingData data) {
        TableData tableData = getActiveTableData(data.getTableId());
        if (tableData == null) {
            return;
        }
        PlayerData playerData = tableData.getPlayer(data.getIdPlayer());
        dispatchData(callback -> {
            // The player who asked is announced only when seated at the table. The offer is then
            // redrawn, which hides it because the flag is now off.
            if (playerData != null) {
                callback.rabbitHuntingStarted(playerData);
            }
            callback.offerRabbitHunting(tableData);
        });
    }

    private TableData getActiveTableData(int tableId) {
        TableData tableData = pokerData.getTableData(tableId);
        if (tableData == null || tableId != pokerData.getActiveTableId()) {
            return null;
        }
        return tableData;
    }
}
