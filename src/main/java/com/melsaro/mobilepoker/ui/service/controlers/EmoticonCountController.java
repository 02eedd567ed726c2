package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EmoticonCountData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

/**
 * Reports the emoticon count of the active table, which PokerDataController has already stored on
 * the table. ChatMessageController refuses emoticons while it is zero.
 */
public class EmoticonCountController extends DefaultController<EmoticonCountCallback> {

    private final PokerData pokerData;

    public EmoticonCountController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleEmoticonCountData(EmoticonCountData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null || data.getTableId() != pokerData.getActiveTableId()) {
            return;
        }
        dispatchData(callback -> callback.onEmoticonCountChanged(tableData.getEmoticonCount()));
    }
}
