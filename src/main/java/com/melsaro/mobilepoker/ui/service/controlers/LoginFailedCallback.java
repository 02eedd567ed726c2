package com.melsaro.mobilepoker.ui.service.controlers;

/**
 * A login was rejected, with the raw error code.
 */
public interface LoginFailedCallback extends Callback {

    void onLoginFailed(int errorCode, String errorMessage);
}
