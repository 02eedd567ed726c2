package com.melsaro.mobilepoker.ui.service.controlers;

/**
 * The withdrawal's callback type. Nothing is dispatched to it: the answer to a withdrawal request
 * reaches the screens as an error (ErrorCallback).
 */
public interface WithdrawCallback extends Callback {
}
