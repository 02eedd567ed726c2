package com.melsaro.mobilepoker.ui.service.controlers;

/**
 * One action applied to one registered callback, as DefaultController.dispatchData runs it.
 */
public interface CallbackFunction<T extends Callback> {

    void callFunction(T callback);
}
