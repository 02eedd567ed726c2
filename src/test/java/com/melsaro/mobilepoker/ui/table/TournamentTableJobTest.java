/*
 * Drives tournament tables reached from the lobby under Robolectric. A test reaches its table one
 * of two ways: openDailyTurboTable opens the tournament's details, waits for two listed tables and
 * opens the first, while startSpinAndGo clicks register in the details dialog; both end in
 * waitForSeat, which returns the table activity once a given player is seated. Tests then push
 * tournament events or knock-outs through host.server() and poll views or alert dialogs, found by
 * fragment tag, for the resulting text. The dialog helpers return null rather than throwing while
 * a dialog is absent, so they can be polled inside waitFor.
 */
package com.melsaro.mobilepoker.ui.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melsaro.mobilepoker.LobbyTestBase;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.lobby.LobbyTablesFragment;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.TournamentDetailsDialog;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.ui.table.dialogs.SpinAndGoSpinnerDialog;
import com.melsaro.mobilepoker.ui.table.dialogs.TournamentRebuyDialog;
import com.melsaro.standin.server.TablePlay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A tournament at the table: a watched table of the running "Daily Turbo" (a bounty tournament)
 * and a spin & go the user starts by registering, driven by the stand-in server's tournament events.
 */
@RunWith(RobolectricTestRunner.class)
public class TournamentTableJobTest extends LobbyTestBase {

    private static final long TIMEOUT_MILLIS = 20000;
    /**
     * Tournament ids passed to the server's knockOut, pushTournamentEvent and multiplier calls.
     */
    private static final int DAILY_TURBO = 102;
    private static final int SPIN_AND_GO = 301;
    /**
     * Player ids: the user and two seated tournament players.
     */
    private static final int DEMO_ID = 1001;
    private static final int ALICE_ID = 2001;
    private static final int BOB_ID = 2002;
    /** A stand-in player the spin & go seats beside the user. */
    private static final int KIM_ID = 9101;
    /**
     * Event codes passed first to pushTournamentEvent; the last argument differs by code: a place
     * for the end result, a resume time in epoch milliseconds for the pause, seconds to answer for
     * the rebuy, and 0 for the add-on.
     */
    private static final int MSG_TOURNAMENT_END_RESULT = 51;
    private static final int MSG_GAME_PAUSE = 53;
    private static final int MSG_ASK_PLAYER_REBUY = 59;
    private static final int MSG_ASK_PLAYER_ADD_ON = 61;

    @Test
    public void aWatchedTableShowsItsPlayersAndTheTournamentInfoPopup() throws Exception {
        PokerTableActivity table = openDailyTurboTable();
        View info = table.findViewById(R.id.table2_tournament_info_portrait);
        // The tournament info button is visible at once on a tournament table; its popup is read
        // as Robolectric's latest popup window.
        assertEquals(View.VISIBLE, info.getVisibility());
        info.performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("Daily Turbo", text(popup, R.id.tournamentNameTextView));
    }

    @Test
    public void aKnockOutMovesTheBountyOnTheHeadOfThePlayerOut() throws Exception {
        PokerTableActivity table = openDailyTurboTable();
        TextView bounty = table.findViewById(R.id.table2_bounty);
        // The bounty reads $2 before the knock-out and $1 after, and the knocked-out player's seat
        // view must be gone; knockOut's last argument is the finishing place, 4 here.
        assertTrue(host.waitFor(() -> "Bounty $2".contentEquals(bounty.getText()), TIMEOUT_MILLIS));
        host.server().knockOut(DAILY_TURBO, BOB_ID, 4);
        assertTrue(host.waitFor(() -> "Bounty $1".contentEquals(bounty.getText())
                && table.tableViewController.getPlayerViewById(BOB_ID) == null, TIMEOUT_MILLIS));
    }

    @Test
    public void aBreakShowsItsCountdown() throws Exception {
        PokerTableActivity table = openDailyTurboTable();
        // The pause ends 90000 ms from now, so the countdown starts near 01:30 and the check only
        // needs the "01:" minute prefix, which holds for about the next 30 seconds.
        host.server().pushTournamentEvent(MSG_GAME_PAUSE, DAILY_TURBO, DEMO_ID, System.currentTimeMillis() + 90000);
        assertTrue(host.waitFor(() -> table.findViewById(R.id.table_pause).getVisibility() == View.VISIBLE
                && text(table.getWindow().getDecorView(), R.id.table_pause).startsWith("Break, the game goes on in 01:"), TIMEOUT_MILLIS));
    }

