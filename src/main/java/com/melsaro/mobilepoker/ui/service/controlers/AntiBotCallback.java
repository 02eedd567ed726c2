package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.AntiBotQuestionData;

/**
 * Shows a new anti-bot question on the table.
 */
public interface AntiBotCallback extends Callback {

    void displayAntiBotQuestion(AntiBotQuestionData antiBotQuestionData);
}
