/*
 * Turns server error data into an error callback. The numeric code is mapped to an ErrorType, the
 * connection-state codes (lost, reconnected, disconnected by server) are dropped here, and an
 * unmapped code is reported as UNKNOWN with the server's error text.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;

public class ErrorController extends DefaultController<ErrorCallback> {

    @Override
    protected void handleError(ErrorData serverData) {

        ErrorType errorType = ErrorType.getByValue(serverData.getErrorCode());

        if (errorType != null) {
            switch (errorType) {
                case CONNECTION_LOST:
                case RECONNECTED:
                case DISCONNECTED_BY_SERVER:
                    return;
            }
        } else {
            errorType = ErrorType.UNKNOWN;
        }

        // A lambda needs an effectively final variable, and errorType may be reassigned above.
        final ErrorType finalErrorType = errorType;

        dispatchData(callback -> callback.error(finalErrorType, serverData.getErrorText()));
    }
}
