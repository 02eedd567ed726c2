/*
 * Receives ring table summaries as one whole list rather than as single changes.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;

import java.util.ArrayList;

/**
 * The full list of ring tables.
 */
public interface RingGameCallback extends Callback {

    void updateRingTables(ArrayList<RingSummariesData> ringTables);
}
