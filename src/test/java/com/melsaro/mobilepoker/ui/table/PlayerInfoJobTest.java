/*
 * Opens the table without sitting down and keeps the opponent's seat view. One test writes a note
 * from the opponent's info dialog, presses the colour button twice and saves, then expects the
 * seat to hold the note text and the orange colour id. The other opens the info dialog twice to
 * press mute and then unmute, watching the muted marker at the seat.
 */
package com.melsaro.mobilepoker.ui.table;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.melsaro.mobilepoker.LobbyTestBase;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.model.NoteColor;
import com.melsaro.mobilepoker.ui.dialogs.PlayerInfoDialog;
import com.melsaro.mobilepoker.ui.table.customViews.PlayerView;
import com.melsaro.mobilepoker.ui.table.dialogs.note.SetPlayerNoteDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The player info of the opponent: a note with its colour, kept at the opponent's seat, and
 * muting and unmuting the opponent's emoticons.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerInfoJobTest extends LobbyTestBase {

    /**
     * Looked up once, before each test, and read back in the waits.
     */
    private PlayerView opponent;

    @Before
    public void openTable() throws Exception {
        opponent = ExtrasTable.open(host).tableViewController.getPlayerViewById(ExtrasTable.OPPONENT_ID);
    }

    @Test
    public void aNoteWithItsColourIsKeptAtThePlayersSeat() throws Exception {
        infoDialog().getDialog().findViewById(R.id.player_info_edit_note).performClick();
        assertTrue(host.waitFor(() -> ExtrasTable.dialog(host, SetPlayerNoteDialog.class) != null, ExtrasTable.TIMEOUT_MILLIS));
        // The root view of the note dialog gives one view from which the text, colour and save
        // controls are all found.
        View note = ExtrasTable.dialog(host, SetPlayerNoteDialog.class).getDialog().findViewById(R.id.table1_note_text).getRootView();
        ((EditText) note.findViewById(R.id.table1_note_text)).setText("calls too much");
        note.findViewById(R.id.table1_note_color).performClick();
        // Two presses of the colour button are expected to land on ORANGE.
        note.findViewById(R.id.table1_note_color).performClick();
        note.findViewById(R.id.save).performClick();

        // The note and its colour are read from the seat view, not from the dialog.
        assertTrue(host.waitFor(() -> "calls too much".equals(opponent.getNote())
                && opponent.getNoteColorId() == NoteColor.ORANGE.getId(), ExtrasTable.TIMEOUT_MILLIS));
    }

    @Test
    public void emoticonsAreMutedAndUnmuted() throws Exception {
        View muted = opponent.findViewById(R.id.table1_player_muted);
        infoDialog().getDialog().findViewById(R.id.player_info_mute).performClick();
        assertTrue(host.waitFor(() -> muted.getVisibility() == View.VISIBLE, ExtrasTable.TIMEOUT_MILLIS));
        // Each mute press happens in a freshly opened info dialog; the second one turns muting
        // off.
        infoDialog().getDialog().findViewById(R.id.player_info_mute).performClick();
        assertTrue(host.waitFor(() -> muted.getVisibility() == View.GONE, ExtrasTable.TIMEOUT_MILLIS));
    }

    private DialogFragment infoDialog() throws InterruptedException {
        // First waits until no info dialog is showing, so a dialog that is still closing is not
        // taken for the new one.
        assertTrue(host.waitFor(() -> ExtrasTable.dialog(host, PlayerInfoDialog.class) == null, ExtrasTable.TIMEOUT_MILLIS));
        opponent.performClick();
        assertTrue(host.waitFor(() -> ExtrasTable.dialog(host, PlayerInfoDialog.class) != null, ExtrasTable.TIMEOUT_MILLIS));
        return ExtrasTable.dialog(host, PlayerInfoDialog.class);
    }
}
