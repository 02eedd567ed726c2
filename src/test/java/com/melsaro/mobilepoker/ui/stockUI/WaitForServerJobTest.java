/*
 * Starts the app against a server that accepts the connection but never answers, advances twenty
 * seconds of main-looper time, and checks that the launcher stays in front with a showing dialog
 * whose message is the server-unreachable text.
 */
package com.melsaro.mobilepoker.ui.stockUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.melsaro.mobilepoker.AppHost;
import com.melsaro.mobilepoker.AppTestBase;
import com.melsaro.mobilepoker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Start with no server answer: the launch screen's wait for the server ends in its error.
 */
@RunWith(RobolectricTestRunner.class)
public class WaitForServerJobTest extends AppTestBase {

    @Test
    public void serverThatNeverAnswersShowsWaitForServerError() throws Exception {
        host = new AppHost(server -> server.setAnswering(false));
        // Waiting for a connection makes sure the app has reached the server before the clock is
        // moved on.
        assertTrue(host.waitFor(() -> !host.server().getConnections().isEmpty(), 10000));
        // idleFor advances Robolectric's clock and runs the main-thread tasks due within 20
        // seconds, so a timeout posted for the wait falls due with no real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertTrue(host.screen() instanceof LauncherActivity);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(host.screen().getString(R.string.server_unreachable_message), message.getText().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
