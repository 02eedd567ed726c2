package com.melsaro.mobilepoker.ui.table;

import static org.junit.Assert.assertTrue;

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
import com.melsaro.standin.server.TableExtrasState;

/**
 * Opens the ring table "Hold'em 2/4" (id 1) from the lobby's ring list, as a user taps it, for the
 * table-extras job tests and the lobby's that need a table; the stand-in opponent sits there.
 */
public final class ExtrasTable {

    static final long TIMEOUT_MILLIS = 20000;
    static final int TABLE_ID = 1;
    static final int OPPONENT_ID = 9001;
    static final int MY_ID = 1001;

    private ExtrasTable() {
    }

    /**
     * Starts the app with every table extra offered at this table, set before the lobby lists the
     * tables, and opens the lobby.
     */
    static AppHost startWithExtras() throws InterruptedException {
        AppHost host = new AppHost();
        TableExtrasState.offerExtras(host.server(), TABLE_ID);
        host.openLobby();
        return host;
    }

    public static PokerTableActivity open(AppHost host) throws InterruptedException {
        return open(host, "Hold'em 2/4");
    }

    /** Taps the table's row in the lobby's ring list and waits for its seats. */
    static PokerTableActivity open(AppHost host, String name) throws InterruptedException {
        assertTrue(host.waitFor(() -> row(host, name) != null, TIMEOUT_MILLIS));
        row(host, name).performClick();
        assertTrue(host.waitFor(() -> host.screen() instanceof PokerTableActivity
                && ((PokerTableActivity) host.screen()).tableViewController.getPlayerViewById(OPPONENT_ID) != null, TIMEOUT_MILLIS));
        return (PokerTableActivity) host.screen();
    }

    /** Taps the first free seat, buys in the most the dialog offers and waits for the seat. */
    static PokerTableActivity sitDown(AppHost host, PokerTableActivity table) throws InterruptedException {
        View seat = null;
        for (int i = 1; seat == null; i++) {
            PlayerView view = table.findViewById(table.getResources().getIdentifier("tablePlayerView" + i, "id", table.getPackageName()));
            seat = view.getVisibility() == View.VISIBLE && view.getPlayerId() < 0 ? view : null;
        }
        seat.performClick();
        assertTrue(host.waitFor(() -> dialog(host, BuyChipsDialog.class) != null, TIMEOUT_MILLIS));
        dialog(host, BuyChipsDialog.class).getDialog().findViewById(R.id.table1_buy_chips).performClick();
        assertTrue(host.waitFor(() -> table.tableViewController.getPlayerViewById(MY_ID) != null, TIMEOUT_MILLIS));
        return table;
    }

    /** Waits for the user's turn: the action buttons shown. */
    static void myTurn(AppHost host, PokerTableActivity table) throws InterruptedException {
        View controls = table.findViewById(R.id.player_active_controls);
        assertTrue(host.waitFor(() -> controls.getVisibility() == View.VISIBLE, TIMEOUT_MILLIS));
    }

    /** The dialog of the class shown on the screen in front, once it has its view, or null. */
    static DialogFragment dialog(AppHost host, Class<?> dialogClass) {
        Fragment fragment = ((FragmentActivity) host.screen()).getSupportFragmentManager().findFragmentByTag(dialogClass.getName());
        return fragment == null || ((DialogFragment) fragment).getDialog() == null ? null : (DialogFragment) fragment;
    }

    private static View row(AppHost host, String tableName) {
        for (Fragment fragment : ((FragmentActivity) host.screen()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LobbyTablesFragment && fragment.getView() != null
                    && fragment.requireArguments().getInt("table_type") == 0) {
                RecyclerView list = fragment.getView().findViewById(R.id.lobby_tables_recycler_view);
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 4000);
                for (int i = 0; i < list.getChildCount(); i++) {
                    TextView name = list.getChildAt(i).findViewById(R.id.lobby_table_name);
                    if (name != null && tableName.contentEquals(name.getText())) {
                        return list.getChildAt(i);
                    }
                }
            }
        }
        return null;
    }
}
