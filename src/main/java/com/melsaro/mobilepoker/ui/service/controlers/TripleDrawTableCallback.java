/*
 * TripleDrawTableController calls discardCardCountChanged after each selection and on count
 * events, selectCard with the layout settings and server address, and discardSelectedCards after
 * sending a discard.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.table.data.TableData;

/**
 * The discard round of draw games.
 */
public interface TripleDrawTableCallback extends Callback {

    void discardCardCountChanged(int count);

    void discardSelectedCards(int discardCount, int playerId, boolean isMine);

    void playerReplacedCards(PlayerData playerData, TableData tableData, CardConfig cardConfig, String serverHttp);

    void selectCard(TableData tableData, int cardIndex, boolean selected, CardConfig cardConfig, String serverHttp);
}
