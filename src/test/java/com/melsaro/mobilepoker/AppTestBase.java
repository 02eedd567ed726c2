package com.melsaro.mobilepoker;

import org.junit.After;

/**
 * Base of the tests that run the app through an AppHost: the test starts it, this stops it
 * after each test.
 */
public abstract class AppTestBase {

    protected AppHost host;

    @After
    public void stopApp() throws Exception {
        host.stop();
    }
}
