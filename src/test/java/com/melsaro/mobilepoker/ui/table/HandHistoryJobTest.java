/*
 * Sits down at the table, opens the hand history drawer and waits for its first hand row to read
 * "Hand #1, Hold'em 2/4". The panel must then have exactly two children.
 */
package com.melsaro.mobilepoker.ui.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.melsaro.mobilepoker.LobbyTestBase;
import com.melsaro.mobilepoker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The hand history drawer lists the hands played at the table as they start, and no other.
 */
@RunWith(RobolectricTestRunner.class)
public class HandHistoryJobTest extends LobbyTestBase {

    @Test
    public void theHandsPlayedAreListed() throws Exception {
        PokerTableActivity table = ExtrasTable.sitDown(host, ExtrasTable.open(host));
        table.findViewById(R.id.table2_history_button).performClick();
        ViewGroup panel = table.findViewById(R.id.table2_history_panel);
        // The hand row is child 1; child 0 is not a hand row, so one hand gives two children.
        assertTrue(host.waitFor(() -> panel.getChildCount() > 1
                && "Hand #1, Hold'em 2/4".contentEquals(((TextView) panel.getChildAt(1)).getText()), ExtrasTable.TIMEOUT_MILLIS));
        // Any further hand row would make the count larger than 2.
        assertEquals("no hand listed but hand #1", 2, panel.getChildCount());
    }
}
