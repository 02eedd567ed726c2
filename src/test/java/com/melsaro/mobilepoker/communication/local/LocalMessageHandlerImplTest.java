/*
 * Sends local requests through the handler and checks what a receiver registered with the
 * service's intent filter gets. Before each test a receiver is added to the application's local
 * broadcast manager. It records each intent's serializable extra in a map keyed by the action. The
 * send helper idles the main looper after each send, so any delivery posted there has run before
 * the assertions read the map.
 */
package com.melsaro.mobilepoker.communication.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalLeaveTableData;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalKillAppRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalLeaveTableRequest;
import com.melsaro.mobilepoker.ui.service.ServiceActionReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LocalMessageHandlerImplTest {

    private final Map<String, Serializable> received = new HashMap<>();

    @Before
    public void listen() {
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The extra is read under the action's own name, the same key the map uses, so a
                // request without data is stored with a null value.
                received.put(intent.getAction(), intent.getSerializableExtra(intent.getAction()));
            }
        }, ServiceActionReceiver.createServiceReceiverIntentFilter());
    }

    private void send(LocalMessageRequest request) {
        new LocalMessageHandlerImpl().sendMessage(request);
        // Without idling, a delivery queued on the main looper would not have reached the receiver
        // and the map could still be empty.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aRequestArrivesUnderItsActionWithItsData() {
        send(LocalLeaveTableRequest.create(5));

        LocalLeaveTableData data = (LocalLeaveTableData) received.get(ServiceActionReceiver.LOCAL_LEAVE_TABLE_ACTION);
        assertEquals(5, data.getTableId());
    }

    @Test
    public void aRequestWithoutDataStillArrives() {
        send(LocalKillAppRequest.create());

        // Only the key is checked, since the recorded value is null for a request that carries no
        // data.
        assertTrue(received.containsKey(ServiceActionReceiver.LOCAL_KILL_APP_ACTION));
    }
}
