/*
 * Sits down at the table, waits until the user's first card is visible, and records its horizontal
 * scale as the dealt size. A touch-down and touch-up on the card group counts as a tap, and the
 * scale must change after the first tap and return to the dealt value after the second.
 */
package com.melsaro.mobilepoker.ui.table;

import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.melsaro.mobilepoker.LobbyTestBase;
import com.melsaro.mobilepoker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A tap on the player's own cards switches their size from the one shown (Hold'em cards are
 * dealt enlarged), and another tap switches it back.
 */
@RunWith(RobolectricTestRunner.class)
public class EnlargeCardsJobTest extends LobbyTestBase {

    @Test
    public void aTapOnTheOwnCardsSwitchesTheirSize() throws Exception {
        PokerTableActivity table = ExtrasTable.sitDown(host, ExtrasTable.open(host));
        ViewGroup cards = table.tableViewController.getPlayerViewById(ExtrasTable.MY_ID).findViewById(R.id.table1_player_cards);
        // A visible first card means the hand has been dealt to the user.
        assertTrue(host.waitFor(() -> cards.getChildAt(0).getVisibility() == View.VISIBLE, ExtrasTable.TIMEOUT_MILLIS));
        float dealt = cards.getChildAt(0).getScaleX();

        tap(cards);
        assertTrue(host.waitFor(() -> cards.getChildAt(0).getScaleX() != dealt, ExtrasTable.TIMEOUT_MILLIS));
        tap(cards);
        // An exact float comparison is used because the card must return to the very scale it was
        // dealt with.
        assertTrue(host.waitFor(() -> cards.getChildAt(0).getScaleX() == dealt, ExtrasTable.TIMEOUT_MILLIS));
    }

    private void tap(ViewGroup cards) throws InterruptedException {
        long now = SystemClock.uptimeMillis();
        // Down and up are sent at point (1, 1) of the card group, with the up event 50 ms after
        // the down.
        cards.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        cards.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // The condition never holds, so waitFor runs the full 600 ms and returns false; the result
        // is ignored and the call serves as a pause that lets the tap be handled.
        host.waitFor(() -> false, 600);
    }
}
