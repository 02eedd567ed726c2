package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionPerformActionData;

/**
 * The UI side of the table's action buttons.
 */
public interface PerformActionCallback extends Callback {

    void doAction(LocalUserInteractionPerformActionData.PerformActionType actionType);
}
