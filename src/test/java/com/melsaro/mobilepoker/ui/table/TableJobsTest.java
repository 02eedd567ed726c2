/*
 * Plays hands at poker tables through the app's UI under Robolectric, against an opponent driven
 * by host.server(). Tests open a table by its lobby name through ExtrasTable, usually sit down,
 * and call myTurn before each action so that clicks land only while the action controls are
 * visible. Results are checked in the views or in the server's hand history, read with
 * TablePlay.history as lines of the form "Hand #n: player action amount". The recent-table bar is
 * a RecyclerView that is measured and laid out on every read, so its rows exist as children before
 * they are counted or clicked.
 */
package com.melsaro.mobilepoker.ui.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.LobbyTestBase;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.dialogs.PlayerInfoDialog;
import com.melsaro.mobilepoker.ui.lobby.LobbyActivity;
import com.melsaro.mobilepoker.ui.table.customViews.PlayerView;
import com.melsaro.mobilepoker.ui.table.customViews.PokerTableSlider;
import com.melsaro.mobilepoker.ui.table.dialogs.FoldDialog;
import com.melsaro.mobilepoker.ui.table.dialogs.LeaveTableDialog;
import com.melsaro.standin.server.TablePlay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * A table opened from the lobby's ring list and a plain hand played there against the
 * stand-in opponent.
 */
@RunWith(RobolectricTestRunner.class)
public class TableJobsTest extends LobbyTestBase {

    /**
     * Upper limit passed to every host.waitFor in this class.
     */
    private static final long TIMEOUT_MILLIS = 20000;
    /**
     * Player ids of the opponent and the user, used to find their seats through getPlayerViewById.
     */
    private static final int OPPONENT_ID = 9001;
    private static final int MY_ID = 1001;

    @Test
    public void openTableShowsSeatsStacksAndBlinds() throws Exception {
        PokerTableActivity table = open("Hold'em 2/4");
        PlayerView opponent = table.tableViewController.getPlayerViewById(OPPONENT_ID);
        // Matched with contains, so only the digits 400 need to appear in the shown balance.
        assertTrue(text(opponent, R.id.table1_player_balance).contains("400"));
        assertEquals("Robin", text(opponent, R.id.table1_player_name));
        opponent.performClick();
        // The info dialog appears after the click, so it is polled for before its name is read
        // from the dialog window's decor view.
        assertTrue(host.waitFor(() -> dialog(PlayerInfoDialog.class) != null, TIMEOUT_MILLIS));
        assertEquals("Robin", text(dialog(PlayerInfoDialog.class).getDialog().getWindow().getDecorView(), R.id.player_info_name));
        String info = text(table.getWindow().getDecorView(), R.id.table2_table_info);
        // The table info text is passed as the assertion message, so a failure shows what was
        // displayed.
        assertTrue(info, info.contains("Hold'em 2/4") && info.contains("2") && info.contains("4"));
    }

    @Test
    public void sitDownAndBuyInStartsAHand() throws Exception {
        PokerTableActivity table = sitDown(open("Hold'em 2/4"));
        // History amounts run a hundred times the shown dollars: the user's post of 400 is the 4
        // big blind, and 400 minus 4 leaves the 396 the balance must show.
        assertTrue(host.waitFor(() -> history(1).contains("Hand #1: demo posts 400"), TIMEOUT_MILLIS));
        assertTrue(host.waitFor(() -> text(table.tableViewController.getPlayerViewById(MY_ID), R.id.table1_player_balance)
                .contains("396"), TIMEOUT_MILLIS));
    }

