package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

/**
 * Keeps the lobby chat. A chat line whose table is not one of the member's tables belongs to the
 * lobby: it is added to the lobby chat list and the whole list is sent.
 */
public class GlobalChatController extends DefaultController<GlobalChatCallback> {

    private final PokerData pokerData;

    public GlobalChatController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleChat(ChatData data) {
        // Lines of a known table are handled by ChatMessageController.
        if (pokerData.getTableData(data.getTableId()) != null) {
            return;
        }
        pokerData.addLobbyChatMessage(data);
        dispatchData(callback -> callback.onChatMessage(pokerData.getLobbyChatMessages()));
    }
}
