package com.melsaro.mobilepoker.ui.service.controlers;

/**
 * The outcome of a login with a security code.
 */
public interface SecurityCodeLoginCallback extends Callback {

    void securityCodeLoginSuccess();

    void securityCodeLoginFailed();
}
