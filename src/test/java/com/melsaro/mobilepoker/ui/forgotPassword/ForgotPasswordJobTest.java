/*
 * Each test starts a new AppHost at the login screen and follows the forgot-password link. It
 * submits the e-mail and waits until the host holds a security code for that address. The tests
 * then type a code and press confirm. The issued code leads to LobbyActivity, while "wrong" shows
 * the wrong-security-code toast and leaves the screen on ForgotPasswordActivity.
 */
package com.melsaro.mobilepoker.ui.forgotPassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melsaro.mobilepoker.AppHost;
import com.melsaro.mobilepoker.AppTestBase;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.lobby.LobbyActivity;
import com.melsaro.mobilepoker.ui.login.LoginActivity;
import com.melsaro.mobilepoker.ui.views.text.PokerEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Forgot password: e-mail, then the security code from the "e-mail", then the lobby.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordJobTest extends AppTestBase {

    private static final long TIMEOUT_MILLIS = 20000;
    private static final String EMAIL = "demo@example.com";

    @Before
    public void openForgotPassword() throws Exception {
        // A new AppHost per test, so each test begins from the login screen.
        host = new AppHost();
        assertTrue(host.waitFor(() -> host.screen() instanceof LoginActivity, TIMEOUT_MILLIS));
        host.screen().findViewById(R.id.link_forgot_password).performClick();
        assertTrue(host.waitFor(() -> host.screen() instanceof ForgotPasswordActivity, TIMEOUT_MILLIS));
        ((PokerEditText) host.screen().findViewById(R.id.forgotPassEmail)).setText(EMAIL);
        host.screen().findViewById(R.id.forgotPassSearch).performClick();
        // The code stays null until the search has been handled. Waiting for it keeps code entry
        // from running ahead of the request.
        assertTrue(host.waitFor(() -> host.securityCode(EMAIL) != null, TIMEOUT_MILLIS));
    }

    @Test
    public void securityCodeFromEmailOpensLobby() throws Exception {
        // The code entered is the one the host recorded for this address.
        enterCode(host.securityCode(EMAIL));
        assertTrue(host.waitFor(() -> host.screen() instanceof LobbyActivity, TIMEOUT_MILLIS));
    }

    @Test
    public void wrongSecurityCodeShowsItsMessage() throws Exception {
        enterCode("wrong");
        String message = host.screen().getString(R.string.wrong_security_code);
        // The toast text is compared with the app's own string resource, so a change in wording
        // does not break the test.
        assertTrue(host.waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast()), TIMEOUT_MILLIS));
        // The exact class is compared, so the test fails if another screen has opened.
        assertEquals(ForgotPasswordActivity.class, host.screen().getClass());
    }

    /**
     * Acts on whatever screen is current, so it must be called while ForgotPasswordActivity is
     * showing.
     */
    private void enterCode(String code) {
        ((PokerEditText) host.screen().findViewById(R.id.securityCodeEditText)).setText(code);
        host.screen().findViewById(R.id.confirmSecurityCodeButton).performClick();
    }
}
