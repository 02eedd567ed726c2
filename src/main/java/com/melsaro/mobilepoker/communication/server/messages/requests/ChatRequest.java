/*
 * Builds table chat messages through two create overloads, one for text and one for an emoticon.
 * Each overload leaves the other kind's field null so the NON_NULL rule drops it, while the
 * primitive table id is always sent.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * A chat line or an emoticon sent to a table. Only the key of the kind sent goes on the wire.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ChatRequest extends MessageRequest {

    @JsonProperty("IdTable")
    private final int tableId;

    @JsonProperty("Text")
    private final String message;

    @JsonProperty("IdEmoticon")
    private final Integer emoticonId;

    private ChatRequest(int tableId, String message, Integer emoticonId) {
        super(RequestType.CHAT.getValue());
        this.tableId = tableId;
        this.message = message;
        this.emoticonId = emoticonId;
    }

    public static MessageRequest create(String message, int tableId) {
        return new ChatRequest(tableId, message, null);
    }

    /**
     * The overloads are told apart by argument order, (String, int) against (int, int): create(7,
     * 3) sends IdTable 7 and IdEmoticon 3 with no Text key.
     */
    public static MessageRequest create(int tableId, int emoticonId) {
        return new ChatRequest(tableId, null, emoticonId);
    }
}
