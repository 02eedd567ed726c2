/*
 * Receives player details, another player's folded cards and player notes from
 * PlayerInfoController.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;

public interface PlayerInfoCallback extends Callback {

    /**
     * me marks the local member's own info; serverUrl is the server's HTTP address taken from the
     * server config.
     */
    void onPlayerInfo(boolean me, String serverUrl, PlayerData playerData, String playerNote, int playerNoteColor, CurrencyData currencyData, int tableId);

    /**
     * show is the message's isShowCards value.
     */
    void onShowFoldedCards(PlayerData playerData, CardConfig cardConfig, boolean show);

    /**
     * selectedColor carries the note colour id.
     */
    void onShowNote(String note, int selectedColor, int playerId);
}
