/*
 * Callback receiving each error as an ErrorType category plus a message text.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;

/**
 * Server and UI errors.
 */
public interface ErrorCallback extends Callback {

    void error(ErrorType errorType, String message);
}
