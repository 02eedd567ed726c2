/*
 * Turns on the inactivity logout through two server settings with a time of 1, opens the lobby,
 * and moves the main looper's clock to check that the logout comes at the minute and not before.
 * Time moves only through idleFor, so the timer runs only when the test advances it.
 */
package com.melsaro.mobilepoker.ui.login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melsaro.mobilepoker.AppHost;
import com.melsaro.mobilepoker.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * With the inactivity logout on, a minute without touching the lobby logs out.
 */
@RunWith(RobolectricTestRunner.class)
public class InactivityLogoutJobTest extends AppTestBase {

    private static final long TIMEOUT_MILLIS = 20000;

    @Test
    public void minuteWithoutInteractionLogsOut() throws Exception {
        host = new AppHost(server -> {
            server.setSetting("EnableLogoutAfterInactivity", true);
            server.setSetting("LogoutInactivityTime", 1);
        });
        host.openLobby();
        // What Android calls on the user's last touch.
        host.screen().onUserInteraction();
        // 59 seconds is one short of the limit, so a 500 ms wait must still find no login screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertFalse(host.waitFor(() -> host.screen() instanceof LoginActivity, 500));
        // The last second reaches 60 seconds since the touch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(host.waitFor(() -> host.screen() instanceof LoginActivity, TIMEOUT_MILLIS));
    }
}
