/*
 * Builds its own AppHost with a second account rather than using a base class, opens a table, and
 * then connects that account as another member over a raw WebSocket. That member sends a message
 * for table 1, and the test follows the wait-list button through three states: the other member's
 * name, then the seat-free text after one click, then a BuyChipsDialog after a second click.
 */
package com.melsaro.mobilepoker.ui.table;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.melsaro.mobilepoker.AppHost;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.table.dialogs.BuyChipsDialog;

import org.java_websocket.client.WebSocketClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Another member waits for a seat at the table; the user joins the wait list from the table
 * and takes the seat offered.
 */
@RunWith(RobolectricTestRunner.class)
public class WaitListJobTest {

    private AppHost host;
    private WebSocketClient otherMember;

    @Before
    public void openLobby() throws Exception {
        host = new AppHost();
        // The account must exist before otherMember logs in as bob in the test.
        host.server().addAccount("bob", "bob123", "bob@example.com", 100000);
        host.openLobby();
    }

    @After
    public void stopApp() throws Exception {
        // otherMember is set only inside the test, so it is still null here when the test failed
        // before connecting.
        if (otherMember != null) {
            otherMember.closeBlocking();
        }
        // The extra socket is closed first, while the host and its server are still running.
        host.stop();
    }

    @Test
    public void joinTheWaitListAndTakeTheSeatOffered() throws Exception {
        PokerTableActivity table = ExtrasTable.open(host);
        otherMember = host.otherMember("bob", "bob123");
        otherMember.send("{\"Type\":71,\"IdTable\":1}");

        TextView button = table.findViewById(R.id.table_wait_list_button);
        // Both visibility and the other member's name are required, so an empty or stale button
        // text does not pass.
        assertTrue(host.waitFor(() -> button.getVisibility() == View.VISIBLE && button.getText().toString().contains("bob"), ExtrasTable.TIMEOUT_MILLIS));
        button.performClick();
        String seatFree = table.getString(R.string.table1_wait_list_seat_free);
        // Read from the app's resources so the comparison follows the current translation.
        assertTrue(host.waitFor(() -> seatFree.contentEquals(button.getText()), ExtrasTable.TIMEOUT_MILLIS));
        // The second click on the same button, now in its seat-free state, takes the seat and
        // leads to the buy-in dialog.
        button.performClick();
        assertTrue(host.waitFor(() -> ExtrasTable.dialog(host, BuyChipsDialog.class) != null, ExtrasTable.TIMEOUT_MILLIS));
    }
}