    @Test
    public void theEndResultShowsThePlaceAndTheBounties() throws Exception {
        openDailyTurboTable();
        // Unlike the spin & go knock-out, the message for place 3 here has a second line about
        // collected bounties.
        host.server().pushTournamentEvent(MSG_TOURNAMENT_END_RESULT, DAILY_TURBO, DEMO_ID, 3);
        assertTrue(host.waitFor(() -> "You finished in place 3\nBounties you collected are added to your balance"
                .equals(dialogText("TournamentEndDialog")), TIMEOUT_MILLIS));
    }

    @Test
    public void aSpinAndGoStartsWithTheMultiplierItDrewAndItsInfoPopupShowsIt() throws Exception {
        PokerTableActivity table = startSpinAndGo();
        // The multiplier the server drew, written as "x" and its number, must show both in the
        // spinner dialog and in the info popup.
        String drawn = "x" + TablePlay.multiplier(host.server(), SPIN_AND_GO);
        assertTrue(host.waitFor(() -> {
            DialogFragment spinner = dialog(SpinAndGoSpinnerDialog.class.getName());
            // The spinner dialog is polled until it exists and shows the drawn multiplier.
            return spinner != null && drawn.equals(text(spinner.getDialog().getWindow().getDecorView(), R.id.table1_spin_multiplier));
        }, TIMEOUT_MILLIS));
        table.findViewById(R.id.table2_tournament_info_portrait).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(drawn, text(popup, R.id.prizeMultiplierTextView));
    }

