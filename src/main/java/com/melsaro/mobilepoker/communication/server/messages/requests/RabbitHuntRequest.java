package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Asks to see the community cards a hand that ended early would have dealt.
 */
public class RabbitHuntRequest extends MessageRequest {

    @JsonProperty("IdTable")
    private final int tableId;

    private RabbitHuntRequest(int tableId) {
        super(RequestType.RABBIT_HUNT.getValue());
        this.tableId = tableId;
    }

    public static MessageRequest create(int tableId) {
        return new RabbitHuntRequest(tableId);
    }
}
