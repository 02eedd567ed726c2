/*
 * Turns a server ErrorData into a LOCAL_ERROR request. The private constructor wraps it in
 * LocalErrorData, so callers never build the local payload themselves.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalErrorData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;

public class LocalErrorRequest extends LocalMessageRequest {

    /**
     * The conversion to LocalErrorData happens here, inside the super call, because it must be the
     * constructor's first statement.
     */
    private LocalErrorRequest(ResponseType type, ErrorData data) {

        super(type, new LocalErrorData(data));
    }

    public static LocalErrorRequest create(ErrorData errorData) {

        return new LocalErrorRequest(ResponseType.LOCAL_ERROR, errorData);
    }
}
