package com.melsaro.mobilepoker;

import static org.junit.Assert.assertTrue;

import com.melsaro.mobilepoker.ui.lobby.LobbyActivity;
import com.melsaro.mobilepoker.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): starts the app under Robolectric as Android would and prints
 * each screen it reaches; given -Duser and -Dpassword it logs in as a user does and reaches the
 * lobby. Its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    private static final long TIMEOUT_MILLIS = 30000;

    @Test
    public void start() throws Exception {
        AppHost host = new AppHost();
        try {
            assertTrue("login screen not reached", host.waitFor(() -> host.screen() instanceof LoginActivity, TIMEOUT_MILLIS));
            String user = System.getProperty("user");
            String password = System.getProperty("password");
            if (user != null && password != null) {
                System.out.println("Logging in as " + user);
                host.logIn(user, password);
                assertTrue("lobby not reached", host.waitFor(() -> host.screen() instanceof LobbyActivity, TIMEOUT_MILLIS));
                System.out.println("Logged in: the lobby was reached");
            }
        } finally {
            host.stop();
        }
    }
}
