package com.melsaro.mobilepoker.ui.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.melsaro.mobilepoker.AppHost;
import com.melsaro.mobilepoker.AppTestBase;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.login.LoginActivity;
import com.melsaro.standin.server.StandInGameServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * The server answers the login of an outdated app with the forced reinstall; the update
 * dialog opens, and the download runs and ends in the install of the downloaded file.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateJobTest extends AppTestBase {

    private static final long TIMEOUT_MILLIS = 20000;
    /**
     * Must match the tag under which the login screen adds its version dialog fragment.
     */
    private static final String VERSION_DIALOG_TAG = "LoginActivity_version";

    @Test
    public void reinstallDownloadsAndAsksToInstall() throws Exception {
        host = new AppHost(StandInGameServer::requireAppUpdate);
        // The sign-up link shows once the login screen is connected to the service.
        assertTrue(host.waitFor(() -> host.screen() instanceof LoginActivity
                && host.screen().findViewById(R.id.btn_sign_up).getVisibility() == View.VISIBLE, TIMEOUT_MILLIS));
        host.logIn("demo", "demo123");
        assertTrue(host.waitFor(() -> ((FragmentActivity) host.screen())
                .getSupportFragmentManager().findFragmentByTag(VERSION_DIALOG_TAG) != null, TIMEOUT_MILLIS));
        DialogFragment versionDialog = (DialogFragment) ((FragmentActivity) host.screen())
                .getSupportFragmentManager().findFragmentByTag(VERSION_DIALOG_TAG);
        ((AlertDialog) versionDialog.getDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();

        // The platform's download service: once the app listens for the completion, it fetches the
        // file to the destination and reports completion.
        Application application = RuntimeEnvironment.getApplication();
        DownloadManager downloads = application.getSystemService(DownloadManager.class);
        ShadowDownloadManager shadowDownloads = shadowOf(downloads);
        Intent complete = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // Broadcasting before the app registers its receiver would go unheard, so the test waits
        // for the receiver first.
        assertTrue(host.waitFor(() -> shadowOf(application).hasReceiverForIntent(complete), TIMEOUT_MILLIS));
        // Exactly one request is expected, so the first row of the unfiltered query below is that
        // download.
        assertEquals(1, shadowDownloads.getRequestCount());
        long id;
        try (Cursor cursor = downloads.query(new DownloadManager.Query())) {
            cursor.moveToFirst();
            id = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
        }
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowDownloads.getRequest(id));
        File file = new File(request.getDestination().getPath());
        // The destination's folders may not exist yet, and Files.copy does not create them.
        file.getParentFile().mkdirs();
        // The test fetches the file itself from the request's URL. Files.copy without
        // REPLACE_EXISTING throws if the file is already there.
        try (InputStream in = new URL(request.getUri().toString()).openStream()) {
            Files.copy(in, file.toPath());
        }
        // Equal total and downloaded sizes plus the successful status make the app's query of this
        // download read as complete.
        request.setTotalSize(file.length());
        request.setBytesSoFar(file.length());
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The extra id lets the app's receiver match the broadcast to its own request.
        application.sendBroadcast(complete.putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));

        String installMessage = host.screen().getString(R.string.install_message);
        // No dialog may exist yet, so the null checks keep the poll from throwing before the
        // prompt appears.
        assertTrue(host.waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
            return message != null && installMessage.equals(message.getText().toString()) && dialog.isShowing();
        }, TIMEOUT_MILLIS));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the click, which starts the install activity.
        shadowOf(Looper.getMainLooper()).idle();
        // peek leaves the intent in the queue and only reads it.
        Intent install = shadowOf(application).peekNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The polling of the download's progress ends with the download.
        assertTrue(host.waitFor(() -> Thread.getAllStackTraces().values().stream().noneMatch(stack -> Arrays.stream(stack)
                .anyMatch(frame -> frame.getMethodName().equals("listenForDownloadProgress"))), TIMEOUT_MILLIS));
    }
}
