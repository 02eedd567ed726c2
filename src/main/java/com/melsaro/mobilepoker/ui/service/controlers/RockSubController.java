package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBidActionData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotDonationData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RockPlayerData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

/**
 * Keeps the rock-game state in PokerData for PokerDataController: rock bids, pot donations and
 * the rock mark of a player. It never dispatches; TableController redraws from the stored state.
 */
public class RockSubController {

    private final PokerData pokerData;

    public RockSubController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    public void handleBidRock(PlayerBidActionData bidData) {
        PlayerData player = pokerData.getPlayer(bidData.getTableId(), bidData.getPlayerId());
        if (player == null) {
            return;
        }
        player.setMoney(bidData.getPlayerBalance());
        player.setMoneyBid(bidData.getMoneyBet());
    }

    /**
     * The donated amount stays on the table until the end of the hand sets it back to 0.
     */
    public void handlePotDonation(PotDonationData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null) {
            return;
        }
        tableData.setPotDonation(data.getValue());
    }

    public void handleRockPlayer(RockPlayerData data) {
        PlayerData player = pokerData.getPlayer(data.getTableId(), data.getIdPlayer());
        if (player == null) {
            return;
        }
        player.setRock(true);
    }
}
