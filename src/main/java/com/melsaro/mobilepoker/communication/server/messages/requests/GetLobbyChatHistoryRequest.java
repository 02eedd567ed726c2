/*
 * Carries no fields of its own: the request is only the GET_LOBBY_CHAT_HISTORY type value handed
 * to MessageRequest, and the factory returns a new instance on each call.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Asks for the lobby chat history.
 */
public class GetLobbyChatHistoryRequest extends MessageRequest {

    private GetLobbyChatHistoryRequest() {
        super(RequestType.GET_LOBBY_CHAT_HISTORY.getValue());
    }

    public static MessageRequest create() {
        return new GetLobbyChatHistoryRequest();
    }
}
