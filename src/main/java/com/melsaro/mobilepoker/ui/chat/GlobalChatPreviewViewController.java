/*
 * Shows the last few lobby chat lines in one text view. init finds the view and shows or hides it,
 * and displayMessages rebuilds the view's whole text from the list on each call. The Null subclass
 * ignores both calls.
 */
package com.melsaro.mobilepoker.ui.chat;

import android.text.TextUtils;
import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

import java.util.List;

/**
 * Lobby strip that shows the latest lobby chat lines, each after its sender's nick. It stays hidden
 * when lobby chat is disabled.
 */
public class GlobalChatPreviewViewController {

    /**
     * How many of the latest lines the strip shows.
     */
    private static final int PREVIEW_LINES = 3;

    private PokerTextView chatPreview;

    public void init(StockActivity activity, boolean lobbyChatEnabled) {
        chatPreview = activity.findViewById(R.id.lobby_chat_preview);
        chatPreview.setVisibility(lobbyChatEnabled ? View.VISIBLE : View.GONE);
    }

    /**
     * A null list shows nothing.
     */
    public void displayMessages(List<ChatData> messages) {
        // Until init has run, there is no view, and the messages are dropped.
        if (chatPreview == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        if (messages != null) {
            // Starts PREVIEW_LINES from the end; with 5 messages, i runs from 2 to 4, and with 2
            // messages it starts at 0.
            for (int i = Math.max(0, messages.size() - PREVIEW_LINES); i < messages.size(); i++) {
                ChatData message = messages.get(i);
                String line = message.getMessageText();
                // Empty lines are skipped and no older line takes their place, so fewer than three
                // lines may show.
                if (!TextUtils.isEmpty(line)) {
                    if (text.length() > 0) {
                        text.append('\n');
                    }
                    // The nick prefix is left off when sender data or the nick is missing.
                    if (message.getSenderData() != null && !TextUtils.isEmpty(message.getSenderData().getNick())) {
                        text.append(message.getSenderData().getNick()).append(": ");
                    }
                    text.append(line);
                }
            }
        }
        chatPreview.setText(text);
    }

    public static class Null extends GlobalChatPreviewViewController {
        @Override
        public void init(StockActivity activity, boolean lobbyChatEnabled) {
        }

        @Override
        public void displayMessages(List<ChatData> messages) {
        }
    }
}
