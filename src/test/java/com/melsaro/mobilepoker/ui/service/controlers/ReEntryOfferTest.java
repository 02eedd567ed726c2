/*
 * Tests that TableController shows nothing for a re-entry offer when PokerData holds no summaries
 * for that tournament. A dynamic proxy stands in for every TableCallback method and records the
 * name of any method called. The test passes only if no callback method runs at all.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import static org.junit.Assert.assertEquals;

import android.os.Handler;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskPlayerReEntryData;
import com.melsaro.mobilepoker.ui.service.data.PokerDataImpl;
import com.melsaro.mobilepoker.ui.table.callbacks.TableCallback;
import com.melsaro.mobilepoker.util.JsonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A re-entry offer for a tournament whose summaries are not held here is not shown.
 */
@RunWith(RobolectricTestRunner.class)
public class ReEntryOfferTest {

    @Test
    public void anOfferForATournamentNotHeldHereIsNotShown() {
        // No table summaries are set, so tournament 12 cannot be found.
        PokerDataImpl pokerData = new PokerDataImpl(new Handler());
        pokerData.setSettings(JsonUtil.fromJson("{}", SettingsData.class));
        TableController controller = new TableController(pokerData, new RecordingMessageHandler(), new RecordingMessageHandler());
        List<String> shown = new ArrayList<>();
        // Proxy.newProxyInstance routes every interface method through the lambda, so any
        // callback, whatever its name, lands in the shown list.
        controller.addCallback((TableCallback) Proxy.newProxyInstance(TableCallback.class.getClassLoader(),
                new Class<?>[]{TableCallback.class}, (proxy, method, args) -> {
                    shown.add(method.getName());
                    return null;
                }));
        ServerMessageData offer = new ServerMessageData();
        // The offer carries only a tournament id.
        offer.setIdTournament(12);

        controller.handleAction("com.melsaro.mobilepoker.gameservice.ASK_PLAYER_RE_ENTRY_ACTION", AskPlayerReEntryData.getInstance(offer));

        // An empty list means the controller called no callback method of any kind.
        assertEquals(Collections.emptyList(), shown);
    }
}
