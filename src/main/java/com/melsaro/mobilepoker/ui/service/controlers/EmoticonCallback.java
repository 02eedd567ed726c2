package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;

/**
 * Notified with the chat message whose emoticon animation has finished playing.
 */
public interface EmoticonCallback {

    void onEmoticonGifEnded(ChatData chatData);

}