    @Test
    public void foldWhenCheckIsFreeWarnsAndARaiseWithPlusIsCalled() throws Exception {
        PokerTableActivity table = sitDown(open("Hold'em 2/4"));
        myTurn(table).findViewById(R.id.game_commands_fold).performClick();
        assertTrue(host.waitFor(() -> dialog(FoldDialog.class) != null, TIMEOUT_MILLIS));
        // Fold while a check is free opens FoldDialog; its check button checks instead, and that
        // check is logged for the hand.
        dialog(FoldDialog.class).getDialog().findViewById(R.id.table1_fold_dialog_check).performClick();
        // One plus click raises the amount before bet/raise is clicked; the history shows that bet
        // as 600, which the opponent calls.
        myTurn(table).findViewById(R.id.game_commands_plus).performClick();
        table.findViewById(R.id.game_commands_bet_raise).performClick();
        // The opponent's call is waited for first; the user's check and bet come earlier in the
        // hand, so containsAll then needs no wait.
        assertTrue(host.waitFor(() -> history(1).contains("Hand #1: Robin calls 600"), TIMEOUT_MILLIS));
        assertTrue(history(1).containsAll(List.of("Hand #1: demo checks 400", "Hand #1: demo bets 600")));
    }

    @Test
    public void aHandIsDealtToTheRiverShownAndEnded() throws Exception {
        PokerTableActivity table = sitDown(open("Hold'em 2/4"));
        // Four check/call clicks, one per street through the river, each after myTurn sees the
        // controls again.
        for (int street = 0; street < 4; street++) {
            myTurn(table).findViewById(R.id.game_commands_check_call).performClick();
        }
        View handWon = table.findViewById(R.id.table2_hand_won);
        assertTrue(host.waitFor(() -> handWon.getVisibility() == View.VISIBLE, TIMEOUT_MILLIS));
        String won = text(table.getWindow().getDecorView(), R.id.table2_hand_won);
        // The hand is split, so each seat wins $4; the text is passed as the assertion message.
        assertTrue(won, won.contains("Seat 1 wins $4") && won.contains("Seat 2 wins $4"));
        // The board is the second child of cardContainer; five of its card views must be visible
        // after the river.
        ViewGroup board = (ViewGroup) ((ViewGroup) table.findViewById(R.id.cardContainer)).getChildAt(1);
        int shown = 0;
        for (int i = 0; i < board.getChildCount(); i++) {
            shown += board.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        assertEquals(5, shown);
        // The end line may be logged after the win is shown, so it is polled for separately.
        assertTrue(host.waitFor(() -> history(1).contains("Hand #1: ends"), TIMEOUT_MILLIS));
    }

    @Test
    public void theWinnerByAllInShowsItsCards() throws Exception {
        PokerTableActivity table = sitDown(open("Hold'em 2/4"));
        PokerTableSlider slider = myTurn(table).findViewById(R.id.game_commands_seek_bar);
        // The slider gets an explicit 100 by 600 layout so the touch has a position; the
        // ACTION_DOWN at x 50 sets the amount that bet/raise then sends, logged as going all-in
        // with 40000.
        slider.layout(0, 0, 100, 600);
        long now = SystemClock.uptimeMillis();
        slider.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 0, 0));
        table.findViewById(R.id.game_commands_bet_raise).performClick();
        View show = table.findViewById(R.id.game_commands_show_cards);
        assertTrue(host.waitFor(() -> show.isShown(), TIMEOUT_MILLIS));
        // After the opponent folds, the user's stack of 400 has grown by 4 to 404.
        assertTrue(text(table.tableViewController.getPlayerViewById(MY_ID), R.id.table1_player_balance).contains("404"));
        // Show cards is offered to the winner; clicking it logs a line that starts with the user's
        // shows.
        show.performClick();
        assertTrue(host.waitFor(() -> history(1).contains("Hand #1: ends"), TIMEOUT_MILLIS));
        assertTrue(history(1).containsAll(List.of("Hand #1: demo goes all-in with 40000", "Hand #1: Robin folds")));
        assertTrue(history(1).stream().anyMatch(line -> line.startsWith("Hand #1: demo shows ")));
        assertTrue(host.waitFor(() -> history(1).contains("Hand #2: Robin posts 400"), TIMEOUT_MILLIS));
        // Once hand 2 has started and it is the user's turn, the show cards button is hidden
        // again.
        assertFalse(myTurn(table).findViewById(R.id.game_commands_show_cards).isShown());
    }

    @Test
    public void sitOutThenBackPaysTheBigBlindNow() throws Exception {
        PokerTableActivity table = sitDown(open("Hold'em 2/4"));
        View sitOut = table.findViewById(R.id.table_seat_out);
        // Sit out is clicked only after it is shown and the user's blind for hand 1 is logged.
        assertTrue(host.waitFor(() -> sitOut.isShown() && history(1).contains("Hand #1: demo posts 400"), TIMEOUT_MILLIS));
        sitOut.performClick();
        View back = table.findViewById(R.id.table_seat_out_i_am_back);
        assertTrue(host.waitFor(() -> back.isShown() && history(1).contains("Hand #1: ends"), TIMEOUT_MILLIS));
        // Hand 1 has ended, so paying the big blind on return posts in hand 2.
        comeBackPayingTheBigBlind(table, 2);
    }

    @Test
    public void sittingOutOnOnesTurnThenBackOffersTheBigBlind() throws Exception {
        PokerTableActivity table = sitDown(open("Hold'em 2/4"));
        for (int street = 0; street < 4; street++) {
            myTurn(table).findViewById(R.id.game_commands_check_call).performClick();
        }
        // In the second hand the user is the small blind, first to act against the big blind.
        assertTrue(host.waitFor(() -> history(1).contains("Hand #2: Robin posts 400"), TIMEOUT_MILLIS));
        // Sit out clicked while the action controls are up folds the user's hand, as the history
        // check below shows.
        myTurn(table).findViewById(R.id.table_seat_out).performClick();
        View back = table.findViewById(R.id.table_seat_out_i_am_back);
        PlayerView me = table.tableViewController.getPlayerViewById(MY_ID);
        String sittingOut = table.getString(R.string.table1_sitting_out);
        assertTrue(host.waitFor(() -> back.isShown() && sittingOut.equals(text(me, R.id.table1_player_status)), TIMEOUT_MILLIS));
        assertTrue(history(1).contains("Hand #2: demo folds"));
        // Hand 2 is already under way, so the post after coming back is in hand 3.
        comeBackPayingTheBigBlind(table, 3);
    }

    @Test
    public void whenTheTurnTimeIsUpTheTimeBankCountsDown() throws Exception {
        // The server's normal turn time is set to 1 before the table opens, so the user's turn
        // runs out and the time bank takes over.
        host.server().setSetting("TimeToPlayNormal", 1);
        PokerTableActivity table = myTurn(sitDown(open("Hold'em 2/4")));
        PlayerView me = table.tableViewController.getPlayerViewById(MY_ID);
        String timeBank = table.getString(R.string.table1_time_bank);
        // Both the time-bank status text and the shown progress view must hold at the same poll.
        assertTrue(host.waitFor(() -> timeBank.equals(text(me, R.id.table1_player_status))
                && me.findViewById(R.id.table1_player_progress).isShown(), TIMEOUT_MILLIS));
    }

    @Test
    public void leavingASeatAsksFirstAndCashesOut() throws Exception {
        PokerTableActivity table = sitDown(open("Hold'em 2/4"));
        // The leave is tried only after the user's blind is posted in hand 1.
        assertTrue(host.waitFor(() -> history(1).contains("Hand #1: demo posts 400"), TIMEOUT_MILLIS));
        table.findViewById(R.id.leaveTableBtn).performClick();
        assertTrue(host.waitFor(() -> dialog(LeaveTableDialog.class) != null, TIMEOUT_MILLIS));
        dialog(LeaveTableDialog.class).getDialog().findViewById(R.id.table1_leave_table).performClick();
        // Confirming in LeaveTableDialog must both finish the activity and log a line with the
        // amount the user leaves with.
        assertTrue(host.waitFor(() -> table.isFinishing() && history(1).stream().anyMatch(line -> line.contains("demo leaves with")),
                TIMEOUT_MILLIS));
    }

    @Test
    public void aSecondTableFromTheLobbyAndBackByTheRecentBar() throws Exception {
        // Going home rather than leaving keeps the Hold'em table, so it appears in the recent bar
        // once the Omaha table is in front.
        open("Hold'em 2/4").findViewById(R.id.navigation_home_button).performClick();
        assertTrue(host.waitFor(() -> host.screen() instanceof LobbyActivity, TIMEOUT_MILLIS));
        open("Omaha 1/2");
        assertTrue(host.waitFor(() -> tableInfo().contains("Omaha 1/2") && recentTable("Hold'em 2/4") != null, TIMEOUT_MILLIS));
        // Clicking the recent entry must bring the Hold'em table back in front, checked by its
        // info text.
        recentTable("Hold'em 2/4").performClick();
        assertTrue(host.waitFor(() -> tableInfo().contains("Hold'em 2/4"), TIMEOUT_MILLIS));
    }

    @Test
    public void leavingATableShowsEveryCardOfTheNextInTheRecentBar() throws Exception {
        sitDown(open("Hold'em 2/4")).findViewById(R.id.navigation_home_button).performClick();
        assertTrue(host.waitFor(() -> host.screen() instanceof LobbyActivity, TIMEOUT_MILLIS));
        sitDown(open("Omaha 1/2"));
        // Row 0 shows Hold'em's 2 hole cards and row 1 Omaha's 4, so the user has been dealt at
        // both tables.
        assertTrue(host.waitFor(() -> shownCards(0) == 2 && shownCards(1) == 4, TIMEOUT_MILLIS));
        // After switching to row 0's table the bar still shows 2 cards in row 0, checked before
        // leaving.
        bar().getChildAt(0).findViewById(R.id.recent_table_container).performClick();
        assertTrue(host.waitFor(() -> tableInfo().contains("Hold'em 2/4") && shownCards(0) == 2, TIMEOUT_MILLIS));
        host.screen().findViewById(R.id.leaveTableBtn).performClick();
        assertTrue(host.waitFor(() -> dialog(LeaveTableDialog.class) != null, TIMEOUT_MILLIS));
        dialog(LeaveTableDialog.class).getDialog().findViewById(R.id.table1_leave_table).performClick();
        // The row that showed the two Hold'em cards now shows the four of Omaha.
        assertTrue(host.waitFor(() -> tableInfo().contains("Omaha 1/2") && bar().getChildCount() == 1 && shownCards(0) == 4,
                TIMEOUT_MILLIS));
    }

    @Test
    public void aDrawRoundReplacesTheSelectedCard() throws Exception {
        // At Triple Draw one check/call ends the betting round, after which replace selected is
        // polled for.
        PokerTableActivity table = sitDown(open("Triple Draw 2/4"));
        myTurn(table).findViewById(R.id.game_commands_check_call).performClick();
        View replace = table.findViewById(R.id.game_commands_replace_selected);
        assertTrue(host.waitFor(replace::isShown, TIMEOUT_MILLIS));
        View me = table.tableViewController.getPlayerViewById(MY_ID);
        // Clicking the user's own player view opens the popup of the held cards.
        me.performClick();
        ViewGroup popup = table.findViewById(R.id.table2_my_cards_popup);
        // The held cards are captured as text before one is selected, for comparison after the
        // draw.
        String held = cardsText(popup);
        popup.getChildAt(0).performClick();
        replace.performClick();
        // Triple Draw's history is read with table id 6; the discard of one card must be logged
        // and the popup closed.
        assertTrue(host.waitFor(() -> history(6).contains("Hand #1: demo discards 1") && !popup.isShown(), TIMEOUT_MILLIS));
        me.performClick();
        // The count uses split on the trailing-space text: "Ah Kd " splits into 2, since split
        // drops trailing empty strings; the cards must also differ from before the draw.
        assertTrue(held + " / " + cardsText(popup), popup.getChildCount() == held.split(" ").length && !cardsText(popup).equals(held));
        assertTrue(host.waitFor(() -> history(6).contains("Hand #1: ends"), TIMEOUT_MILLIS));
    }

    /**
     * Appends each child's text and one space, so the result always ends with a space and splits
     * back into one part per card.
     */
    private static String cardsText(ViewGroup cards) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < cards.getChildCount(); i++) {
            text.append(((TextView) cards.getChildAt(i)).getText()).append(' ');
        }
        return text.toString();
    }

    /**
     * Returns an empty string when no table is in front, so the waits that call it read false
     * rather than another screen's views.
     */
    private String tableInfo() {
        return host.screen() instanceof PokerTableActivity ? text(host.screen().getWindow().getDecorView(), R.id.table2_table_info) : "";
    }

    /** The recent bar of the screen in front, laid out. */
    private RecyclerView bar() {
        // Measured at an exact 1080 by 200 and laid out, so the RecyclerView creates its row views
        // as children before they are read.
        RecyclerView bar = host.screen().findViewById(R.id.recent_table_list_recycler_view);
        bar.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 1080, 200);
        return bar;
    }

    /** How many cards the recent bar's row at the position shows. */
    private int shownCards(int position) {
        // A missing row or card container counts as 0 shown cards rather than throwing, so this
        // can sit inside waitFor; isShown also requires every ancestor to be visible.
        View row = bar().getChildAt(position);
        ViewGroup cards = row == null ? null : row.findViewById(R.id.recent_table_card_container);
        int shown = 0;
        for (int i = 0; cards != null && i < cards.getChildCount(); i++) {
            shown += cards.getChildAt(i).isShown() ? 1 : 0;
        }
        return shown;
    }

    /** The recent bar's entry of the table, by the name it shows. */
    private View recentTable(String name) {
        RecyclerView bar = bar();
        for (int i = 0; i < bar.getChildCount(); i++) {
            // The name must match exactly; the returned view is the row's container, the view
            // tests click, and null means no row matched.
            if (name.equals(text(bar.getChildAt(i), R.id.recent_table_name))) {
                return bar.getChildAt(i).findViewById(R.id.recent_table_container);
            }
        }
        return null;
    }

    /** "I'm back", then Pay big blind: the user posts in the given hand. */
    private void comeBackPayingTheBigBlind(PokerTableActivity table, int hand) throws InterruptedException {
        table.findViewById(R.id.table_seat_out_i_am_back).performClick();
        View payBigBlind = table.findViewById(R.id.game_commands_pay_big_blind);
        assertTrue(host.waitFor(payBigBlind::isShown, TIMEOUT_MILLIS));
        payBigBlind.performClick();
        // Only the line's start is matched, so any amount passes; for hand 2 it looks for "Hand
        // #2: demo posts".
        assertTrue(host.waitFor(() -> history(1).stream().anyMatch(line -> line.startsWith("Hand #" + hand + ": demo posts")),
                TIMEOUT_MILLIS));
    }

    /** Waits for the player's turn: the action buttons shown. */
    private PokerTableActivity myTurn(PokerTableActivity table) throws InterruptedException {
        View controls = table.findViewById(R.id.player_active_controls);
        // Checks the controls' own visibility, not isShown, and returns the same table so calls
        // chain as myTurn(table).findViewById(...).
        assertTrue(host.waitFor(() -> controls.getVisibility() == View.VISIBLE, TIMEOUT_MILLIS));
        return table;
    }

    private List<String> history(int tableId) {
        // Tests pass 1 for the Hold'em table and 6 for Triple Draw.
        return TablePlay.history(host.server(), tableId);
    }

    private PokerTableActivity sitDown(PokerTableActivity table) throws InterruptedException {
        return ExtrasTable.sitDown(host, table);
    }

    private PokerTableActivity open(String name) throws InterruptedException {
        return ExtrasTable.open(host, name);
    }

    private DialogFragment dialog(Class<?> dialogClass) {
        return ExtrasTable.dialog(host, dialogClass);
    }

    private static String text(View parent, int id) {
        TextView view = parent.findViewById(id);
        // Null when no view with that id exists, otherwise the view's text as a String.
        return view == null ? null : String.valueOf(view.getText());
    }
}
