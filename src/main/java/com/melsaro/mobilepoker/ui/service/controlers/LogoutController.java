/*
 * Logs the user out after a period without interaction. Skin settings restart the timer according
 * to the inactivity settings, each user interaction pushes the deadline back, and killing the
 * application cancels it. When the timer fires, a logged-in user with a live connection gets a
 * local logout request. If the connection is down, the timer is started again, so the check
 * repeats one interval later.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import android.os.Handler;
import android.util.Log;

import com.melsaro.mobilepoker.communication.MessageHandler;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalLogoutRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.SkinSettingsData;
import com.melsaro.mobilepoker.ui.service.data.PokerConnection;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class LogoutController extends DefaultController<Callback> {

    private final String TAG = getClass().getSimpleName();
    /**
     * Kept in one field so postDelayed and removeCallbacks refer to the same Runnable; a new
     * method reference each time could not be removed.
     */
    private final Runnable logoutCallback = this::logout;
    /**
     * A Handler built without a Looper binds to the constructing thread's looper, so this
     * controller must be created on a thread that has one, and logout runs there.
     */
    private final Handler disconnectHandler = new Handler();
    private final PokerData pokerData;
    private final PokerConnection pokerConnection;
    private final MessageHandler localMessageHandler;

    public LogoutController(PokerData pokerData, PokerConnection pokerConnection, MessageHandler localMessageHandler) {
        this.pokerData = pokerData;
        this.pokerConnection = pokerConnection;
        this.localMessageHandler = localMessageHandler;
    }

    @Override
    protected void handleSkinSettings(SkinSettingsData serverData, boolean refreshRequired) {
        // Stopping first means a settings refresh never leaves two timers pending, and turning the
        // feature off cancels the running one.
        stopLogoutTimer();

        if (shouldLogout()) {
            startLogoutTimer(getLogoutTime());
        }
    }

    @Override
    protected void handleKillApplication() {
        if (disconnectHandler != null) {
            // This only cancels the timer; no logout is sent when the application is killed.
            disconnectHandler.removeCallbacks(logoutCallback);
        }
    }

    /**
     * Start the logout timer
     */
    private void startLogoutTimer(long timeInterval) {
        Log.d(TAG, "Timer started!");
        disconnectHandler.postDelayed(logoutCallback, timeInterval);
    }

    /**
     * Stop the logout timer
     */
    private void stopLogoutTimer() {
        Log.d(TAG, "Timer stopped");
        disconnectHandler.removeCallbacks(logoutCallback);
    }

    /**
     * Restart the logout timer
     */
    private void resetLogoutTimer(long timeInterval) {
        stopLogoutTimer();
        startLogoutTimer(timeInterval);
    }

    /**
     * Logout the user due to inactivity
     */
    private void logout() {

        // When the user is not logged in, the timer is not restarted; it stays off until skin
        // settings or an interaction start it again.
        if (!pokerConnection.isUserLoggedIn()) {
            return;
        }

        if (pokerConnection.isConnectionAlive()) {
            Log.d(TAG, "Logging the user out due to inactivity of more than " + getLogoutTime() + " minutes.");
            localMessageHandler.sendMessage(LocalLogoutRequest.create());
        } else {
            // With the connection down, the timer waits another full interval instead of logging
            // out.
            resetLogoutTimer(getLogoutTime());
        }
    }

    @Override
    protected void handleUserInteraction() {
        // An interaction restarts the timer only when the feature is on; otherwise nothing is
        // scheduled.
        if (shouldLogout()) {
            resetLogoutTimer(getLogoutTime());
        }
    }

    private boolean shouldLogout() {
        return pokerData.getSettings().isEnableLogoutAfterInactivity();
    }

    private long getLogoutTime() {
        // The setting is in minutes: for example, 15 becomes 15 × 60 × 1000 = 900000 ms. The 60L
        // makes the product long, so it cannot overflow int.
        return pokerData.getSettings().getLogoutInactivityTime() * 60L * 1000;
    }
}
