/*
 * Wires the table history drawer. A table button opens the drawer, two tabs switch between the
 * history panel and the chat panel, and the chat send button posts the trimmed text as a local
 * message. The emoticon picker gets one text or image button per emoticon, and each button sends
 * that emoticon's id. Five switches show and write the MuteChatController flags. init must run
 * before the other methods, and it leaves the history tab showing.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalChatMessageData;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalSendEmoticonMessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.data.EmoticonInfoData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.drawer.DrawerActor;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.util.ImageUtil;

import java.util.List;

/**
 * The table history drawer with its two tabs: the hand history and the chat. The chat tab sends
 * text to the table, has the emoticon picker with the count of emoticons left at the table, and
 * holds the chat switches of MuteChatController. The history button on the table opens the drawer
 * when chat is enabled.
 */
public class HistoryTableController {

    /**
     * Layout ids of the five chat switches. Index i here pairs with index i of MUTE_SWITCHES, so
     * both arrays must keep the same order and length.
     */
    private static final int[] MUTE_SWITCH_IDS = {
            R.id.table2_chat_disable_chat, R.id.table2_chat_disable_bubble, R.id.table2_chat_disable_gif,
            R.id.table2_chat_mute_bubble, R.id.table2_chat_mute_gif};
    /**
     * The flag that each switch above writes; for example the second switch, the bubble-disable
     * id, writes DISABLE_BUBBLE.
     */
    private static final int[] MUTE_SWITCHES = {
            MuteChatController.DISABLE_CHAT, MuteChatController.DISABLE_BUBBLE, MuteChatController.DISABLE_GIF,
            MuteChatController.MUTE_BUBBLE, MuteChatController.MUTE_GIF};

    /**
     * These views are set in init, and every other method of this class reads them.
     */
    private View historyButton;
    private View historyPanel;
    private View chatPanel;
    private TextView emoticonCount;

    /**
     * No-op variant used before the controllers are created.
     */
    public static class Null extends HistoryTableController {

        /**
         * Each override in this variant does nothing, so calls made before the real controller
         * exists touch no views.
         */
        @Override
        public void init(StockActivity stockActivity, SettingsData settingsData, ScreenOrientation screenOrientation,
                         List<EmoticonInfoData> emoticons) {
        }

        @Override
        public void showEmoticonCount(int count) {
        }

        @Override
        public void setVisibility(TableData tableData, PlayerData myData, SettingsData settingsData) {
        }

        @Override
        public void openChat() {
        }
    }

    /**
     * @param emoticons the emoticons the member can send, one button each in the picker
     */
    public void init(StockActivity stockActivity, SettingsData settingsData, ScreenOrientation screenOrientation,
                     List<EmoticonInfoData> emoticons) {
        historyButton = stockActivity.findViewById(R.id.table2_history_button);
        historyPanel = stockActivity.findViewById(R.id.table2_history_panel);
        chatPanel = stockActivity.findViewById(R.id.table2_chat_panel);

        // The activity opens the drawer; this controller only switches the tabs inside it.
        historyButton.setOnClickListener(v -> stockActivity.openDrawer(DrawerActor.TABLE_HISTORY));
        stockActivity.findViewById(R.id.table2_history_tab_history).setOnClickListener(v -> showChat(false));
        stockActivity.findViewById(R.id.table2_history_tab_chat).setOnClickListener(v -> showChat(true));

        // The input field is looked up once and captured by the send listener below.
        EditText chatInput = stockActivity.findViewById(R.id.table2_chat_input);
        stockActivity.findViewById(R.id.table2_chat_send).setOnClickListener(v -> {
            // The text is trimmed, so input made only of spaces sends nothing and stays in the
            // field.
            String text = chatInput.getText().toString().trim();
            if (!TextUtils.isEmpty(text)) {
                stockActivity.sendLocalMessage(new LocalMessageRequest(ResponseType.LOCAL_SEND_CHAT_MESSAGE, new LocalChatMessageData(text)));
                // The field is cleared only after a message has been sent.
                chatInput.setText(null);
            }
        });

        emoticonCount = chatPanel.findViewById(R.id.table2_chat_emoticon_count);
        ViewGroup picker = chatPanel.findViewById(R.id.table2_chat_emoticons);
        // Buttons are added to the picker in list order; an empty list adds none.
        for (EmoticonInfoData emoticon : emoticons) {
            View button;
            // Text emoticons show their text. Any other emoticon passes the same text to ImageUtil
            // as its image source.
            if (emoticon.isText()) {
                button = new TextView(stockActivity);
                ((TextView) button).setText(emoticon.getText());
            } else {
                button = new ImageView(stockActivity);
                ImageUtil.setImage((ImageView) button, emoticon.getText());
            }
            // Each listener captures its own emoticon, so a tap sends that emoticon's id.
            button.setOnClickListener(v -> stockActivity.sendLocalMessage(LocalSendEmoticonMessageRequest.create(emoticon.getId())));
            picker.addView(button);
        }

        // The flags are loaded before the switches read them, so each switch starts at its stored
        // value.
        MuteChatController.load(stockActivity);
        for (int i = 0; i < MUTE_SWITCH_IDS.length; i++) {
            final int which = MUTE_SWITCHES[i];
            SwitchCompat switchCompat = chatPanel.findViewById(MUTE_SWITCH_IDS[i]);
            // The checked state is set before the listener is attached, so setting the initial
            // state does not write the preference back.
            switchCompat.setChecked(MuteChatController.get(which));
            // Each toggle updates the in-memory flag and saves it to the shared preferences.
            switchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> MuteChatController.put(stockActivity, which, isChecked));
        }
        // The drawer starts on the history tab.
        showChat(false);
    }

    public void setVisibility(TableData tableData, PlayerData myData, SettingsData settingsData) {
        // Null settings or chat turned off hide the button. The table and player arguments are not
        // read here.
        historyButton.setVisibility(settingsData != null && settingsData.isChatEnabled() ? View.VISIBLE : View.GONE);
    }

    /**
     * The emoticons the member has left at the table, beside the picker.
     */
    public void showEmoticonCount(int count) {
        // The count is formatted into the string resource, so 3 shows that resource's text with 3.
        emoticonCount.setText(emoticonCount.getContext().getString(R.string.table2_chat_emoticons_left, count));
    }

    /**
     * Switches the drawer to the chat tab. The activity has opened the drawer already.
     */
    public void openChat() {
        showChat(true);
    }

    private void showChat(boolean chat) {
        // The two panels are always set opposite to each other, so exactly one of them shows.
        chatPanel.setVisibility(chat ? View.VISIBLE : View.GONE);
        historyPanel.setVisibility(chat ? View.GONE : View.VISIBLE);
    }
}
