/*
 * Starts a StandInGameServer on its default port and waits until it is listening. It then calls
 * WebSocketClient.connect twice in a row with the same RemoteConfig. A receiver collects the
 * client's error broadcasts as integer codes. The test expects a RECONNECTED code and no
 * SOCKET_EXCEPTION code, polling with waitFor, which idles the main looper so the broadcasts get
 * delivered. The finally block disconnects, waits for one more report and then stops the server.
 */
package com.melsaro.mobilepoker.communication.server.websocket;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.remoteconfig.RemoteConfig;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.standin.server.StandInGameServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The app keeps one socket: a connect asked for again before the first one's connect thread has
 * run starts no second handshake on it.
 */
@RunWith(RobolectricTestRunner.class)
public class WebSocketClientTest {

    private static final String ERROR_ACTION = "com.melsaro.mobilepoker.gameservice.ERROR_ACTION";

    @Test
    public void aRepeatedConnectStartsNoSecondHandshake() throws Exception {
        CountDownLatch listening = new CountDownLatch(1);
        // onStart counts the latch down, so the test connects only once the server is listening
        // instead of racing its startup.
        StandInGameServer server = new StandInGameServer(StandInGameServer.DEFAULT_PORT) {
            @Override
            public void onStart() {
                super.onStart();
                listening.countDown();
            }
        };
        server.start();
        assertTrue(listening.await(10, TimeUnit.SECONDS));
        List<Integer> errors = new CopyOnWriteArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The extra is keyed by the action name and cast to ErrorData; only its integer
                // code is kept.
                errors.add(((ErrorData) intent.getSerializableExtra(ERROR_ACTION)).getErrorCode());
            }
        }, new IntentFilter(ERROR_ACTION));
        RemoteConfig config = new RemoteConfig(() -> { }, MessageHandlerProvider.getMessageHandler());
        // Runs whatever building the config posted to the main looper before the first connect.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            WebSocketClient.connect(config);
            // The assertions then accept a RECONNECTED report from the pair of calls and reject
            // any SOCKET_EXCEPTION report.
            WebSocketClient.connect(config);
            assertTrue(waitFor(() -> errors.contains(ErrorType.RECONNECTED.getValue())));
            assertFalse(errors.contains(ErrorType.SOCKET_EXCEPTION.getValue()));
        } finally {
            // The disconnect is reported before the next test's app starts.
            int reported = errors.size();
            // The report count taken just before this call lets the wait below look for a report
            // newer than the ones already seen.
            WebSocketClient.disconnect();
            // The result is ignored: if no report comes within the deadline, the server is still
            // stopped.
            waitFor(() -> errors.size() > reported);
            server.stop(5000);
        }
    }

    /**
     * Polls every 10 ms for up to 20 seconds, idling the main looper each round so queued
     * broadcasts reach the receiver. It returns a fresh evaluation of the condition, so a
     * condition met just at the deadline still counts.
     */
    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return condition.getAsBoolean();
    }
}
