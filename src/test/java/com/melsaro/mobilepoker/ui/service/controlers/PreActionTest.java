/*
 * Tests how PokerDataController plays a stored pre-action when the member's turn arrives at table
 * 5. Setup gives PokerData empty settings, a member profile with id 7, and a table whose only
 * player is the member with 20 already bid. choose() stores a pre-action and its balance in the
 * table's turn data. turnOf() then dispatches a turn-change action built from a server message.
 * The outcome is read from the JSON the server handler records and from the pre-action status left
 * on the table.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;

import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTurnChangeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTurnChangeData.PreActionStatus;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.service.data.PokerDataImpl;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.util.JsonUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The pre-action the member chose before the turn is played, or dropped, when the turn comes.
 */
@RunWith(RobolectricTestRunner.class)
public class PreActionTest {

    private static final String TURN_CHANGE = "com.melsaro.mobilepoker.gameservice.PLAYER_TURN_CHANGE_ACTION";
    private static final int TABLE = 5;
    private static final int ME = 7;

    private final RecordingMessageHandler server = new RecordingMessageHandler();
    private PokerDataController controller;
    private TableData table;

    @Before
    public void setUp() {
        PokerData pokerData = new PokerDataImpl(new Handler());
        pokerData.setSettings(JsonUtil.fromJson("{}", SettingsData.class));
        pokerData.setMemberProfile(JsonUtil.fromJson("{\"Id\":" + ME + "}", MemberProfileMessageData.class));
        // The table is created with its summary, so turn changes for table 5 find it.
        table = pokerData.getTableDataForce(TABLE, JsonUtil.fromJson("{\"Id\":" + TABLE + "}", RingSummariesData.class));
        table.getTableInformation().setPlayers(new ArrayList<>(Arrays.asList(
                JsonUtil.fromJson("{\"Id\":" + ME + ",\"Rank\":0,\"MoneyBid\":20}", PlayerData.class))));
        // Only the server handler is kept, since the pre-action's bet or fold is what the
        // controller sends to the server.
        controller = new PokerDataController(RuntimeEnvironment.getApplication(), pokerData, server, new RecordingMessageHandler());
    }

    private void choose(PreActionStatus status, long balance) {
        // The pre-action is written into the same turn-change data object that the controller
        // reads when the turn comes.
        table.getPlayerTurnChangeData().setPreActionStatus(status);
        table.getPlayerTurnChangeData().setPreActionMoneyBalance(balance);
    }

    /**
     * The turn of a player with the minimum bet, the maximum raise, what the player has already
     * bet, the player's balance and the highest bet.
     */
    private void turnOf(int playerId, long minimumBet, long maximumRaise, long alreadyBet, long balance, long highestBet) {
        // The third entry of the values list is always 0 in these tests; only the other three
        // vary.
        ServerMessageData message = new ServerMessageData();
        message.setIdTable(TABLE);
        message.setIdPlayer(playerId);
        message.setValue(minimumBet);
        message.setValue3(maximumRaise);
        message.setValues(Arrays.asList(alreadyBet, balance, 0L, highestBet));
        controller.handleAction(TURN_CHANGE, PlayerTurnChangeData.getInstance(message));
    }

    @Test
    public void checkFoldChecksWhileNobodyRaisedAndFoldsAfterARaise() {
        choose(PreActionStatus.CHECK_FOLD, 20);
        // The highest bet, 20, equals what the member has already bet, so nobody raised and
        // check-fold goes out as a non-fold.
        turnOf(ME, 0, 500, 20, 480, 20);
        assertEquals(1, server.sent.size());
        assertTrue(server.sent.get(0).contains("\"IsFold\":false"));

        choose(PreActionStatus.CHECK_FOLD, 20);
        // Now the highest bet, 40, is above the member's 20, so the same pre-action becomes a
        // fold.
        turnOf(ME, 20, 500, 20, 480, 40);
        assertEquals(2, server.sent.size());
        assertTrue(server.sent.get(1).contains("\"IsFold\":true"));
    }

    @Test
    public void callIsDroppedWhenTheBetGrewBeyondWhatWasCalled() {
        // A call chosen at balance 20 no longer fits once the highest bet is 60 and the minimum
        // 40. The controller sends nothing and resets the status to NOT_SET.
        choose(PreActionStatus.CALL, 20);
        turnOf(ME, 40, 500, 20, 480, 60);

        assertTrue(server.sent.isEmpty());
        assertEquals(PreActionStatus.NOT_SET, table.getPlayerTurnChangeData().getPreActionStatus());
    }

    @Test
    public void callAnyBidsTheMinimumOrAllTheStackWhenTheStackIsShort() {
        choose(PreActionStatus.CALL_ANY, 0);
        // With 480 in the stack, call-any bids the minimum of 40.
        turnOf(ME, 40, 500, 20, 480, 60);
        assertTrue(server.sent.get(0).contains("\"Value\":40"));

        choose(PreActionStatus.CALL_ANY, 0);
        // With only 30 in the stack and a maximum raise of 30, the bid is capped at 30.
        turnOf(ME, 40, 30, 20, 30, 60);
        assertTrue(server.sent.get(1).contains("\"Value\":30"));
    }

    @Test
    public void anotherPlayersTurnKeepsThePreAction() {
        choose(PreActionStatus.FOLD, 20);
        // Player 8 is not the member, so the fold is neither sent nor cleared.
        turnOf(8, 0, 500, 20, 480, 20);

        assertTrue(server.sent.isEmpty());
        assertEquals(PreActionStatus.FOLD, table.getPlayerTurnChangeData().getPreActionStatus());
    }
}
