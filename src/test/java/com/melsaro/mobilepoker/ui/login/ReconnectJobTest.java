/*
 * Opens the lobby, drops the server's connections, and checks that a new connection with a
 * non-null attachment appears while the same lobby activity stays on screen.
 */
package com.melsaro.mobilepoker.ui.login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melsaro.mobilepoker.AppHost;
import com.melsaro.mobilepoker.AppTestBase;
import com.melsaro.mobilepoker.ui.lobby.LobbyActivity;

import org.java_websocket.WebSocket;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A lost connection is made again, checked in, and logged in with the stored credentials,
 * while the lobby stays.
 */
@RunWith(RobolectricTestRunner.class)
public class ReconnectJobTest extends AppTestBase {

    private static final long TIMEOUT_MILLIS = 20000;

    @Test
    public void lostConnectionReconnectsAndLogsInAgain() throws Exception {
        host = new AppHost();
        host.openLobby();
        Activity lobby = host.screen();
        // Kept so the wait below can tell the old connection from a new one by identity.
        WebSocket lost = host.server().getConnections().iterator().next();

        host.server().dropConnections();
        // A new connection alone does not pass; it must also carry an attachment, and the lost one
        // is excluded.
        assertTrue(host.waitFor(() -> host.server().getConnections().stream()
                .anyMatch(conn -> conn != lost && conn.getAttachment() != null), TIMEOUT_MILLIS));
        // Expected to time out: for two seconds the screen must not change from the lobby captured
        // earlier.
        assertFalse(host.waitFor(() -> host.screen() != lobby, 2000));
        // Same instance, not just the same type, so the lobby was not rebuilt.
        assertSame(lobby, host.screen());
        assertTrue(host.screen() instanceof LobbyActivity);
    }
}
