/*
 * Receives the server's self-exclusion data, which SelfExclusionController passes on unchanged.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SelfExcludeData;

/**
 * The server confirmed the member's self-exclusion.
 */
public interface SelfExclusionCallback extends Callback {

    void onSelfExcluded(SelfExcludeData selfExcludeData);
}
