package com.melsaro.mobilepoker.ui.service.controlers;

/**
 * The server's answer to a private-table password check.
 */
public interface CheckPasswordCallback extends Callback {

    void onPasswordChecked(boolean valid, int tourId, int ringId, int pocId);
}
