/*
 * Sends chat and emoticon messages for the active table and processes incoming chat. Outgoing
 * emoticons are gated by an emoticon count and two cooldowns. Incoming chat is annotated with the
 * sender's rank and emoticon info, updates those cooldown timestamps, and is stored in the table's
 * history. It is dispatched to callbacks only for the active table.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.MessageHandler;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalChatMessageData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalEmoticonMessageData;
import com.melsaro.mobilepoker.communication.server.messages.requests.ChatRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class ChatMessageController extends DefaultController<ChatMessageCallback> {
    private final PokerData pokerData;
    private final MessageHandler messageHandler;

    public ChatMessageController(PokerData pokerData, MessageHandler messageHandler) {
        this.pokerData = pokerData;
        this.messageHandler = messageHandler;
    }

    private boolean isTableActive(int tableId) {
        return tableId == pokerData.getActiveTableId();
    }

    @Override
    protected void handleSendChatMessage(LocalChatMessageData data) {
        // Text chat has no cooldown check and always targets the active table, whatever table the
        // UI message came from.
        messageHandler.sendMessage(ChatRequest.create(data.getChatMessage(), pokerData.getActiveTableId()));
    }

    @Override
    protected void handleSendEmoticonMessage(LocalEmoticonMessageData data) {
        // Failing any of the three conditions fires cannotSendMessage instead of sending.
        if(canSendEmoticon(pokerData.getActiveTable(), pokerData.getSettings().getEmoticonDelayGlobal(), pokerData.getSettings().getEmoticonDelayPerPlayer(), System.currentTimeMillis())){
            messageHandler.sendMessage(ChatRequest.create(pokerData.getActiveTableId(), data.getEmoticonId()));
        }else{
            dispatchData(ChatMessageCallback::cannotSendMessage);
        }
    }

    private boolean canSendEmoticon(TableData tableData, int emoticonDelayGlobal, int emoticonDelayPlayer, long currentTime) {

        // Delays are in seconds and timestamps in milliseconds. For example, with a global delay
        // of 5, a player delay of 10, a global timestamp of 1000000, a personal timestamp of
        // 995000 and a current time of 1006000, both limits are 1005000 and are passed, so sending
        // is allowed. At exactly 1005000 it is refused.
        return (tableData.getEmoticonCount() > 0)
                && (currentTime > (tableData.getGlobalEmoticonTimestamp() + (emoticonDelayGlobal * 1000L))
                && (currentTime > (tableData.getMyEmoticonTimestamp() + (emoticonDelayPlayer * 1000L))));
    }

    @Override
    protected void handleChat(ChatData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());

        if (tableData == null) {
            return;
        }

        // With chat disabled, the incoming message is dropped entirely and not even kept in
        // history.
        if (pokerData.getSettings().isChatEnabled()) {
            if (data.getSenderData() == null) {
                return;
            }
            PlayerData player = tableData.getPlayer(data.getPlayerId());
            if (player == null) {
                // A sender who is not seated at the table gets rank -1.
                data.getSenderData().setRank(-1);
            } else {
                data.getSenderData().setRank(player.getRank());
            }

            data.setEmoticonInfo(pokerData.getEmoticonById(data.getEmoticonId()));

            if (data.getEmoticonInfo() != null) {
                // The user's own emoticons start the personal cooldown, while other players'
                // emoticons start the global one.
                if (pokerData.getMemberProfile().getId() == data.getPlayerId()) {
                    tableData.setMyEmoticonTimestamp(System.currentTimeMillis());
                } else {
                    tableData.setGlobalEmoticonTimestamp(System.currentTimeMillis());
                }
            }

            // History is kept for every known table, but callbacks only hear about the active one.
            tableData.addChatToHistory(data);

            if (isTableActive(data.getTableId())) {
                dispatchData(callback -> callback.chatMessage(data, pokerData.getMemberProfile().getId() == data.getPlayerId()));
            }
        }
    }
}