    @Test
    public void aRebuyAndAnAddOnTakenAddAStackEach() throws Exception {
        PokerTableActivity table = startSpinAndGo();
        // A rebuy offered to another player is pushed first; only the user's offer, with its 30
        // seconds, may open a dialog, checked by counting TournamentRebuyDialog fragments.
        host.server().pushTournamentEvent(MSG_ASK_PLAYER_REBUY, SPIN_AND_GO, KIM_ID, 10);
        host.server().pushTournamentEvent(MSG_ASK_PLAYER_REBUY, SPIN_AND_GO, DEMO_ID, 30);
        assertTrue(host.waitFor(() -> "Buy a new stack for $1? You have 30 seconds.".equals(dialogText("TournamentRebuyDialog")), TIMEOUT_MILLIS));
        assertEquals("another player's rebuy is not offered", 1, table.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof TournamentRebuyDialog).count());
        answer("TournamentRebuyDialog", DialogInterface.BUTTON_POSITIVE);
        // Each accepted offer adds 1,500: the stack goes to 3,000 after the rebuy and to 4,500
        // after the add-on.
        assertTrue(host.waitFor(() -> stack(table).contains("3,000"), TIMEOUT_MILLIS));
        host.server().pushTournamentEvent(MSG_ASK_PLAYER_ADD_ON, SPIN_AND_GO, DEMO_ID, 0);
        // The add-on offer uses the same TournamentRebuyDialog tag with its own message.
        assertTrue(host.waitFor(() -> "Take the add-on stack for $1?".equals(dialogText("TournamentRebuyDialog")), TIMEOUT_MILLIS));
        answer("TournamentRebuyDialog", DialogInterface.BUTTON_POSITIVE);
        assertTrue(host.waitFor(() -> stack(table).contains("4,500"), TIMEOUT_MILLIS));
    }

    @Test
    public void aPlayerKnockedOutSeesThePlaceAndReEnters() throws Exception {
        PokerTableActivity table = startSpinAndGo();
        // Knocking the user out at place 3 must show both the end dialog and the re-entry dialog
        // and remove the user's seat.
        host.server().knockOut(SPIN_AND_GO, DEMO_ID, 3);
        assertTrue(host.waitFor(() -> "You finished in place 3".equals(dialogText("TournamentEndDialog"))
                && "Do you want to re-enter Spin & Go?".equals(dialogText("TournamentReEntryDialog"))
                && table.tableViewController.getPlayerViewById(DEMO_ID) == null, TIMEOUT_MILLIS));
        answer("TournamentReEntryDialog", DialogInterface.BUTTON_POSITIVE);
        // Re-entering seats the user again with a stack of 1,500.
        assertTrue(host.waitFor(() -> table.tableViewController.getPlayerViewById(DEMO_ID) != null
                && stack(table).contains("1,500"), TIMEOUT_MILLIS));
    }

    /** Opens table 1021 of "Daily Turbo" from the tournament's details and waits for Alice's seat. */
    private PokerTableActivity openDailyTurboTable() throws InterruptedException {
        openDetails(TableType.TOURNAMENT, "Daily Turbo");
        // Waiting until the details list has exactly 2 table rows means it is filled before child
        // 0 is clicked.
        assertTrue(host.waitFor(() -> {
            View tables = dialogView(TournamentDetailsDialog.class.getName(), R.id.tournament_details_tables);
            return tables != null && ((ViewGroup) tables).getChildCount() == 2;
        }, TIMEOUT_MILLIS));
        ((ViewGroup) dialogView(TournamentDetailsDialog.class.getName(), R.id.tournament_details_tables)).getChildAt(0).performClick();
        return waitForSeat(ALICE_ID);
    }

    /** Registers for the spin & go from its details and waits for the user's seat at its table. */
    private PokerTableActivity startSpinAndGo() throws InterruptedException {
        openDetails(TableType.SPIN_N_GO, "Spin & Go");
        // The register button is polled for because the details dialog opens after the row click.
        assertTrue(host.waitFor(() -> dialogView(TournamentDetailsDialog.class.getName(), R.id.tournament_details_register) != null, TIMEOUT_MILLIS));
        dialogView(TournamentDetailsDialog.class.getName(), R.id.tournament_details_register).performClick();
        return waitForSeat(DEMO_ID);
    }

    private PokerTableActivity waitForSeat(int playerId) throws InterruptedException {
        // The instanceof check guards the cast, so the wait can run while the lobby is still in
        // front.
        assertTrue(host.waitFor(() -> host.screen() instanceof PokerTableActivity
                && ((PokerTableActivity) host.screen()).tableViewController.getPlayerViewById(playerId) != null, TIMEOUT_MILLIS));
        return (PokerTableActivity) host.screen();
    }

    private static String stack(PokerTableActivity table) {
        View me = table.tableViewController.getPlayerViewById(DEMO_ID);
        // Empty string while the user has no seat, as right after a knock-out, so contains checks
        // read false.
        return me == null ? "" : text(me, R.id.table1_player_balance);
    }

    private DialogFragment dialog(String tag) {
        // Tags are class names for the details and spinner dialogs and plain names for the rest; a
        // fragment whose Dialog is not yet created counts as absent.
        Fragment dialog = ((FragmentActivity) host.screen()).getSupportFragmentManager().findFragmentByTag(tag);
        return dialog == null || ((DialogFragment) dialog).getDialog() == null ? null : (DialogFragment) dialog;
    }

    private View dialogView(String tag, int id) {
        DialogFragment dialog = dialog(tag);
        return dialog == null ? null : dialog.getDialog().findViewById(id);
    }

    private String dialogText(String tag) {
        // Reads android.R.id.message, the message view of an alert dialog, for the end, re-entry
        // and rebuy dialogs.
        View message = dialogView(tag, android.R.id.message);
        return message == null ? null : String.valueOf(((TextView) message).getText());
    }

    /**
     * Clicks the given DialogInterface button of the tagged alert dialog; the dialog must already
     * be showing, as dialog(tag) is used without a null check.
     */
    private void answer(String tag, int button) {
        ((androidx.appcompat.app.AlertDialog) dialog(tag).getDialog()).getButton(button).performClick();
    }

    private static String text(View parent, int id) {
        TextView view = parent.findViewById(id);
        return view == null ? null : String.valueOf(view.getText());
    }

    /** Taps the row of the tournament in the lobby's tab of its type. */
    private void openDetails(TableType type, String name) throws InterruptedException {
        // row() is called again for the click, since each call switches the tab and lays out the
        // list anew.
        assertTrue(host.waitFor(() -> row(type, name) != null, TIMEOUT_MILLIS));
        row(type, name).performClick();
    }

    private View row(TableType type, String name) {
        // Expects the lobby in front; the pager jumps without animation to the tab whose index is
        // the type's value.
        FragmentActivity lobby = (FragmentActivity) host.screen();
        ((ViewPager) lobby.findViewById(R.id.pager)).setCurrentItem(type.getValue(), false);
        for (Fragment fragment : lobby.getSupportFragmentManager().getFragments()) {
            // Only a LobbyTablesFragment with a view and a table_type argument equal to the type's
            // value is searched.
            if (fragment instanceof LobbyTablesFragment && fragment.getView() != null
                    && fragment.requireArguments().getInt("table_type") == type.getValue()) {
                RecyclerView list = fragment.getView().findViewById(R.id.lobby_tables_recycler_view);
                // A 4000 px tall exact layout lets the RecyclerView create many rows at once, so
                // rows further down the list are children that can be matched.
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 4000);
                for (int i = 0; i < list.getChildCount(); i++) {
                    TextView rowName = list.getChildAt(i).findViewById(R.id.lobby_table_name);
                    // The name must match exactly; null comes back when no row on that tab carries
                    // it.
                    if (rowName != null && name.contentEquals(rowName.getText())) {
                        return list.getChildAt(i);
                    }
                }
            }
        }
        return null;
    }
}
