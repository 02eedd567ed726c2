/*
 * Sets up table 5 with three emoticons left and delays of 5 s global and 10 s per player, then
 * sends emoticon 2 through ChatMessageController. RecordingMessageHandler collects what is sent,
 * and the cannotSendMessage callback counts refusals. Timestamps are set from the current clock,
 * so the elapsed time seen is a little over each offset.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import static org.junit.Assert.assertEquals;

import android.os.Handler;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalEmoticonMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.service.data.PokerDataImpl;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.util.JsonUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An emoticon is sent only while the table has emoticons left and both delays (global 5 s,
 * per player 10 s) have passed; otherwise the member is told it cannot be sent.
 */
@RunWith(RobolectricTestRunner.class)
public class EmoticonRateLimitTest {

    private static final String SEND_EMOTICON = "com.melsaro.mobilepoker.gameservice.LOCAL_SEND_EMOTICON_MESSAGE";

    /**
     * Collects each message the controller sends, read through its sent list.
     */
    private final RecordingMessageHandler server = new RecordingMessageHandler();
    private ChatMessageController controller;
    private TableData table;
    /**
     * Counts cannotSendMessage calls.
     */
    private int refused;

    @Before
    public void setUp() {
        PokerData pokerData = new PokerDataImpl(new Handler());
        pokerData.setSettings(JsonUtil.fromJson("{\"EmoticonDelayGlobal\":5,\"EmoticonDelayPerPlayer\":10}", SettingsData.class));
        table = pokerData.getTableDataForce(5, JsonUtil.fromJson("{\"Id\":5}", RingSummariesData.class));
        pokerData.setActiveTableId(5);
        // Three left, so in the first two tests only the delays decide.
        table.setEmoticonCount(3);
        controller = new ChatMessageController(pokerData, server);
        controller.addCallback(new ChatMessageCallback() {
            @Override
            public void chatMessage(ChatData chatData, boolean isMe) {
            }

            @Override
            public void cannotSendMessage() {
                refused++;
            }
        });
    }

    private void sendEmoticon() {
        controller.handleLocalAction(SEND_EMOTICON, new LocalEmoticonMessageData(2));
    }

    @Test
    public void sentOnceBothDelaysHavePassed() {
        long now = System.currentTimeMillis();
        // 6 s since the table's last emoticon and 11 s since the member's own are past the 5 s and
        // 10 s delays.
        table.setGlobalEmoticonTimestamp(now - 6000);
        table.setMyEmoticonTimestamp(now - 11000);

        sendEmoticon();

        assertEquals(1, server.sent.size());
        assertEquals(0, refused);
    }

    @Test
    public void refusedWithinEitherDelay() {
        long now = System.currentTimeMillis();
        // 4 s is inside the 5 s global delay, so the first send is refused.
        table.setGlobalEmoticonTimestamp(now - 4000);
        sendEmoticon();

        // Zero puts the global time far in the past, so only the per-player 9 s, inside 10 s,
        // refuses now.
        table.setGlobalEmoticonTimestamp(0);
        table.setMyEmoticonTimestamp(now - 9000);
        sendEmoticon();

        assertEquals(0, server.sent.size());
        assertEquals(2, refused);
    }

    @Test
    public void refusedWhenTheTableHasNoEmoticonsLeft() {
        // With none left the send is refused, even without any timestamps set.
        table.setEmoticonCount(0);

        sendEmoticon();

        assertEquals(0, server.sent.size());
        assertEquals(1, refused);
    }
}
