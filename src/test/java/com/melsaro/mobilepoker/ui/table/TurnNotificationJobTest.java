/*
 * Seats the user at a table through the ExtrasTable helpers and checks or calls through four
 * streets while the table is in front. It then sends the app to the background and waits for the
 * notification stored under a fixed id. The test checks that the notification's text names the
 * table and fires its content intent. It then waits for a new PokerTableActivity instance whose
 * table view shows the opponent.
 */
package com.melsaro.mobilepoker.ui.table;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.melsaro.mobilepoker.LobbyTestBase;
import com.melsaro.mobilepoker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * The player's turn at a table while the app is in the background raises a notification,
 * and a tap on it opens the table.
 */
@RunWith(RobolectricTestRunner.class)
public class TurnNotificationJobTest extends LobbyTestBase {

    /**
     * Bound handed to every host.waitFor call in this test.
     */
    private static final long TIMEOUT_MILLIS = 20000;
    private static final int OPPONENT_ID = 9001;
    /**
     * Same number as OPPONENT_ID but a separate role: the id the turn notification is looked up
     * under in the notification manager.
     */
    private static final int TURN_NOTIFICATION_ID = 9001;

    @Test
    public void turnInTheBackgroundIsNotifiedAndTheTapOpensTheTable() throws Exception {
        PokerTableActivity table = ExtrasTable.sitDown(host, ExtrasTable.open(host));
        // The first hand is checked down in front; the next hand's turn comes in the background.
        for (int street = 0; street < 4; street++) {
            ExtrasTable.myTurn(host, table);
            table.findViewById(R.id.game_commands_check_call).performClick();
        }
        // Backgrounding only after the fourth check/call, so the next turn arrives while no table
        // is in front.
        host.background();

        ShadowNotificationManager notifications = shadowOf((NotificationManager)
                table.getSystemService(Context.NOTIFICATION_SERVICE));
        // The notification is posted asynchronously, so it is polled for rather than read once.
        assertTrue(host.waitFor(() -> notifications.getNotification(TURN_NOTIFICATION_ID) != null, TIMEOUT_MILLIS));
        Notification turn = notifications.getNotification(TURN_NOTIFICATION_ID);
        assertTrue(shadowOf(turn).getContentText().toString().contains("Hold'em 2/4"));

        // Sending the content intent directly takes the place of the user's tap on the
        // notification.
        turn.contentIntent.send();
        // Requiring a screen other than the old table instance means a resumed old activity does
        // not pass; the tap must open a fresh table.
        assertTrue(host.waitFor(() -> host.screen() instanceof PokerTableActivity && host.screen() != table, TIMEOUT_MILLIS));
        PokerTableActivity reopened = (PokerTableActivity) host.screen();
        assertNotSame(table, reopened);
        // The opponent's seat view appears only once the reopened table has received the table's
        // state.
        assertTrue(host.waitFor(() -> reopened.tableViewController.getPlayerViewById(OPPONENT_ID) != null, TIMEOUT_MILLIS));
    }
}
