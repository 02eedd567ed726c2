package com.melsaro.mobilepoker.ui.stockUI;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;

/**
 * Times the wait for the game server on the launch screen: when the server has not answered in
 * time, the given action runs; {@link #showError} tells the user that the server is not reachable.
 */
public class WaitForServerController {

    private static final long WAIT_FOR_SERVER_MILLIS = 20000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable onTimeout;
    private AlertDialog errorDialog;

    /**
     * Replaces any timer that is still running.
     */
    public void start(Runnable onTimeout) {
        stop();
        this.onTimeout = onTimeout;
        handler.postDelayed(onTimeout, WAIT_FOR_SERVER_MILLIS);
    }

    public void stop() {
        if (onTimeout != null) {
            handler.removeCallbacks(onTimeout);
            onTimeout = null;
        }
    }

    /**
     * Shows the error once; a second call while it is visible does nothing. Nothing is shown over
     * a finishing activity.
     */
    public void showError(Activity activity) {
        if (activity.isFinishing() || (errorDialog != null && errorDialog.isShowing())) {
            return;
        }
        errorDialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.server_unreachable_title)
                .setMessage(R.string.server_unreachable_message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .create();
        errorDialog.show();
    }
}
