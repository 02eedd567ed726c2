/*
 * Drives the table's chat through its UI under Robolectric. Each test opens the same table with
 * ExtrasTable in openTable, clicks views, then polls host.waitFor until the opponent's chat
 * bubble, the emoticon counter or a toast shows the expected text. The opponent's bubble is looked
 * up once in openTable and read by every test. The negative checks use assertFalse with a 2000 ms
 * limit, so they pass only while the text does not appear within that time.
 */
package com.melsaro.mobilepoker.ui.table;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.melsaro.mobilepoker.LobbyTestBase;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalSendEmoticonMessageRequest;
import com.melsaro.mobilepoker.ui.dialogs.PlayerInfoDialog;
import com.melsaro.mobilepoker.ui.table.customViews.PlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Table chat from the history drawer and emoticons from its picker; the stand-in opponent
 * answers each. The picker shows the emoticons left, an emoticon sent before the delays have passed
 * is refused, "disable chat" hides chat lines, and a muted player's emoticons do not arrive.
 */
@RunWith(RobolectricTestRunner.class)
public class TableChatJobTest extends LobbyTestBase {

    /**
     * Emoticon id sent by a local message in the muted-player test, with no click on the picker.
     */
    private static final int NICE_HAND = 1;

    private PokerTableActivity table;
    /**
     * The opponent's chat_text view, where both answered chat lines and answered emoticons are
     * read.
     */
    private TextView opponentBubble;

    @Before
    public void openTable() throws Exception {
        table = ExtrasTable.open(host);
        // Found by ExtrasTable.OPPONENT_ID on the table's view controller; if that seat has no
        // view, getPlayerViewById returning null makes this line throw before the test body runs.
        opponentBubble = table.tableViewController.getPlayerViewById(ExtrasTable.OPPONENT_ID).findViewById(R.id.chat_text);
    }

    @Test
    public void aChatLineIsAnsweredAndDisableChatHidesTheAnswer() throws Exception {
        // The history drawer is opened and its chat tab chosen before the chat input, send button
        // or emoticon picker are used.
        table.findViewById(R.id.table2_history_button).performClick();
        table.findViewById(R.id.table2_history_tab_chat).performClick();
        say("hello");
        // The answer greets the user and echoes the exact line sent, so the sent text "hello" must
        // match character for character.
        assertTrue(host.waitFor(() -> "Hi demo! You said: hello".contentEquals(opponentBubble.getText()), ExtrasTable.TIMEOUT_MILLIS));

        // The bubble may still show the first answer, so after disable chat the check looks only
        // for the answer to the new line.
        table.findViewById(R.id.table2_chat_disable_chat).performClick();
        say("anyone there?");
        assertFalse(host.waitFor(() -> "Hi demo! You said: anyone there?".contentEquals(opponentBubble.getText()), 2000));
    }

    @Test
    public void anEmoticonPickedIsAnsweredAndCountedAndOneTooSoonIsRefused() throws Exception {
        table.findViewById(R.id.table2_history_button).performClick();
        table.findViewById(R.id.table2_history_tab_chat).performClick();
        // The picker's first emoticon is the stand-in's first, "Nice hand!".
        View niceHand = ((ViewGroup) table.findViewById(R.id.table2_chat_emoticons)).getChildAt(0);
        niceHand.performClick();
        // The bubble must show "Good luck", the opponent's answer, not the emoticon the user
        // picked.
        assertTrue(host.waitFor(() -> "Good luck".contentEquals(opponentBubble.getText()), ExtrasTable.TIMEOUT_MILLIS));
        TextView count = table.findViewById(R.id.table2_chat_emoticon_count);
        // One send moves the counter to 19, so it started at 20 for this table.
        assertTrue(host.waitFor(() -> "Emoticons left: 19".contentEquals(count.getText()), ExtrasTable.TIMEOUT_MILLIS));
        // The same view clicked again at once gets the refusal toast, read through ShadowToast,
        // instead of an answer.
        niceHand.performClick();
        assertTrue(host.waitFor(() -> "Cannot send emoticon".equals(ShadowToast.getTextOfLatestToast()), ExtrasTable.TIMEOUT_MILLIS));
    }

    @Test
    public void aMutedPlayersEmoticonIsNotShown() throws Exception {
        PlayerView opponent = table.tableViewController.getPlayerViewById(ExtrasTable.OPPONENT_ID);
        opponent.performClick();
        // PlayerInfoDialog appears after the click, so it is polled for before its mute button is
        // clicked.
        assertTrue(host.waitFor(() -> ExtrasTable.dialog(host, PlayerInfoDialog.class) != null, ExtrasTable.TIMEOUT_MILLIS));
        ExtrasTable.dialog(host, PlayerInfoDialog.class).getDialog().findViewById(R.id.player_info_mute).performClick();
        View muted = opponent.findViewById(R.id.table1_player_muted);
        // The muted marker on the opponent's player view must show before the emoticon is sent, so
        // the mute is in place first.
        assertTrue(host.waitFor(() -> muted.getVisibility() == View.VISIBLE, ExtrasTable.TIMEOUT_MILLIS));

        // Sent as a local request rather than from the picker; the opponent's bubble must then
        // stay hidden for 2000 ms.
        table.sendLocalMessage(LocalSendEmoticonMessageRequest.create(NICE_HAND));
        assertFalse(host.waitFor(() -> opponentBubble.getVisibility() == View.VISIBLE, 2000));
    }

    /**
     * Types the line into the chat input and clicks send; callers open the drawer's chat tab
     * first.
     */
    private void say(String line) {
        ((EditText) table.findViewById(R.id.table2_chat_input)).setText(line);
        table.findViewById(R.id.table2_chat_send).performClick();
    }
}
