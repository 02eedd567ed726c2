/*
 * Starts with the table extras offered, sits down and turns the straddle on. On the user's turn it
 * sets the bet with a touch on the slider and bets; once the rabbit-hunt button appears it is
 * pressed, and the board must fill to five cards with an announcement shown. After the hide-cards
 * press, the straddle marker must appear at the user's own seat.
 */
package com.melsaro.mobilepoker.ui.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.melsaro.mobilepoker.AppTestBase;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.table.customViews.PokerTableSlider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * At a straddle and rabbit-hunting table the user turns the straddle on, wins a hand by the
 * opponent's fold and hunts the board that was not dealt; first to act in the next hand, the user
 * has the straddle posted.
 */
@RunWith(RobolectricTestRunner.class)
public class RabbitHuntStraddleJobTest extends AppTestBase {

    @Before
    public void openLobby() throws Exception {
        host = ExtrasTable.startWithExtras();
    }

    @Test
    public void straddleOnThenHuntTheRabbitAfterAFoldThenTheStraddleIsPosted() throws Exception {
        PokerTableActivity table = ExtrasTable.sitDown(host, ExtrasTable.open(host));
        View straddle = table.findViewById(R.id.table2_straddle);
        assertTrue(host.waitFor(() -> straddle.getVisibility() == View.VISIBLE, ExtrasTable.TIMEOUT_MILLIS));
        straddle.performClick();
        // Being activated is the straddle button's on state.
        assertTrue(host.waitFor(straddle::isActivated, ExtrasTable.TIMEOUT_MILLIS));

        ExtrasTable.myTurn(host, table);
        PokerTableSlider slider = table.findViewById(R.id.game_commands_seek_bar);
        // Laid out to 100 by 600 pixels so the slider has a size for its touch coordinates.
        slider.layout(0, 0, 100, 600);
        long now = SystemClock.uptimeMillis();
        // A single touch-down is sent straight to onTouchEvent at the middle of the 100-pixel
        // width and the top edge.
        slider.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 0, 0));
        table.findViewById(R.id.game_commands_bet_raise).performClick();
        View hunt = table.findViewById(R.id.table2_rabbit_hunting);
        assertTrue(host.waitFor(() -> hunt.getVisibility() == View.VISIBLE, ExtrasTable.TIMEOUT_MILLIS));
        hunt.performClick();
        View announcement = table.findViewById(R.id.table2_rabbit_announcement);
        assertTrue(host.waitFor(() -> announcement.getVisibility() == View.VISIBLE, ExtrasTable.TIMEOUT_MILLIS));
        ViewGroup board = (ViewGroup) ((ViewGroup) table.findViewById(R.id.cardContainer)).getChildAt(1);
        // Five board cards are shown once the hunt is made, even though the hand ended before the
        // board was dealt.
        assertTrue(host.waitFor(() -> shown(board) == 5, ExtrasTable.TIMEOUT_MILLIS));
        // The hunt button is hidden once it has been used.
        assertEquals(View.GONE, hunt.getVisibility());

        table.findViewById(R.id.game_commands_hide_cards).performClick();
        View straddled = table.tableViewController.getPlayerViewById(ExtrasTable.MY_ID).findViewById(R.id.table1_player_straddle);
        assertTrue(host.waitFor(() -> straddled.getVisibility() == View.VISIBLE, ExtrasTable.TIMEOUT_MILLIS));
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
