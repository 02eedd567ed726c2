/*
 * Starts the app with a user name and password already saved and a biometric reported as usable,
 * then checks that the login screen raises a biometric prompt and that accepting it reaches the
 * lobby. The saved values and the biometric state are set before AppHost is built, so they are in
 * place when the app starts.
 */
package com.melsaro.mobilepoker.ui.login;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.hardware.biometrics.BiometricManager;

import com.melsaro.mobilepoker.AppHost;
import com.melsaro.mobilepoker.AppTestBase;
import com.melsaro.mobilepoker.ui.lobby.LobbyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;

/**
 * With stored credentials and an enrolled biometric, the login screen asks for it, and the
 * accepted biometric logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class BiometricLoginJobTest extends AppTestBase {

    /**
     * Upper bound for each wait, 20 seconds; waitFor returns false when it runs out, and the
     * surrounding assertTrue turns that into a failure.
     */
    private static final long TIMEOUT_MILLIS = 20000;

    @Test
    public void acceptedBiometricLogsInWithStoredCredentials() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        LoginSharedPreferences stored = new LoginSharedPreferences();
        stored.setUserName(application, "demo");
        stored.setPassword(application, "demo123");
        // The shadow lets the test choose what the platform BiometricManager reports.
        ShadowBiometricManager biometrics = Shadow.extract(application.getSystemService(BiometricManager.class));
        biometrics.setCanAuthenticate(true);

        host = new AppHost();
        // Both conditions are needed, because the login screen can show before its prompt exists,
        // and the next step acts on the current prompt.
        assertTrue(host.waitFor(() -> host.screen() instanceof LoginActivity
                && ShadowBiometricPrompt.getCurrentPrompt() != null, TIMEOUT_MILLIS));
        // Passes the biometric; the lobby must then follow without any typed credentials.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        assertTrue(host.waitFor(() -> host.screen() instanceof LobbyActivity, TIMEOUT_MILLIS));
    }
}
