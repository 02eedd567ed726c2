package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.table.data.TableData;

/**
 * Re-sorts the member's cards after the sort type changed.
 */
public interface CardSortCallback extends Callback {

    void sortCards(TableData tableData, PlayerData playerData, CardConfig cardConfig);
}
