/*
 * Builds the anti-bot answer message through create, which the private constructor makes the only
 * entry point. The message carries the ANTI_BOT_ANSWER type, the question id under the "Id" key
 * and the chosen answer under "Answer", both as given.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * The member's answer to an anti-bot question: the index of the answer chosen.
 */
public class AntiBotAnswerRequest extends MessageRequest {

    @JsonProperty("Id")
    private final int questionId;

    @JsonProperty("Answer")
    private final int answer;

    private AntiBotAnswerRequest(int questionId, int answer) {
        super(RequestType.ANTI_BOT_ANSWER.getValue());
        this.questionId = questionId;
        this.answer = answer;
    }

    public static MessageRequest create(int questionId, int answer) {
        return new AntiBotAnswerRequest(questionId, answer);
    }
}
