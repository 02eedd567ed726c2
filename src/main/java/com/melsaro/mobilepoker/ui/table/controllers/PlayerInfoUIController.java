package com.melsaro.mobilepoker.ui.table.controllers;

import android.view.View;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.dialogs.PlayerInfoDialog;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.stockUI.StockUIController;
import com.melsaro.mobilepoker.ui.table.dialogs.note.SetPlayerNoteDialog;

/**
 * Opens the player note and player info dialogs. It has no data of its own, so initView and
 * updateData do nothing.
 */
public class PlayerInfoUIController extends StockUIController<Void> {

    /**
     * Null object: it holds a null activity and every handler does nothing, so callers can invoke
     * it without checks.
     */
    public static class Null extends PlayerInfoUIController {

        public Null() {
            super(null);
        }

        @Override
        public void initView(View view) {

        }

        @Override
        public void updateData(Void data) {

        }

        @Override
        public void handleShowNote(int playerId, String playerNick, int tableId) {

        }

        @Override
        public void handleShowPlayerInfo(boolean isActivePlayer, String playerNick, PlayerData targetPlayer, String baseUrl, int tableId, CurrencyData currencyData, int avatarImageResource) {

        }
    }

    public PlayerInfoUIController(StockActivity stockActivity) {
        super(stockActivity);
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void updateData(Void data) {

    }

    /**
     * noteUserProfId is passed to the note dialog as the id whose note is edited.
     */
    public void handleShowNote(int noteUserProfId, String playerNick, int tableId) {
        showNoteDialog(noteUserProfId, playerNick, tableId);
    }

    private void showNoteDialog(int noteUserProfId, String playerNick, int tableId) {
        stockActivity.showPokerDialog(SetPlayerNoteDialog.class, SetPlayerNoteDialog.makeBundle(noteUserProfId, playerNick, tableId));
    }

    public void handleShowPlayerInfo(boolean isActivePlayer, String playerNick, PlayerData targetPlayer, String baseUrl, int tableId, CurrencyData currencyData, int avatarImageResource) {
        showPlayerInfoDialog(isActivePlayer, playerNick, targetPlayer, baseUrl, tableId, currencyData, avatarImageResource);
    }

    /**
     * handleShowPlayerInfo's tableId arrives here as position and fills that slot of the bundle.
     */
    private void showPlayerInfoDialog(boolean isActivePlayer, String playerNick, PlayerData targetPlayer, String baseUrl, int position, CurrencyData currencyData, int avatarImageResource) {
        stockActivity.showPokerDialog(PlayerInfoDialog.class, PlayerInfoDialog.makeBundle(isActivePlayer, playerNick, targetPlayer, baseUrl, position, currencyData, avatarImageResource));
    }
}
