/*
 * Exercises the lobby's table lists through their views: list switches the ViewPager to a tab,
 * finds that tab's fragment and forces a layout, and names, row and info read rows by their name
 * and info views. Tests poll these helpers through host.waitFor because the lists fill and change
 * as server messages arrive. Two tests seat another member over a raw WebSocket with seatBob to
 * change player counts; others open the tournament details or locked-table password dialog, found
 * by class-name tag through fragment and read through details and lines.
 */
package com.melsaro.mobilepoker.ui.lobby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melsaro.mobilepoker.AppHost;
import com.melsaro.mobilepoker.LobbyTestBase;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.TournamentDetailsDialog;
import com.melsaro.mobilepoker.ui.table.PokerTableActivity;
import com.melsaro.mobilepoker.ui.table.customViews.PlayerView;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.ui.views.text.PokerEditText;

import org.java_websocket.client.WebSocketClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The lobby, through the app started by AppHost against the stand-in server: table lists,
 * filters, play now, tournament details, joining (locked) tables and the recent tables bar.
 */
@RunWith(RobolectricTestRunner.class)
public class LobbyJobsTest extends LobbyTestBase {

    private static final long TIMEOUT_MILLIS = 20000;
    /**
     * Player id of the account the lobby is logged in with; myStack uses it to find the user's
     * seat among the table's player views.
     */
    private static final int DEMO_ID = 1001;
    /**
     * Ring-tab names in display order with no filter set; "Home Game 1/2" joins them only when
     * private tables are shown.
     */
    private static final List<String> RING = Arrays.asList("Hold'em 2/4", "Omaha 1/2", "Fixed Hold'em 5/10", "Private Hold'em",
            "Triple Draw 2/4");

    @Test
    public void eachTabListsItsTables() throws Exception {
        // Each tab has its own wait, since each list can fill at a different time.
        assertTrue(host.waitFor(() -> RING.equals(names(TableType.RING)), TIMEOUT_MILLIS));
        assertTrue(host.waitFor(() -> names(TableType.TOURNAMENT).equals(Arrays.asList("Sunday Hold'em", "Daily Turbo", "High Roller")),
                TIMEOUT_MILLIS));
        assertTrue(host.waitFor(() -> names(TableType.SIT_N_GO).equals(Arrays.asList("Sit & Go 6-max")), TIMEOUT_MILLIS));
        assertTrue(host.waitFor(() -> names(TableType.SPIN_N_GO).equals(Arrays.asList("Spin & Go")), TIMEOUT_MILLIS));
        assertTrue(host.waitFor(() -> names(TableType.PLAY_NOW).equals(Arrays.asList("Play Now Hold'em", "Play Now Hold'em 2/4",
                "Play Now Hold'em 5/10")), TIMEOUT_MILLIS));
    }

    @Test
    public void liveLobbyPushRemovesATable() throws Exception {
        assertTrue(host.waitFor(() -> RING.equals(names(TableType.RING)), TIMEOUT_MILLIS));
        // The server pushes the closure, and the list must drop "Fixed Hold'em 5/10" without a
        // reload.
        host.server().closeRingTable(3);
        assertTrue(host.waitFor(() -> names(TableType.RING).equals(Arrays.asList("Hold'em 2/4", "Omaha 1/2", "Private Hold'em",
                "Triple Draw 2/4")), TIMEOUT_MILLIS));
    }

    @Test
    public void aSeatedPlayerIsCountedAndHideEmptyKeepsHisTable() throws Exception {
        WebSocketClient bob = seatBob();
        try {
            // Hide-empty is applied only after Bob's seat shows in the count, so the filter has
            // one non-empty table to keep.
            assertTrue(host.waitFor(() -> info(TableType.RING, "Hold'em 2/4").endsWith("2/6 players"), TIMEOUT_MILLIS));
            host.screen().findViewById(R.id.lobby_menu_filter).performClick();
            ((CheckBox) host.screen().findViewById(R.id.filter_hide_empty)).setChecked(true);
            assertTrue(host.waitFor(() -> names(TableType.RING).equals(Arrays.asList("Hold'em 2/4")), TIMEOUT_MILLIS));
        } finally {
            bob.closeBlocking();
        }
    }

