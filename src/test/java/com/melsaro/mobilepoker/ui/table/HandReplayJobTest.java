/*
 * Plays one hand to the end by checking or calling on each of four streets, opens it from the hand
 * history, and drives the replay's controls. The replay screen is a PokerTableActivity that shows
 * the replay controls, and the test follows it through its board: skip-next shows the opponent
 * with no board cards, play runs to five cards with the pause icon showing, pause switches back to
 * the play icon, and stop clears the board while the controls stay on screen.
 */
package com.melsaro.mobilepoker.ui.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.melsaro.mobilepoker.LobbyTestBase;
import com.melsaro.mobilepoker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A hand checked down to the river at the table is replayed from the hand history: next,
 * play, pause and stop.
 */
@RunWith(RobolectricTestRunner.class)
public class HandReplayJobTest extends LobbyTestBase {

    @Test
    public void replayAHandPlayedAtTheTable() throws Exception {
        PokerTableActivity table = ExtrasTable.sitDown(host, ExtrasTable.open(host));
        // Four passes, one for each betting round, each waiting for the user's turn before
        // checking or calling.
        for (int street = 0; street < 4; street++) {
            ExtrasTable.myTurn(host, table);
            table.findViewById(R.id.game_commands_check_call).performClick();
        }
        View handWon = table.findViewById(R.id.table2_hand_won);
        assertTrue(host.waitFor(() -> handWon.getVisibility() == View.VISIBLE, ExtrasTable.TIMEOUT_MILLIS));
        table.findViewById(R.id.table2_history_button).performClick();
        ViewGroup panel = table.findViewById(R.id.table2_history_panel);
        assertTrue(host.waitFor(() -> panel.getChildCount() > 1, ExtrasTable.TIMEOUT_MILLIS));
        panel.getChildAt(1).performClick();

        // Both checks are needed because the table the hand was played at is also a
        // PokerTableActivity; only the replay shows its controls.
        assertTrue(host.waitFor(() -> host.screen() instanceof PokerTableActivity
                && host.screen().findViewById(R.id.hand_replay_controls).getVisibility() == View.VISIBLE, ExtrasTable.TIMEOUT_MILLIS));
        PokerTableActivity replay = (PokerTableActivity) host.screen();
        View controls = replay.findViewById(R.id.hand_replay_controls);
        // The board cards are the children of the second child of the card container.
        ViewGroup board = (ViewGroup) ((ViewGroup) replay.findViewById(R.id.cardContainer)).getChildAt(1);
        replay.findViewById(R.id.game_commands_hand_replay_skip_next).performClick();
        // After one step the opponent is seated and no board card has been dealt.
        assertTrue(host.waitFor(() -> replay.tableViewController.getPlayerViewById(ExtrasTable.OPPONENT_ID) != null
                && shown(board) == 0, ExtrasTable.TIMEOUT_MILLIS));
        ImageButton playPause = replay.findViewById(R.id.game_commands_hand_replay_play_pause);
        playPause.performClick();
        // The icon is the pause icon while playing, and the wait lasts until all five board cards
        // are shown.
        assertTrue(host.waitFor(() -> icon(playPause) == R.drawable.ic_pause_white_36dp && shown(board) == 5, ExtrasTable.TIMEOUT_MILLIS));
        playPause.performClick();
        assertTrue(host.waitFor(() -> icon(playPause) == R.drawable.ic_play_arrow_white_36dp, ExtrasTable.TIMEOUT_MILLIS));
        replay.findViewById(R.id.game_commands_hand_replay_stop).performClick();
        // Stop takes the board back to no cards, yet the replay controls stay visible.
        assertTrue(host.waitFor(() -> shown(board) == 0, ExtrasTable.TIMEOUT_MILLIS));
        assertEquals(View.VISIBLE, controls.getVisibility());
    }

    private static int icon(ImageButton button) {
        // The Robolectric shadow reports which drawable resource the button's image was created
        // from.
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    /**
     * Counts the board's visible children, which is how many board cards are shown.
     */
    private static int shown(ViewGroup board) {
        int shown = 0;
        for (int i = 0; i < board.getChildCount(); i++) {
            shown += board.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return shown;
    }
}
