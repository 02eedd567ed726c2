package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * A chat text to send to the active table.
 */
public class LocalChatMessageData extends BaseObject implements Serializable {
    private final String chatMessage;

    public LocalChatMessageData(String chatMessage) {
        this.chatMessage = chatMessage;
    }

    public String getChatMessage() {
        return chatMessage;
    }
}