    @Test
    public void showPrivateListsThePrivateTableAndKeepsTheCounts() throws Exception {
        WebSocketClient bob = seatBob();
        try {
            assertTrue(host.waitFor(() -> info(TableType.RING, "Hold'em 2/4").endsWith("2/6 players"), TIMEOUT_MILLIS));
            host.screen().findViewById(R.id.lobby_menu_filter).performClick();
            ((CheckBox) host.screen().findViewById(R.id.filter_show_private)).setChecked(true);
            // A copy, so appending the private name leaves the shared RING constant unchanged.
            List<String> withPrivate = new ArrayList<>(RING);
            withPrivate.add("Home Game 1/2");
            // Checking the count after the filter change confirms that showing private tables
            // keeps the seat counts.
            assertTrue(host.waitFor(() -> names(TableType.RING).equals(withPrivate)
                    && info(TableType.RING, "Hold'em 2/4").endsWith("2/6 players"), TIMEOUT_MILLIS));
        } finally {
            bob.closeBlocking();
        }
    }

    @Test
    public void aLimitFilterNarrowsTheListAndMarksTheMenu() throws Exception {
        assertTrue(host.waitFor(() -> RING.equals(names(TableType.RING)), TIMEOUT_MILLIS));
        View filterButton = host.screen().findViewById(R.id.lobby_menu_filter);
        filterButton.performClick();
        ((Spinner) host.screen().findViewById(R.id.filter_limit)).setSelection(3);
        assertTrue(host.waitFor(() -> names(TableType.RING).equals(Arrays.asList("Omaha 1/2")) && filterButton.isActivated(), TIMEOUT_MILLIS));
    }

    /** Seated with 100 big blinds of 2/4, $400, the player posts the $4 big blind as the hand starts at once. */
    @Test
    public void playNowSeatsAtTheChosenStakes() throws Exception {
        playNow("Play Now Hold'em 2/4");
        // myStack returns "" until a seat view carries the demo id, so the wait keeps polling
        // while the table loads and seats the user.
        assertTrue(host.waitFor(() -> host.screen() instanceof PokerTableActivity && myStack().contains("396"), TIMEOUT_MILLIS));
    }

