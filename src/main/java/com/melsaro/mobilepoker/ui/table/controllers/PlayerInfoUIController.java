/*
 * Opens the player-note and player-info dialogs for the table, packing each dialog's arguments
 * with its makeBundle. The controller keeps no data of its own, so initView and updateData do
 * nothing, and Null gives a version that opens no dialogs.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.view.View;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.dialogs.PlayerInfoDialog;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.stockUI.StockUIController;
import com.melsaro.mobilepoker.ui.table.dialogs.note.SetPlayerNoteDialog;

public class PlayerInfoUIController extends StockUIController<Void> {

    /**
     * Every method this class declares is overridden to do nothing, so this subclass can stand in
     * where a controller is required but no dialog should appear.
     */
    public static class Null extends PlayerInfoUIController {

        public Null() {
            // Built with a null activity. This is workable only because no override here reaches
            // stockActivity.
            super(null);
        }

        @Override
        public void initView(View view) {

        }

        @Override
        public void updateData(Void data) {

        }

        @Override
        public void handleShowNote(int playerId, String note, int noteColorId) {

        }

        @Override
        public void handleShowPlayerInfo(boolean isMe, String serverHttp, PlayerData playerData, String note, int noteColorId, CurrencyData currencyData, int tableId) {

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
     * playerId is passed to the note dialog as the id whose note is edited.
     */
    public void handleShowNote(int playerId, String note, int noteColorId) {
        showNoteDialog(playerId, note, noteColorId);
    }

    private void showNoteDialog(int playerId, String note, int noteColorId) {
        stockActivity.showPokerDialog(SetPlayerNoteDialog.class, SetPlayerNoteDialog.makeBundle(playerId, note, noteColorId));
    }

    /**
     * All arguments go unchanged into the dialog bundle. isMe and tableId are not checked here.
     */
    public void handleShowPlayerInfo(boolean isMe, String serverHttp, PlayerData playerData, String note, int noteColorId, CurrencyData currencyData, int tableId) {
        showPlayerInfoDialog(isMe, serverHttp, playerData, note, noteColorId, currencyData, tableId);
    }

    private void showPlayerInfoDialog(boolean isMe, String serverHttp, PlayerData playerData, String note, int noteColorId, CurrencyData currencyData, int tableId) {
        stockActivity.showPokerDialog(PlayerInfoDialog.class, PlayerInfoDialog.makeBundle(isMe, serverHttp, playerData, note, noteColorId, currencyData, tableId));
    }
}
