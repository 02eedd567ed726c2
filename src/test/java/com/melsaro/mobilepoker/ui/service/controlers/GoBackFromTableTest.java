/*
 * Drives PerformUserActionController with a GO_BACK action and watches two effects: local messages
 * in a RecordingMessageHandler and the action types the controller passes to its callback. Member
 * 7 is set and the settings are empty defaults. A second RecordingMessageHandler is passed in the
 * server slot and is not read.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionPerformActionData.PerformActionType;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalUserInteractionRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.service.data.PokerDataImpl;
import com.melsaro.mobilepoker.util.JsonUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Back on the table screen closes it when no table is open, leaves at once a table the member
 * only watches, and otherwise lets the screen ask first.
 */
@RunWith(RobolectricTestRunner.class)
public class GoBackFromTableTest {

    private static final String PERFORM = "com.melsaro.mobilepoker.gameservice.LOCAL_USER_INTERACTION_PERFORM_ACTION";

    /**
     * The tests search the text of these messages for the requested action.
     */
    private final RecordingMessageHandler local = new RecordingMessageHandler();
    private final List<PerformActionType> askedTheScreen = new ArrayList<>();
    private PokerData pokerData;
    private PerformUserActionController controller;

    @Before
    public void setUp() {
        pokerData = new PokerDataImpl(new Handler());
        pokerData.setSettings(JsonUtil.fromJson("{}", SettingsData.class));
        pokerData.setMemberProfile(JsonUtil.fromJson("{\"Id\":7}", MemberProfileMessageData.class));
        controller = new PerformUserActionController(pokerData, new RecordingMessageHandler(), local);
        // Each PerformActionType passed here means the screen would be asked.
        controller.addCallback(askedTheScreen::add);
    }

    private void goBack() {
        // Builds the request the screen would send and hands the controller only its data.
        controller.handleLocalAction(PERFORM, LocalUserInteractionRequest.perform(PerformActionType.GO_BACK).getData());
    }

    @Test
    public void withNoOpenTableTheScreenIsClosed() {
        goBack();

        assertEquals(1, local.sent.size());
        // Matched by text, so any local message containing FINISH_ACTIVITY passes.
        assertTrue(local.sent.get(0).contains("FINISH_ACTIVITY"));
    }

    @Test
    public void aWatchedTableIsLeftWithoutAsking() {
        // Table 5 has no players, so member 7 is not seated and only watches it.
        pokerData.getTableDataForce(5, JsonUtil.fromJson("{\"Id\":5}", RingSummariesData.class));
        pokerData.setActiveTableId(5);

        goBack();

        assertEquals(1, local.sent.size());
        // Leaving sends one local message and asks the screen nothing.
        assertTrue(askedTheScreen.isEmpty());
    }
}
