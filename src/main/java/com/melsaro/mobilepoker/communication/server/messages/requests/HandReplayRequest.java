package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Asks for the recorded events of a hand of the player's hand history, to replay it.
 */
public class HandReplayRequest extends MessageRequest {

    @JsonProperty("HandNumber")
    private final int handNumber;

    private HandReplayRequest(int handNumber) {
        super(RequestType.HAND_REPLAY.getValue());
        this.handNumber = handNumber;
    }

    public static MessageRequest create(int handNumber) {
        return new HandReplayRequest(handNumber);
    }
}
