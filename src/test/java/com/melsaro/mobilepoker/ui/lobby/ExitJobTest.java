/*
 * Presses back on the lobby, waits for the exit confirmation dialog to be added under its
 * class-name tag, presses its exit button and waits for the lobby activity to report that it is
 * finishing.
 */
package com.melsaro.mobilepoker.ui.lobby;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.LobbyTestBase;
import com.melsaro.mobilepoker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Back in the lobby asks to exit, and exit closes the app.
 */
@RunWith(RobolectricTestRunner.class)
public class ExitJobTest extends LobbyTestBase {

    private static final long TIMEOUT_MILLIS = 20000;

    @Test
    public void backAsksToExitAndExitClosesTheLobby() throws Exception {
        Activity lobby = host.screen();
        lobby.onBackPressed();
        FragmentManager fragments = ((FragmentActivity) lobby).getSupportFragmentManager();
        String tag = ConfirmExitDialog.class.getName();
        // The dialog fragment is shown asynchronously, so its lookup is polled before its dialog
        // is read.
        assertTrue(host.waitFor(() -> fragments.findFragmentByTag(tag) != null, TIMEOUT_MILLIS));
        ((DialogFragment) fragments.findFragmentByTag(tag)).getDialog().findViewById(R.id.exit).performClick();
        // isFinishing turning true is the visible sign that the exit button closed the lobby.
        assertTrue(host.waitFor(lobby::isFinishing, TIMEOUT_MILLIS));
    }
}
