/*
 * Covers lobby features that depend on server state: the chat preview, the casino link, the popup
 * announcement and the new-theme offer. Unlike the other lobby tests, each test builds its own
 * AppHost, some with a lambda that sets server settings before the app starts, and then opens the
 * lobby itself. waitForDialog polls the lobby's fragment manager for a dialog tagged with its
 * class name and returns it.
 */
package com.melsaro.mobilepoker.ui.lobby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.AppHost;
import com.melsaro.mobilepoker.AppTestBase;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.theme.ui.NewThemeDialog;

import org.java_websocket.client.WebSocketClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The lobby chat shows its history and the lines that come later; the casino opens with its
 * token; the popup announcement and the new-theme dialog show on entering the lobby.
 */
@RunWith(RobolectricTestRunner.class)
public class LobbyExtrasJobTest extends AppTestBase {

    private static final long TIMEOUT_MILLIS = 20000;

    @Test
    public void lobbyChatShowsHistoryAndNewLines() throws Exception {
        host = new AppHost();
        host.openLobby();
        TextView chat = host.screen().findViewById(R.id.lobby_chat_preview);
        // The first line checked is history the server already holds before the lobby opens.
        assertTrue(host.waitFor(() -> chat.getText().toString().contains("Dealer: Ring tables are open all day."), TIMEOUT_MILLIS));

        // A second account is created and logged in over its own socket; the dealer's line about
        // it joining must become the chat's last line.
        host.server().addAccount("guest", "guest123", "guest@example.com", 0);
        WebSocketClient guest = host.otherMember("guest", "guest123");
        try {
            assertTrue(host.waitFor(() -> chat.getText().toString().endsWith("Dealer: guest joined the lobby"), TIMEOUT_MILLIS));
        } finally {
            // Closing in finally disconnects the extra member even when the wait fails, so it does
            // not outlive the test.
            guest.closeBlocking();
        }
    }

    @Test
    public void casinoOpensWithItsToken() throws Exception {
        host = new AppHost();
        host.openLobby();
        host.screen().findViewById(R.id.lobby_casino).performClick();

        // The casino opens outside the app, so the test reads the intent the host captured instead
        // of a new screen.
        assertTrue(host.waitFor(() -> host.outsideIntent() != null, TIMEOUT_MILLIS));
        Intent casino = host.outsideIntent();
        assertEquals(Intent.ACTION_VIEW, casino.getAction());
        Uri page = casino.getData();
        // Clearing the query compares the base address alone; the token is checked only by its
        // length, 36 characters.
        assertEquals("http://localhost:18081/casino", page.buildUpon().clearQuery().build().toString());
        assertEquals(36, page.getQueryParameter("token").length());
    }

    @Test
    public void popupShowsOnEnteringTheLobby() throws Exception {
        // The lambda configures the server before the app connects, so the lobby sees the popup
        // enabled on its first load.
        host = new AppHost(server -> {
            server.setSetting("ShowPopup", true);
            server.setSetting("PopupTitle", "Freeroll tonight");
            server.setSetting("PopupExpirationDate", 4102444800L);
        });
        host.openLobby();

        DialogFragment popup = waitForDialog(PopupDialog.class);
        assertEquals("Freeroll tonight", ((TextView) popup.getDialog().findViewById(R.id.popup_title)).getText().toString());
    }

    @Test
    public void expiredPopupStaysHidden() throws Exception {
        host = new AppHost(server -> {
            server.setSetting("ShowPopup", true);
            server.setSetting("PopupTitle", "Freeroll yesterday");
            // With this expiration value, far smaller than the one in the previous test, the popup
            // is expected to stay hidden.
            server.setSetting("PopupExpirationDate", 1000000000L);
        });
        host.openLobby();
        TextView chat = host.screen().findViewById(R.id.lobby_chat_preview);
        // Waiting for chat text gives the lobby time to load; only after that does the popup's
        // absence mean something.
        assertTrue(host.waitFor(() -> chat.getText().length() > 0, TIMEOUT_MILLIS));

        FragmentManager fragments = ((FragmentActivity) host.screen()).getSupportFragmentManager();
        assertNull(fragments.findFragmentByTag(PopupDialog.class.getName()));
    }

    @Test
    public void promotedThemeIsOfferedOnEnteringTheLobby() throws Exception {
        // The theme is promoted during server setup, so the offer is already due when the lobby
        // opens.
        host = new AppHost(server -> server.promoteTheme("Night"));
        host.openLobby();

        DialogFragment offer = waitForDialog(NewThemeDialog.class);
        assertTrue(((TextView) offer.getDialog().findViewById(R.id.new_theme_message)).getText().toString().contains("Night"));
    }

    /**
     * Returns the fragment found under the class-name tag; the assertion fails the test if none
     * appears within the timeout.
     */
    private DialogFragment waitForDialog(Class<? extends DialogFragment> dialogClass) throws InterruptedException {
        Activity lobby = host.screen();
        FragmentManager fragments = ((FragmentActivity) lobby).getSupportFragmentManager();
        String tag = dialogClass.getName();
        assertTrue(host.waitFor(() -> fragments.findFragmentByTag(tag) != null, TIMEOUT_MILLIS));
        return (DialogFragment) fragments.findFragmentByTag(tag);
    }
}
