/*
 * Pairs a ResponseType with a BaseObject payload so that one local message carries both its kind
 * and its data; both are set once in the constructor and never change.
 */
package com.melsaro.mobilepoker.communication.local;

import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.model.BaseObject;

public class LocalMessageRequest extends BaseObject {

    private final BaseObject data;
    private final ResponseType responseType;

    public LocalMessageRequest(ResponseType responseType, BaseObject data) {
        this.data = data;
        this.responseType = responseType;
    }

    public BaseObject getData() {
        return data;
    }

    public ResponseType getResponseType() {
        return responseType;
    }
}
