/*
 * Starts the app with the table extras offered, sits down at the table and waits for the user's
 * turn, then taps the dealer and confirms the tip in the dialog. The stack shown at the user's
 * seat falls from 396 to 394, and the dialog closes.
 */
package com.melsaro.mobilepoker.ui.table;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.melsaro.mobilepoker.AppTestBase;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.table.dialogs.DealerTipDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * At a table that takes tips the user taps the dealer and tips a small blind from the stack.
 */
@RunWith(RobolectricTestRunner.class)
public class DealerTipJobTest extends AppTestBase {

    @Before
    public void openLobby() throws Exception {
        // Tips are one of the table extras, so every extra is offered at table 1 before the lobby
        // lists the tables.
        host = ExtrasTable.startWithExtras();
    }

    @Test
    public void tipTheDealerFromTheStack() throws Exception {
        PokerTableActivity table = ExtrasTable.sitDown(host, ExtrasTable.open(host));
        ExtrasTable.myTurn(host, table);
        TextView stack = table.tableViewController.getPlayerViewById(ExtrasTable.MY_ID).findViewById(R.id.table1_player_balance);
        // The stack text is passed as the failure message, so a failure shows what the seat
        // displayed.
        assertTrue(stack.getText().toString(), stack.getText().toString().contains("396"));

        table.findViewById(R.id.tableDealerView).performClick();
        assertTrue(host.waitFor(() -> ExtrasTable.dialog(host, DealerTipDialog.class) != null, ExtrasTable.TIMEOUT_MILLIS));
        ExtrasTable.dialog(host, DealerTipDialog.class).getDialog().findViewById(R.id.extras_tip).performClick();
        // Both conditions must hold together: the tip dialog has closed and the stack went from
        // 396 to 394, a tip of 2.
        assertTrue(host.waitFor(() -> ExtrasTable.dialog(host, DealerTipDialog.class) == null
                && stack.getText().toString().contains("394"), ExtrasTable.TIMEOUT_MILLIS));
    }
}
