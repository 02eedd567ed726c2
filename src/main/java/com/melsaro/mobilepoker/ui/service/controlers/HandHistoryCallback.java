/*
 * Callback receiving each new hand history as one HandHistoryData object.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.HandHistoryData;

/**
 * A new hand history.
 */
public interface HandHistoryCallback extends Callback {

    void updateHandHistory(HandHistoryData handHistoryData);
}
