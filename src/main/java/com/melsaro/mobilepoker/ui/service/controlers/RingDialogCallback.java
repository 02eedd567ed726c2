package com.melsaro.mobilepoker.ui.service.controlers;

/**
 * Opens the lobby's dialog of one ring table.
 */
public interface RingDialogCallback extends Callback {

    void openRingDialog(int tableId);
}
