/*
 * Tests two lobby controllers over a shared PokerDataImpl and records what their callbacks receive
 * in one list. GlobalChatController only collects chat lines for table id 0, and it delivers each
 * line to each callback once, even when a callback sends a new line from inside the dispatch.
 * PokerDataController merges tournament information into the stored tournament summaries.
 * TournamentDetailController passes on an update only for the id set as the active details
 * summaries.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import static org.junit.Assert.assertEquals;

import android.os.Handler;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentInformationData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.service.data.PokerDataImpl;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;
import com.melsaro.mobilepoker.util.JsonUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The lobby chat keeps the lines of no table and reaches each screen once per line, and the details
 * screen follows only the tournament it shows and keeps its players through an update without them.
 */
@RunWith(RobolectricTestRunner.class)
public class LobbyUpdatesTest {

    private PokerData pokerData;
    private final List<Object> received = new ArrayList<>();

    @Before
    public void setUp() {
        // The Handler uses the test thread's looper; nothing in these tests idles it.
        pokerData = new PokerDataImpl(new Handler());
        // Settings parsed from empty JSON carry only defaults, so the controllers have a settings
        // object to read.
        pokerData.setSettings(JsonUtil.fromJson("{}", SettingsData.class));
    }

    /**
     * Builds a chat line from a server message that carries only a table id and text; the tests
     * use id 0 for the lobby.
     */
    private static ChatData chat(int tableId, String text) {
        ServerMessageData message = new ServerMessageData();
        message.setIdTable(tableId);
        message.setText(text);
        return ChatData.getInstance(message);
    }

    @Test
    public void theLobbyChatCollectsTheLinesOfNoTable() {
        // Table 5 is registered so the line for table 5 is a real table's line; the test shows it
        // stays out of the lobby list.
        pokerData.getTableDataForce(5, JsonUtil.fromJson("{\"Id\":5}", RingSummariesData.class));
        GlobalChatController controller = new GlobalChatController(pokerData);
        // Records the list size at each call, so a skipped line shows up as a missing entry.
        controller.addCallback(messages -> received.add(messages.size()));

        controller.handleAction("com.melsaro.mobilepoker.gameservice.chat", chat(0, "hello lobby"));
        controller.handleAction("com.melsaro.mobilepoker.gameservice.chat", chat(5, "hello table"));
        controller.handleAction("com.melsaro.mobilepoker.gameservice.chat", chat(0, "bye lobby"));

        // The first lobby line gives size 1. The table 5 line causes no call. The second lobby
        // line gives size 2.
        assertEquals(Arrays.asList(1, 2), received);
        // Index 1 is the later lobby line, so lines are kept in arrival order.
        assertEquals("bye lobby", pokerData.getLobbyChatMessages().get(1).getText());
    }

    @Test
    public void aTournamentUpdateWithoutPlayersKeepsThemAndTakesTheCount() {
        ArrayList<TableSummariesData<?>> summaries = new ArrayList<>();
        // Type 1 with TournamentSummaries makes id 8 a stored tournament that the information
        // messages below can find.
        summaries.add(JsonUtil.fromJson("{\"Id\":8,\"Type\":1}", TournamentSummaries.class));
        pokerData.setTableSummaries(summaries);
        pokerData.setMemberProfile(JsonUtil.fromJson("{\"Id\":7}", MemberProfileMessageData.class));
        PokerDataController controller = new PokerDataController(RuntimeEnvironment.getApplication(), pokerData,
                new RecordingMessageHandler(), new RecordingMessageHandler());

        // The first update sets a count of 1 and one player, id 3. The second has a count of 2 and
        // no PlayerDatas. The stored data ends up with count 2 and still holds player 3.
        controller.handleAction("com.melsaro.mobilepoker.gameservice.TOURNAMENT_INFORMATION", JsonUtil.fromJson(
                "{\"IdTournament\":8,\"NbPlayerRegistered\":1,\"PlayerDatas\":[{\"IdPlayer\":3}]}", TournamentInformationData.class));
        controller.handleAction("com.melsaro.mobilepoker.gameservice.TOURNAMENT_INFORMATION", JsonUtil.fromJson(
                "{\"IdTournament\":8,\"NbPlayerRegistered\":2}", TournamentInformationData.class));

        TournamentInformationData stored = pokerData.getAnyTournamentSummaries(8).getTournamentInformationData();
        assertEquals(2, stored.getNbPlayerRegistered());
        assertEquals(3, stored.getPlayerDatas().get(0).getIdPlayer());
    }

    @Test
    public void aLineDispatchedFromACallbackReachesEachCallbackOnce() {
        GlobalChatController controller = new GlobalChatController(pokerData);
        // This callback is reentrant. Its first call sees one line and dispatches "answer". That
        // nested dispatch runs both callbacks, and the first callback now sees two lines and
        // dispatches nothing. The outer dispatch then reaches the second callback, which gives
        // first, first, second, second.
        controller.addCallback(messages -> {
            received.add("first");
            if (messages.size() == 1) {
                controller.handleAction("com.melsaro.mobilepoker.gameservice.chat", chat(0, "answer"));
            }
        });
        controller.addCallback(messages -> received.add("second"));

        controller.handleAction("com.melsaro.mobilepoker.gameservice.chat", chat(0, "hello lobby"));

        assertEquals(Arrays.asList("first", "first", "second", "second"), received);
    }

    @Test
    public void theDetailsScreenFollowsOnlyTheTournamentItShows() {
        ArrayList<TableSummariesData<?>> summaries = new ArrayList<>();
        summaries.add(JsonUtil.fromJson("{\"Id\":8,\"Type\":1}", TournamentSummaries.class));
        summaries.add(JsonUtil.fromJson("{\"Id\":9,\"Type\":1}", TournamentSummaries.class));
        pokerData.setTableSummaries(summaries);
        // Only tournament 9 is marked as shown on the details screen.
        pokerData.setActiveTableDetailsSummariesId(9);
        TournamentDetailController controller = new TournamentDetailController(pokerData);
        controller.addCallback((TournamentSummaries tournament, CurrencyData currency) -> received.add(tournament.getId()));

        for (TableSummariesData<?> tournament : summaries) {
            // The cast is needed because the list holds TableSummariesData<?>; both tournaments
            // are dispatched, and only id 9 may reach the callback.
            controller.handleAction("com.melsaro.mobilepoker.gameservice.TOURNAMENT_SUMMARY_UPDATED_ACTION", (TournamentSummaries) tournament);
        }

        assertEquals(Arrays.asList(9), received);
    }
}