    /** The 5/10 buy-in, $1000, is all the demo account holds, and play now asks for more. */
    @Test
    public void playNowWithoutTheMoneyShowsItsMessage() throws Exception {
        playNow("Play Now Hold'em 5/10");
        String message = host.screen().getString(R.string.error_not_enough_funds);
        assertTrue(host.waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast()), TIMEOUT_MILLIS));
        // Checked without a wait: the toast has already arrived, and the screen must still be the
        // lobby, so no table was opened.
        assertTrue(host.screen() instanceof LobbyActivity);
    }

    @Test
    public void tournamentDetailsShowTheTournamentAndRegister() throws Exception {
        // A row exists only once the list is filled and laid out, so it is waited for before the
        // click.
        assertTrue(host.waitFor(() -> row(TableType.TOURNAMENT, "Sunday Hold'em") != null, TIMEOUT_MILLIS));
        row(TableType.TOURNAMENT, "Sunday Hold'em").performClick();
        // Details are ready once the dialog exists and its prize and blind lists hold 2 and 5
        // child views.
        assertTrue(host.waitFor(() -> details() != null && lines(R.id.tournament_details_prizes) == 2
                && lines(R.id.tournament_details_blinds) == 5, TIMEOUT_MILLIS));
        TextView register = details().findViewById(R.id.tournament_details_register);
        register.performClick();
        // Registering flips the button to "Unregister", lists the user as the single player and
        // also updates the lobby row's info.
        assertTrue(host.waitFor(() -> "Unregister".contentEquals(register.getText()) && lines(R.id.tournament_details_players) == 1
                && info(TableType.TOURNAMENT, "Sunday Hold'em").endsWith("you are registered"), TIMEOUT_MILLIS));
        register.performClick();
        // A second press unregisters: the button reads "Register" again and the players list is
        // empty.
        assertTrue(host.waitFor(() -> "Register".contentEquals(register.getText()) && lines(R.id.tournament_details_players) == 0, TIMEOUT_MILLIS));
    }

    @Test
    public void aRegisterRefusedForMoneyShowsItsMessage() throws Exception {
        assertTrue(host.waitFor(() -> row(TableType.TOURNAMENT, "High Roller") != null, TIMEOUT_MILLIS));
        row(TableType.TOURNAMENT, "High Roller").performClick();
        assertTrue(host.waitFor(() -> details() != null && lines(R.id.tournament_details_prizes) == 2, TIMEOUT_MILLIS));
        details().findViewById(R.id.tournament_details_register).performClick();
        String message = host.screen().getString(R.string.error_tournament_registration_not_enough_funds);
        assertTrue(host.waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast()), TIMEOUT_MILLIS));
        // A single check without a wait, since the refusal toast has already arrived.
        assertEquals(0, lines(R.id.tournament_details_players));
    }

    @Test
    public void aTournamentTableOpensFromItsDetails() throws Exception {
        assertTrue(host.waitFor(() -> row(TableType.TOURNAMENT, "Daily Turbo") != null, TIMEOUT_MILLIS));
        row(TableType.TOURNAMENT, "Daily Turbo").performClick();
        assertTrue(host.waitFor(() -> details() != null && lines(R.id.tournament_details_tables) == 2, TIMEOUT_MILLIS));
        ((ViewGroup) details().findViewById(R.id.tournament_details_tables)).getChildAt(1).performClick();
        assertTrue(host.waitFor(() -> host.screen() instanceof PokerTableActivity, TIMEOUT_MILLIS));
    }

    @Test
    public void aLockedTableOpensWithItsPassword() throws Exception {
        DialogFragment dialog = openLockedTable();
        ((PokerEditText) dialog.getDialog().findViewById(R.id.password_field)).setText("secret");
        dialog.getDialog().findViewById(R.id.join).performClick();
        assertTrue(host.waitFor(() -> host.screen() instanceof PokerTableActivity, TIMEOUT_MILLIS));
    }

    @Test
    public void aWrongTablePasswordShowsTheFieldError() throws Exception {
        DialogFragment dialog = openLockedTable();
        PokerEditText password = dialog.getDialog().findViewById(R.id.password_field);
        password.setText("guess");
        dialog.getDialog().findViewById(R.id.join).performClick();
        // On a wrong password the dialog stays open, with the error on the field and the field
        // enabled again for another try; String.valueOf turns a missing error into "null", so the
        // wait keeps polling until the error is set.
        assertTrue(host.waitFor(() -> "Wrong password".contentEquals(String.valueOf(password.getError())) && password.isEnabled(), TIMEOUT_MILLIS));
    }

    @Test
    public void recentTablesBarSwitchesToAnOpenTable() throws Exception {
        assertTrue(host.waitFor(() -> row(TableType.RING, "Hold'em 2/4") != null, TIMEOUT_MILLIS));
        row(TableType.RING, "Hold'em 2/4").performClick();
        assertTrue(host.waitFor(() -> host.screen() instanceof PokerTableActivity, TIMEOUT_MILLIS));
        // Kept to prove that the table opened from the bar is a new activity.
        Activity table = host.screen();
        table.findViewById(R.id.navigation_home_button).performClick();
        assertTrue(host.waitFor(() -> host.screen() instanceof LobbyActivity, TIMEOUT_MILLIS));
        RecyclerView bar = host.screen().findViewById(R.id.recent_table_list_recycler_view);
        // The bar must hold exactly one recent table; laidOut forces a layout so that its single
        // child view exists to be read.
        assertTrue(host.waitFor(() -> bar.getAdapter().getItemCount() == 1 && laidOut(bar).getChildCount() == 1, TIMEOUT_MILLIS));
        TextView name = bar.getChildAt(0).findViewById(R.id.recent_table_name);
        assertEquals("Hold'em 2/4", name.getText().toString());
        bar.getChildAt(0).findViewById(R.id.recent_table_container).performClick();
        // Choosing the recent table opens a table screen distinct from the one left earlier.
        assertTrue(host.waitFor(() -> host.screen() instanceof PokerTableActivity && host.screen() != table, TIMEOUT_MILLIS));
    }

    /** Bob, another member, sits at "Hold'em 2/4" beside the stand-in opponent once the lobby lists it empty. */
    private WebSocketClient seatBob() throws InterruptedException {
        // Waiting for 0/6 first means a later count change comes from this seating.
        assertTrue(host.waitFor(() -> info(TableType.RING, "Hold'em 2/4").endsWith("0/6 players"), TIMEOUT_MILLIS));
        WebSocketClient bob = host.otherMember("bob", "bob123");
        // The two messages go out in this order over Bob's socket; their fields name table 1 and
        // seat 2.
        bob.send("{\"Type\":9,\"IdTable\":1}");
        bob.send("{\"Type\":11,\"IdTable\":1,\"Seat\":2}");
        return bob;
    }

    /** Chooses the stakes of the play-now row and presses Play now. */
    private void playNow(String stakes) throws InterruptedException {
        assertTrue(host.waitFor(() -> row(TableType.PLAY_NOW, stakes) != null, TIMEOUT_MILLIS));
        row(TableType.PLAY_NOW, stakes).performClick();
        // Play now is pressed only after the row shows as activated, that is, once these stakes
        // are chosen.
        assertTrue(host.waitFor(() -> row(TableType.PLAY_NOW, stakes).isActivated(), TIMEOUT_MILLIS));
        host.screen().findViewById(R.id.lobby_menu_play_now).performClick();
    }

    /** The stack of the user's seat at the table in front, or "" while not seated. */
    private String myStack() {
        Activity table = host.screen();
        // Seats are looked up by the resource names tablePlayerView1 to tablePlayerView10; a seat
        // view that is not found is skipped.
        for (int i = 1; i <= 10; i++) {
            PlayerView seat = table.findViewById(table.getResources().getIdentifier("tablePlayerView" + i, "id", table.getPackageName()));
            if (seat != null && seat.getPlayerId() == DEMO_ID) {
                return ((TextView) seat.findViewById(R.id.table1_player_balance)).getText().toString();
            }
        }
        return "";
    }

    private DialogFragment openLockedTable() throws InterruptedException {
        assertTrue(host.waitFor(() -> row(TableType.RING, "Private Hold'em") != null, TIMEOUT_MILLIS));
        row(TableType.RING, "Private Hold'em").performClick();
        String tag = JoinTablePasswordDialog.class.getName();
        // Waiting for getDialog as well as the fragment avoids reading views before the dialog has
        // been created.
        assertTrue(host.waitFor(() -> fragment(tag) != null && ((DialogFragment) fragment(tag)).getDialog() != null, TIMEOUT_MILLIS));
        return (DialogFragment) fragment(tag);
    }

    private Fragment fragment(String tag) {
        return ((FragmentActivity) host.screen()).getSupportFragmentManager().findFragmentByTag(tag);
    }

    private View details() {
        Fragment dialog = fragment(TournamentDetailsDialog.class.getName());
        // Returns null while the dialog is absent or not yet created, so waits can poll it;
        // otherwise getRootView climbs from the name view to the dialog's root, from which any
        // details list can be found.
        return dialog == null || ((DialogFragment) dialog).getDialog() == null ? null
                : ((DialogFragment) dialog).getDialog().findViewById(R.id.tournament_details_name).getRootView();
    }

    private int lines(int listId) {
        // Counts the child views of one details list; callers check details() for null earlier in
        // the same condition.
        return ((ViewGroup) details().findViewById(listId)).getChildCount();
    }

    /** The list of the tab, which is selected as a user swipes to it (the tabs are in TableType order). */
    private RecyclerView list(TableType tableType) {
        Activity lobby = host.screen();
        ((ViewPager) lobby.findViewById(R.id.pager)).setCurrentItem(tableType.getValue(), false);
        for (Fragment fragment : ((FragmentActivity) lobby).getSupportFragmentManager().getFragments()) {
            // Several LobbyTablesFragments exist at once; the "table_type" argument picks this
            // tab's one, and fragments without a view yet are skipped.
            if (fragment instanceof LobbyTablesFragment && fragment.getView() != null
                    && fragment.requireArguments().getInt("table_type") == tableType.getValue()) {
                return laidOut(fragment.getView().findViewById(R.id.lobby_tables_recycler_view));
            }
        }
        // Null while the tab's fragment has no view; names then returns an empty list and row
        // returns null, so waits poll again.
        return null;
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // The list is measured and laid out at a fixed 1080 by 4000 so its rows exist as child
        // views before they are read; the tall height keeps all rows of these short lists in the
        // laid-out area.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private List<String> names(TableType tableType) {
        List<String> names = new ArrayList<>();
        RecyclerView list = list(tableType);
        // Children without a name view are skipped, so only table rows are counted.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.lobby_table_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    private View row(TableType tableType, String name) {
        RecyclerView list = list(tableType);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView rowName = list.getChildAt(i).findViewById(R.id.lobby_table_name);
            // contentEquals compares the displayed CharSequence without converting it to a String.
            if (rowName != null && name.contentEquals(rowName.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private String info(TableType tableType, String name) {
        View row = row(tableType, name);
        // "" when the row is missing, so endsWith checks simply fail and the wait polls again.
        return row == null ? "" : ((TextView) row.findViewById(R.id.lobby_table_info)).getText().toString();
    }
}
