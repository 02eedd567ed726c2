package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SelfExcludeData;

/**
 * Passes the server's confirmation of a self-exclusion to the self-exclusion screen.
 */
public class SelfExclusionController extends DefaultController<SelfExclusionCallback> {

    @Override
    protected void handleSelfExclude(SelfExcludeData data) {
        dispatchData(callback -> callback.onSelfExcluded(data));
    }
}
