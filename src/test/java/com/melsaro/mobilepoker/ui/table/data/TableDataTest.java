/*
 * Plain JUnit on a TableData built from minimal JSON, whose seat list is [null, player 42] at hand
 * number 10. Player 42 starts folded with a bid of 50. Applying a hand start for hand 11 twice
 * sets the number to 11 and the previous number to 10, not 11, and clears the fold, the bid and
 * the public cards. Applying a hand end twice clears the raise bet and the pre-action and leaves
 * the hand number at 10. Lookup by id passes over the null seat and gives null for an absent id.
 */
package com.melsaro.mobilepoker.ui.table.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EndOfHandData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HandStartData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTurnChangeData;
import com.melsaro.mobilepoker.util.JsonUtil;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

public class TableDataTest {

    private TableData tableData;
    private PlayerData player;

    @Before
    public void setUp() {
        // Only the summary is given; the currency and the last argument are null.
        tableData = new TableData(3, JsonUtil.fromJson("{\"Id\":3}", RingSummariesData.class), null, null);
        player = JsonUtil.fromJson("{\"Id\":42,\"Rank\":1,\"HasFold\":true,\"MoneyBid\":50}", PlayerData.class);
        // The copy into an ArrayList gives a mutable list whose seat 0 is null, and the lookups
        // must step over that seat.
        tableData.getTableInformation().setPlayers(new ArrayList<>(Arrays.asList(null, player)));
        tableData.getTableInformation().setHandNumber(10);
    }

    /**
     * Only the first value is set, and it carries the hand number in both messages used here.
     */
    private static ServerMessageData message(long value) {
        ServerMessageData message = new ServerMessageData();
        message.setValue(value);
        return message;
    }

    @Test
    public void handStartGivenTwiceMovesTheHandNumberOnce() {
        HandStartData handStart = HandStartData.getInstance(message(11));

        tableData.parseHandStartData(handStart);
        tableData.parseHandStartData(handStart);

        assertEquals(11, tableData.getTableInformation().getHandNumber());
        // A second start with the same number must not move previous to 11.
        assertEquals(10, tableData.getTableInformation().getPreviousHandNumber());
        assertFalse(player.isHasFold());
        assertEquals(0, player.getMoneyBid());
        assertTrue(tableData.getTableInformation().getPublicCards().isEmpty());
    }

    @Test
    public void handEndGivenTwiceLeavesTheSameState() {
        tableData.setRaiseBet(200);
        tableData.getPlayerTurnChangeData().setPreActionStatus(PlayerTurnChangeData.PreActionStatus.CALL_ANY);
        EndOfHandData endOfHand = EndOfHandData.getInstance(message(11));

        tableData.parseHandEndData(endOfHand);
        tableData.parseHandEndData(endOfHand);

        assertEquals(0, tableData.getRaiseBet());
        assertEquals(PlayerTurnChangeData.PreActionStatus.NOT_SET, tableData.getPlayerTurnChangeData().getPreActionStatus());
        // The end message carries 11, yet the hand number set in setUp stays 10.
        assertEquals(10, tableData.getTableInformation().getHandNumber());
    }

    @Test
    public void playersAreFoundInTheSeatListWithGaps() {
        tableData.getPlayerTurnChangeData().setMyId(42);

        assertEquals(42, tableData.getMyData().getId());
        // No seat holds id 7, so null comes back rather than an exception.
        assertNull(tableData.getPlayer(7));
    }
}
