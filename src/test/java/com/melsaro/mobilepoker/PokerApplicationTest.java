/*
 * Checks the application object Robolectric builds from the manifest: the static context accessor
 * must hand out that same instance with its resources, and when the package manager shadow drops
 * both Bluetooth and NFC, running onCreate again must set both static device flags to true.
 */
package com.melsaro.mobilepoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.pm.PackageManager;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class PokerApplicationTest {

    @Test
    public void applicationFromManifestHandsOutItsContext() {
        PokerApplication application = (PokerApplication) RuntimeEnvironment.getApplication();
        assertSame(application, PokerApplication.getContext());
        assertEquals("ZZPoker", application.getString(R.string.app_name));
    }

    @Test
    public void deviceWithoutBluetoothAndNfcCountsAsEmulator() {
        PokerApplication application = (PokerApplication) RuntimeEnvironment.getApplication();
        Shadows.shadowOf(application.getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH, false);
        Shadows.shadowOf(application.getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_NFC, false);
        // onCreate is called again by hand because the features are changed after Robolectric has
        // already created the application, and the flags are expected to follow the features as
        // they stand at this call.
        application.onCreate();
        assertEquals(true, PokerApplication.noBluetoothNFC);
        assertEquals(true, PokerApplication.isAppRunningOnEmulator);
    }
}
