/*
 * Wraps an ErrorData in a Serializable BaseObject so it can travel as a local payload; the final
 * reference is returned unchanged by the getter.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

public class LocalErrorData extends BaseObject implements Serializable {
    private final ErrorData errorData;

    public LocalErrorData(ErrorData errorData) {
        this.errorData = errorData;
    }

    public ErrorData getErrorData() {
        return errorData;
    }
}
