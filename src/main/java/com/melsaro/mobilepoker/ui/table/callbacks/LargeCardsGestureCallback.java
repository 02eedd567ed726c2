package com.melsaro.mobilepoker.ui.table.callbacks;

import com.melsaro.mobilepoker.ui.service.controlers.Callback;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.table.data.TableData;

/**
 * A click or a double click on the player's own cards at the active table.
 */
public interface LargeCardsGestureCallback extends Callback {

    void onCardsClick(TableData tableData, CardConfig cardConfig);

    void onCardsDoubleClick(TableData tableData);
}
