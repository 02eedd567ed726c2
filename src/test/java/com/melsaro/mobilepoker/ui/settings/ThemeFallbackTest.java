/*
 * Installs a one-file theme archive, checks that it became the active theme, then appends a byte
 * to its unpacked image and launches the launcher again. The checksum passed at install is the MD5
 * of the archive as written, so the install passes, and the later change leaves that checksum no
 * longer matching the files on disk. The test then waits for the theme id to become null, meaning
 * the built-in theme, and checks that the theme's folder under the external files dir was deleted.
 */
package com.melsaro.mobilepoker.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;

import com.melsaro.mobilepoker.AppHost;
import com.melsaro.mobilepoker.theme.ThemeManager;
import com.melsaro.mobilepoker.ui.stockUI.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * An active theme whose files no longer match the checksum of its install falls back
 * to the built-in theme when the app is started again, and its files are removed.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeFallbackTest {

    @Test
    public void damagedActiveThemeFallsBackAtStart() throws Exception {
        AppHost host = new AppHost();
        try {
            host.openLobby();
            Context app = RuntimeEnvironment.getApplication();
            Resources resources = app.getResources();
            ThemeManager themes = ThemeManager.getThemeManager(app, resources.getConfiguration(), resources.getDisplayMetrics(), null);
            File archive = new File(app.getFilesDir(), "Night.zip");
            // The archive holds a single entry of three bytes, enough to install and later to
            // alter.
            try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(archive))) {
                zip.putNextEntry(new ZipEntry("table_background_portrait.png"));
                zip.write(new byte[]{1, 2, 3});
            }
            // BigInteger with signum 1 keeps the digest non-negative, and %032x pads it to 32 hex
            // digits, so a digest starting with a zero byte still gives the full-length checksum.
            String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(Files.readAllBytes(archive.toPath()))));
            assertTrue(themes.installTheme("Night", archive, md5));
            assertEquals("Night", themes.getThemeId());
            File folder = new File(app.getExternalFilesDir(null), "Themes/Night");
            // Appending one byte changes the unpacked image after install, while the checksum
            // recorded for the theme stays the same.
            Files.write(new File(folder, "table_background_portrait.png").toPath(), new byte[]{4}, StandardOpenOption.APPEND);

            // The member comes back to the app: the launcher opens the lobby of the session.
            Robolectric.buildActivity(LauncherActivity.class).setup();
            // This polls for up to 20000 ms because the check runs during the launch and not at
            // once.
            assertTrue(host.waitFor(() -> themes.getThemeId() == null, 20000));
            assertFalse(folder.exists());
        } finally {
            // The host is stopped even when an assertion fails, so its server and threads do not
            // outlive the test.
            host.stop();
        }
    }
}
