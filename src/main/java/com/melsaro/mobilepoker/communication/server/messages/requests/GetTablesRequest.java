package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Asks for the lobby lists. Without a show-private flag the server keeps the one it was last sent.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class GetTablesRequest extends MessageRequest {

    @JsonProperty("ShowPrivate")
    private final Boolean showPrivate;

    private GetTablesRequest(Boolean showPrivate) {
        super(RequestType.GET_TABLES.getValue());
        this.showPrivate = showPrivate;
    }

    public static MessageRequest create() {
        return new GetTablesRequest(null);
    }

    public static MessageRequest create(boolean showPrivate) {
        return new GetTablesRequest(showPrivate);
    }
}
