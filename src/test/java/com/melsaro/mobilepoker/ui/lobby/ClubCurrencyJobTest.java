/*
 * Drives the landscape lobby through the join-club dialog and checks the club name, the cash
 * figure in the navigation bar and the currency spinner as the server answers. Each test starts
 * after keepTheLobby has captured the lobby activity and its two text views and waited for the
 * dollar balance, so later checks run against a loaded lobby. joinClub is shared by both tests: it
 * taps the club name, waits for the dialog under its class-name tag, types the code and presses
 * join.
 */
package com.melsaro.mobilepoker.ui.lobby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.LobbyTestBase;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.joinclub.JoinClubDialog;
import com.melsaro.mobilepoker.ui.table.ExtrasTable;
import com.melsaro.mobilepoker.ui.views.text.PokerEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Joining a club by its code (landscape lobby) switches the lobby to the club's currency, and
 * the currency picker switches back; a new lobby still shows the club; an unknown code is reported.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class ClubCurrencyJobTest extends LobbyTestBase {

    private static final long TIMEOUT_MILLIS = 20000;

    /**
     * Kept so the club test can later tell a newly created lobby apart from this one.
     */
    private Activity lobby;
    private TextView clubName;
    private TextView cash;

    @Before
    public void keepTheLobby() throws Exception {
        lobby = host.screen();
        clubName = lobby.findViewById(R.id.lobby_club_name);
        cash = lobby.findViewById(R.id.navigation_item_available_number);
        // Tests start only once the dollar balance has arrived, so their later text checks do not
        // race the lobby's first load.
        assertTrue(host.waitFor(() -> "$1,000".contentEquals(cash.getText()), TIMEOUT_MILLIS));
    }

    @Test
    public void clubCodeJoinsTheClubAndItsCurrencyCanBeSwitched() throws Exception {
        joinClub("ACES");

        assertTrue(host.waitFor(() -> "Aces Club".contentEquals(clubName.getText()), TIMEOUT_MILLIS));
        Spinner currencies = lobby.findViewById(R.id.lobby_menu_currency);
        // Joining switches the lobby to the club currency: cash reads "C500" and the spinner then
        // holds two entries, the club one selected.
        assertTrue(host.waitFor(() -> "C500".contentEquals(cash.getText()) && currencies.getCount() == 2, TIMEOUT_MILLIS));
        assertEquals("Club chips", currencies.getSelectedItem());

        // Position 0 is the dollar entry, as the next assertion confirms; choosing it must bring
        // the balance back to "$1,000".
        currencies.setSelection(0);
        assertEquals("Dollar", currencies.getSelectedItem());
        assertTrue(host.waitFor(() -> "$1,000".contentEquals(cash.getText()), TIMEOUT_MILLIS));

        // Opening a table and pressing home makes the app build a new lobby activity; the wait
        // requires it to differ from the captured one, so the club name read next comes from a
        // fresh lobby.
        ExtrasTable.open(host).findViewById(R.id.navigation_home_button).performClick();
        assertTrue(host.waitFor(() -> host.screen() instanceof LobbyActivity && host.screen() != lobby, TIMEOUT_MILLIS));
        TextView nextClubName = host.screen().findViewById(R.id.lobby_club_name);
        assertTrue(host.waitFor(() -> "Aces Club".contentEquals(nextClubName.getText()), TIMEOUT_MILLIS));
    }

    @Test
    public void unknownClubCodeIsReported() throws Exception {
        joinClub("NOPE");
        assertTrue(host.waitFor(() -> "No club found for NOPE".equals(ShadowToast.getTextOfLatestToast()), TIMEOUT_MILLIS));
        // After the failed join the club-name view still shows "No club".
        assertEquals("No club", clubName.getText().toString());
    }

    private void joinClub(String code) throws InterruptedException {
        // Tapping the club name is what opens the join dialog.
        clubName.performClick();
        FragmentManager fragments = ((FragmentActivity) lobby).getSupportFragmentManager();
        String tag = JoinClubDialog.class.getName();
        // The dialog is added asynchronously, so the fragment manager is polled for its tag before
        // the dialog is read.
        assertTrue(host.waitFor(() -> fragments.findFragmentByTag(tag) != null, TIMEOUT_MILLIS));
        DialogFragment dialog = (DialogFragment) fragments.findFragmentByTag(tag);
        ((PokerEditText) dialog.getDialog().findViewById(R.id.club_code)).setText(code);
        dialog.getDialog().findViewById(R.id.join).performClick();
    }
}
