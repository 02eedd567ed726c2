package com.melsaro.mobilepoker.ui.table;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.AppHost;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.lobby.LobbyTablesFragment;
import com.melsaro.mobilepoker.ui.table.customViews.PlayerView;
import com.melsaro.mobilepoker.ui.table.dialogs.BuyChipsDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * J23: the player's turn at a table while the app is in the background raises a notification,
 * and a tap on it opens the table.
 */
@RunWith(RobolectricTestRunner.class)
public class TurnNotificationJobTest {

    private static final long TIMEOUT_MILLIS = 20000;
    private static final int OPPONENT_ID = 9001;
    private static final int TURN_NOTIFICATION_ID = 9001;

    private AppHost host;

    @Before
    public void openLobby() throws Exception {
        host = new AppHost();
        host.openLobby();
    }

    @After
    public void stopApp() throws Exception {
        host.stop();
    }

    @Test
    public void turnInTheBackgroundIsNotifiedAndTheTapOpensTheTable() throws Exception {
        PokerTableActivity table = open("Hold'em 2/4");
        sitDown(table);
        host.background();

        ShadowNotificationManager notifications = shadowOf((NotificationManager)
                table.getSystemService(Context.NOTIFICATION_SERVICE));
        assertTrue(host.waitFor(() -> notifications.getNotification(TURN_NOTIFICATION_ID) != null, TIMEOUT_MILLIS));
        Notification turn = notifications.getNotification(TURN_NOTIFICATION_ID);
        assertTrue(shadowOf(turn).getContentText().toString().contains("Hold'em 2/4"));

        turn.contentIntent.send();
        assertTrue(host.waitFor(() -> host.screen() instanceof PokerTableActivity && host.screen() != table, TIMEOUT_MILLIS));
        PokerTableActivity reopened = (PokerTableActivity) host.screen();
        assertNotSame(table, reopened);
        assertTrue(host.waitFor(() -> reopened.tableViewController.getPlayerViewById(OPPONENT_ID) != null, TIMEOUT_MILLIS));
    }

    /** Taps the first free seat and buys in the most the dialog offers. */
    private void sitDown(PokerTableActivity table) throws InterruptedException {
        View seat = null;
        for (int i = 1; seat == null; i++) {
            PlayerView view = table.findViewById(table.getResources().getIdentifier("tablePlayerView" + i, "id", table.getPackageName()));
            seat = view.getVisibility() == View.VISIBLE && view.getPlayerId() < 0 ? view : null;
        }
        seat.performClick();
        String tag = BuyChipsDialog.class.getName();
        assertTrue(host.waitFor(() -> table.getSupportFragmentManager().findFragmentByTag(tag) != null
                && ((DialogFragment) table.getSupportFragmentManager().findFragmentByTag(tag)).getDialog() != null, TIMEOUT_MILLIS));
        ((DialogFragment) table.getSupportFragmentManager().findFragmentByTag(tag)).getDialog()
                .findViewById(R.id.table1_buy_chips).performClick();
    }

    /** Taps the table's row in the lobby's ring list and waits for its seats. */
    private PokerTableActivity open(String name) throws InterruptedException {
        assertTrue(host.waitFor(() -> row(name) != null, TIMEOUT_MILLIS));
        row(name).performClick();
        assertTrue(host.waitFor(() -> host.screen() instanceof PokerTableActivity
                && ((PokerTableActivity) host.screen()).tableViewController.getPlayerViewById(OPPONENT_ID) != null, TIMEOUT_MILLIS));
        return (PokerTableActivity) host.screen();
    }

    private View row(String name) {
        for (Fragment fragment : ((FragmentActivity) host.screen()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LobbyTablesFragment && fragment.getView() != null
                    && fragment.requireArguments().getInt("table_type") == 0) {
                RecyclerView list = fragment.getView().findViewById(R.id.lobby_tables_recycler_view);
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 4000);
                for (int i = 0; i < list.getChildCount(); i++) {
                    TextView rowName = list.getChildAt(i).findViewById(R.id.lobby_table_name);
                    if (rowName != null && name.contentEquals(rowName.getText())) {
                        return list.getChildAt(i);
                    }
                }
            }
        }
        return null;
    }
}
