/*
 * Callback receiving the full lobby chat list each time a lobby line is added, not just the new
 * line.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;

import java.util.List;

/**
 * The whole lobby chat list.
 */
public interface GlobalChatCallback extends Callback {

    void onChatMessage(List<ChatData> messages);
}
