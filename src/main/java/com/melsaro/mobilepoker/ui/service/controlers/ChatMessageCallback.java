package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;

/**
 * Table chat and emoticons of the active table; isMe is true for a message the member sent.
 */
public interface ChatMessageCallback extends Callback {

    void chatMessage(ChatData chatData, boolean isMe);

    void cannotSendMessage();
}
