package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.AntiBotQuestionData;

/**
 * Shows a new anti-bot question on the table. PokerDataController has already stored it, so a
 * table that connects later reads the same question from pokerData.
 */
public class AntiBotController extends DefaultController<AntiBotCallback> {

    @Override
    protected void handleAntiBotQuestion(AntiBotQuestionData data) {
        dispatchData(callback -> callback.displayAntiBotQuestion(data));
    }
}
