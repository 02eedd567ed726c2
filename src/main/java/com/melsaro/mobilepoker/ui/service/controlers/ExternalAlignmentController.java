package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ExternalAlignmentData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerAlignmentData;

/**
 * Shows or hides the lobby's external alignment entry, and opens the address the server returns
 * for it.
 */
public class ExternalAlignmentController extends DefaultController<ExternalAlignmentCallback> {

    @Override
    protected void handleExternalAlignment(ExternalAlignmentData data) {
        dispatchData(callback -> callback.onExternalAlignment(data.isActive()));
    }

    @Override
    protected void handlePlayerAlignment(PlayerAlignmentData data) {
        // The address comes in the message text.
        dispatchData(callback -> callback.openExternalAlignmentUrl(data.getText()));
    }
}
