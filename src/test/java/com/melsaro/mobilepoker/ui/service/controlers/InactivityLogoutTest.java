/*
 * Tests that LogoutController logs the member out after a set idle time, advancing time by idling
 * Robolectric's paused main looper. Each test first sets the settings in PokerData, then starts
 * the controller with a SKIN_SETTINGS action. A result counts as a logout when something is sent
 * through the local message handler. The timings in the tests show that a LogoutInactivityTime of
 * 1 means 60 seconds of idle time.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.SkinSettingsData;
import com.melsaro.mobilepoker.ui.service.data.PokerConnectionImpl;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.service.data.PokerDataImpl;
import com.melsaro.mobilepoker.util.JsonUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * With the setting on, a minute without user interaction logs the member out.
 */
@RunWith(RobolectricTestRunner.class)
public class InactivityLogoutTest {

    private static final String SKIN_SETTINGS = "com.melsaro.mobilepoker.gameservice.SKIN_SETTINGS";
    private static final String USER_INTERACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_USER_INTERACTION_ON_ANY_SCREEN_ACTION";

    private final RecordingMessageHandler local = new RecordingMessageHandler();
    private final PokerConnectionImpl connection = new PokerConnectionImpl();
    private PokerData pokerData;
    private LogoutController controller;

    @Before
    public void setUp() {
        // The Handler is built on the test thread, which under Robolectric is the main looper that
        // pass() drives.
        pokerData = new PokerDataImpl(new Handler());
        // The connection is marked logged in and connected before the controller is built, so only
        // the tests' own connectionLost call can hold the logout back.
        connection.setUserIsLoggedIn(true);
        connection.connectionRetrieved();
        controller = new LogoutController(pokerData, connection, local);
    }

    private void start(boolean enabled) {
        // The boolean is joined into the JSON as true or false, and the idle time is fixed at 1
        // for every test.
        pokerData.setSettings(JsonUtil.fromJson("{\"EnableLogoutAfterInactivity\":" + enabled + ",\"LogoutInactivityTime\":1}", SettingsData.class));
        // The settings must already be in PokerData here, because in these tests this action is
        // what starts the timer.
        controller.handleAction(SKIN_SETTINGS, JsonUtil.fromJson("{}", SkinSettingsData.class));
    }

    private static void pass(int seconds) {
        // Runs every main-looper task that falls due within the given seconds, moving the fake
        // clock forward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void interactionRestartsTheMinute() {
        start(true);
        // The interaction comes at 40 s, so at 80 s only 40 idle seconds have passed and nothing
        // is sent; at 100 s the full 60 have passed and exactly one message goes out.
        pass(40);
        controller.handleLocalAction(USER_INTERACTION, null);
        pass(40);
        assertEquals(0, local.sent.size());

        pass(20);
        assertEquals(1, local.sent.size());
    }

    @Test
    public void aDeadConnectionPutsTheLogoutOffByAnotherMinute() {
        start(true);
        // While the connection is down, 60 idle seconds send nothing; once it is back, a fresh 60
        // seconds must pass before the logout.
        connection.connectionLost();
        pass(60);
        assertEquals(0, local.sent.size());

        connection.connectionRetrieved();
        pass(60);
        assertEquals(1, local.sent.size());
    }

    @Test
    public void nothingHappensWithTheSettingOff() {
        start(false);
        // With the setting off, even an interaction followed by two minutes of idling must not
        // start a logout.
        controller.handleLocalAction(USER_INTERACTION, null);
        pass(120);

        assertEquals(0, local.sent.size());
    }
}
