/*
 * Runs start, login and logout journeys on the app launched by AppHost, with a fresh host made
 * before every test. Each journey waits for a screen or dialog state before acting on it, always
 * with the same 20 second limit. The no-network test stops that host and builds another after
 * clearing the active network, so the network is missing from the start. reachLogin holds the wait
 * for the login screen that most tests begin with.
 */
package com.melsaro.mobilepoker.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.AppHost;
import com.melsaro.mobilepoker.AppTestBase;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.dialogs.LogoutDialog;
import com.melsaro.mobilepoker.ui.lobby.LobbyActivity;
import com.melsaro.mobilepoker.ui.views.text.PokerEditText;
import com.melsaro.mobilepoker.ui.views.widget.PokerSpinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Start, log in and log out, through the app started by AppHost against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest extends AppTestBase {

    private static final long TIMEOUT_MILLIS = 20000;

    @Before
    public void startApp() throws Exception {
        host = new AppHost();
    }

    @Test
    public void startReachesLoginScreen() throws Exception {
        assertTrue(host.waitFor(() -> host.screen() instanceof LoginActivity, TIMEOUT_MILLIS));
    }

    @Test
    public void startWithoutNetworkShowsNoNetworkDialog() throws Exception {
        // The host from startApp is stopped so the app can start again without a network.
        host.stop();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadowed ConnectivityManager reports no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Without a network no answer comes; the local socket itself is not cut by the shadow.
        host = new AppHost(server -> server.setAnswering(false));
        assertTrue(host.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(),
                TIMEOUT_MILLIS));
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // Compared with the string resource, so a change of wording in resources keeps the test
        // passing.
        assertEquals(host.screen().getString(R.string.no_network_dialog_message), message.getText().toString());
        // OK shuts the app down, the launcher included.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // isFinishing is enough; the activity need not be destroyed yet.
        assertTrue(host.waitFor(() -> host.screen().isFinishing(), TIMEOUT_MILLIS));
    }

    @Test
    public void logInWithDemoAccountOpensLobby() throws Exception {
        reachLogin();
        host.logIn("demo", "demo123");
        assertTrue(host.waitFor(() -> host.screen() instanceof LobbyActivity, TIMEOUT_MILLIS));
    }

    @Test
    public void logoutFromDrawerReturnsToLogin() throws Exception {
        reachLogin();
        host.logIn("demo", "demo123");
        assertTrue(host.waitFor(() -> host.screen() instanceof LobbyActivity, TIMEOUT_MILLIS));
        // The logout goes through a confirmation DialogFragment tagged with LogoutDialog's class
        // name.
        host.screen().findViewById(R.id.navigation_item_logout).performClick();
        FragmentManager fragments = ((FragmentActivity) host.screen()).getSupportFragmentManager();
        // The fragment is added later, so its lookup is polled before the cast below.
        assertTrue(host.waitFor(() -> fragments.findFragmentByTag(LogoutDialog.class.getName()) != null, TIMEOUT_MILLIS));
        DialogFragment dialog = (DialogFragment) fragments.findFragmentByTag(LogoutDialog.class.getName());
        // Only the dialog's own logout button confirms the logout.
        dialog.getDialog().findViewById(R.id.logout).performClick();
        assertTrue(host.waitFor(() -> host.screen() instanceof LoginActivity, TIMEOUT_MILLIS));
    }

    @Test
    public void wrongPasswordEnablesLoginAgain() throws Exception {
        reachLogin();
        host.logIn("demo", "wrong");
        // Checked right after logIn: the button is disabled while the login is pending.
        assertFalse(host.screen().findViewById(R.id.btn_login).isEnabled());
        assertTrue(host.waitFor(() -> host.screen().findViewById(R.id.btn_login).isEnabled(), TIMEOUT_MILLIS));
        assertTrue(host.screen() instanceof LoginActivity);
        // The latest toast must have exactly this text.
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyPasswordIsRefused() throws Exception {
        reachLogin();
        host.logIn("demo", "");
        PokerEditText password = host.screen().findViewById(R.id.input_password);
        // String.valueOf turns a null error into the text null instead of throwing, so a missing
        // error fails the comparison cleanly.
        assertEquals(host.screen().getString(R.string.invalid_password), String.valueOf(password.getError()));
        // The button stays enabled, so the member can correct the password at once.
        assertTrue(host.screen().findViewById(R.id.btn_login).isEnabled());
        // Expected to time out: for one second the app must stay on the login screen.
        assertFalse(host.waitFor(() -> !(host.screen() instanceof LoginActivity), 1000));
    }

    @Test
    public void aFieldAndAPickerBuiltInCodeWork() throws Exception {
        reachLogin();
        // Built from code without attributes, the field must still create its inner EditText.
        assertNotNull(new PokerEditText(host.screen()).getEditText());
        // A picker whose list gets shorter than its selection shows the new list's first entry.
        PokerSpinner picker = new PokerSpinner(host.screen(), null);
        picker.setStringItems("English", "Deutsch");
        // Index 1 selects the second entry; the shorter list set next has only index 0.
        picker.setSelection(1);
        picker.setStringItems("English");
        assertEquals("English", picker.getSelectedItem().getValue(host.screen()));
    }

    /**
     * Fails the calling test if the login screen does not show within the limit.
     */
    private void reachLogin() throws Exception {
        assertTrue(host.waitFor(() -> host.screen() instanceof LoginActivity, TIMEOUT_MILLIS));
    }
}
