/*
 * Converts an open-recent-table message into a LocalSwitchTableRequest for the recent table's id.
 * It sends it through the local message handler rather than dispatching to callbacks.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.MessageHandler;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalOpenRecentTableData;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalSwitchTableRequest;

public class OpenRecentTableController extends DefaultController<Callback> {

    private final MessageHandler localMessageHandler;

    public OpenRecentTableController(MessageHandler localMessageHandler) {
        this.localMessageHandler = localMessageHandler;
    }

    @Override
    protected void handleOpenRecentTableMessage(LocalOpenRecentTableData localOpenRecentTableData) {
        localMessageHandler.sendMessage(LocalSwitchTableRequest.create(localOpenRecentTableData.getRecentTableId()));
    }
}
