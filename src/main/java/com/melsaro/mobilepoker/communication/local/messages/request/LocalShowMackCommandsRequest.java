/*
 * Builds the request for the show and muck commands, typed LOCAL_SHOW_MACK_COMMANDS_MESSAGE, with
 * no payload.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.model.BaseObject;

/**
 * Asks for the show/muck commands; carries no payload.
 */
public class LocalShowMackCommandsRequest extends LocalMessageRequest {
    private LocalShowMackCommandsRequest(ResponseType type, BaseObject data) {
        super(type, data);
    }

    public static LocalMessageRequest create() {
        // Null data, so receivers act on the type alone.
        return new LocalShowMackCommandsRequest(ResponseType.LOCAL_SHOW_MACK_COMMANDS_MESSAGE, null);
    }
}
