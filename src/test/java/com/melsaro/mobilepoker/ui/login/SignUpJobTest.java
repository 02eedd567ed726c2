/*
 * Walks through sign-up: the sign-up button opens SignUpWebActivity, whose web view is loaded with
 * the sign-up address. Because the web view runs no script here, the test posts the form itself
 * over HTTP, checks that the reply calls the page bridge, and then calls the method of the object
 * registered as PokerApp by reflection. The login screen must then show the registration success
 * dialog, and the new account must log in.
 */
package com.melsaro.mobilepoker.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.melsaro.mobilepoker.AppHost;
import com.melsaro.mobilepoker.AppTestBase;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.lobby.LobbyActivity;
import com.melsaro.mobilepoker.util.AlertDialogFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Sign up in the web view at the settings' sign-up address; back at login, the success
 * message, and the new account logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpJobTest extends AppTestBase {

    private static final long TIMEOUT_MILLIS = 20000;

    @Test
    public void signUpPageCreatesAccountAndLoginShowsSuccess() throws Exception {
        host = new AppHost();
        // The sign-up button is clicked only once visible, so the wait checks both the screen and
        // the button.
        assertTrue(host.waitFor(() -> host.screen() instanceof LoginActivity
                && host.screen().findViewById(R.id.btn_sign_up).getVisibility() == View.VISIBLE, TIMEOUT_MILLIS));
        host.screen().findViewById(R.id.btn_sign_up).performClick();
        assertTrue(host.waitFor(() -> host.screen() instanceof SignUpWebActivity
                && shadowOf((WebView) host.screen().findViewById(R.id.web_view)).getLastLoadedUrl() != null, TIMEOUT_MILLIS));
        WebView webView = host.screen().findViewById(R.id.web_view);
        // The exact address is compared, so the host's settings must keep this host and port.
        assertEquals("http://localhost:18081/signup", shadowOf(webView).getLastLoadedUrl());

        // The web view runs no script here: the test sends the page's form and makes the call its
        // answer makes.
        HttpURLConnection form = (HttpURLConnection) new URL(shadowOf(webView).getLastLoadedUrl()).openConnection();
        // Enables a request body; HttpURLConnection then sends a POST.
        form.setDoOutput(true);
        try (OutputStream out = form.getOutputStream()) {
            // Form-encoded body; the at sign is written as %40, as URL encoding requires.
            out.write("username=newbie&email=newbie%40example.com&password=secret1".getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = form.getInputStream()) {
            // The reply must contain the bridge call the page would run; the reflection below
            // makes that call.
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("PokerApp.registrationSuccess()"));
        }
        Object bridge = shadowOf(webView).getJavascriptInterface("PokerApp");
        // Looked up by name on the registered object; setAccessible lets invoke reach it even when
        // the declaring class is not public.
        Method registrationSuccess = bridge.getClass().getMethod("registrationSuccess");
        registrationSuccess.setAccessible(true);
        registrationSuccess.invoke(bridge);

        // Waiting for the REGISTRATION_SUCCESS_TAG fragment also proves the app went back to
        // LoginActivity.
        assertTrue(host.waitFor(() -> host.screen() instanceof LoginActivity && ((FragmentActivity) host.screen())
                .getSupportFragmentManager().findFragmentByTag(AlertDialogFactory.REGISTRATION_SUCCESS_TAG) != null, TIMEOUT_MILLIS));
        // Logs in with the credentials just posted, so the form must have created the account.
        host.logIn("newbie", "secret1");
        assertTrue(host.waitFor(() -> host.screen() instanceof LobbyActivity, TIMEOUT_MILLIS));
    }
}
