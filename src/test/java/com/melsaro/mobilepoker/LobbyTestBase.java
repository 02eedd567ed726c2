package com.melsaro.mobilepoker;

import org.junit.Before;

/**
 * Base of the tests that start in the lobby: before each test the app runs against a fresh
 * stand-in server and the demo user logs in.
 */
public abstract class LobbyTestBase extends AppTestBase {

    @Before
    public void openLobby() throws Exception {
        host = new AppHost();
        host.openLobby();
    }
}
