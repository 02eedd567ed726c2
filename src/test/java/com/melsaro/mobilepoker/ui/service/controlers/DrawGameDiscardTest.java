/*
 * Builds service data for ring table 5, where member 7 holds three cards, makes it the active
 * table, and drives TripleDrawTableController with card-selection and discard actions. Marking a
 * card is left to the callback, which writes the flag on the card as the table screen does, so the
 * counts the controller reports follow those marks. The counts and discarded lists record what the
 * controller passes up.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import static org.junit.Assert.assertEquals;

import android.os.Handler;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalCardSelectedData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalDiscardCardsData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerConfigData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.service.data.PokerDataImpl;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.util.JsonUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * In a draw game the member selects cards of the own hand, sees how many are selected, and
 * discards them or keeps the hand.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawGameDiscardTest {

    private static final String SELECT_CARD = "com.melsaro.mobilepoker.gameservice.LOCAL_SELECT_CARD_ACTION";
    private static final String DISCARD_CARDS = "com.melsaro.mobilepoker.gameservice.LOCAL_DISCARD_CARDS_ACTION";

    private final List<Integer> counts = new ArrayList<>();
    private final List<Integer> discarded = new ArrayList<>();
    private TripleDrawTableController controller;

    @Before
    public void setUp() {
        // Handler on the test thread, which Robolectric runs as the main looper.
        PokerData pokerData = new PokerDataImpl(new Handler());
        // Empty JSON objects give settings and server config with default fields; only the member
        // id and the hand matter here.
        pokerData.setSettings(JsonUtil.fromJson("{}", SettingsData.class));
        pokerData.setServerConfigData(JsonUtil.fromJson("{}", ServerConfigData.class));
        // Id 7 matches the player in the table below, so that hand is the member's own.
        pokerData.setMemberProfile(JsonUtil.fromJson("{\"Id\":7}", MemberProfileMessageData.class));
        TableData table = pokerData.getTableDataForce(5, JsonUtil.fromJson("{\"Id\":5}", RingSummariesData.class));
        // Three cards, so valid indexes are 0, 1 and 2.
        table.getTableInformation().setPlayers(new ArrayList<>(Arrays.asList(JsonUtil.fromJson(
                "{\"Id\":7,\"Rank\":0,\"Cards\":[{\"Number\":2,\"Suit\":1},{\"Number\":9,\"Suit\":2},{\"Number\":12,\"Suit\":3}]}",
                PlayerData.class))));
        // Table 5 is also the id every action below carries.
        pokerData.setActiveTableId(5);

        controller = new TripleDrawTableController(pokerData);
        controller.addCallback(new TripleDrawTableCallback() {
            @Override
            public void discardCardCountChanged(int count) {
                counts.add(count);
            }

            @Override
            public void discardSelectedCards(int discardCount, int playerId, boolean isMine) {
                discarded.add(discardCount);
            }

            @Override
            public void playerReplacedCards(PlayerData playerData, TableData tableData, CardConfig cardConfig, String serverHttp) {
            }

            /**
             * Marks the card as the table screen does.
             */
            @Override
            public void selectCard(TableData tableData, int cardIndex, boolean selected, CardConfig cardConfig, String serverHttp) {
                // Writes the flag on player 7's card, the own hand set up above.
                tableData.getPlayer(7).getCardDatas().get(cardIndex).setSelectedForDiscard(selected);
            }
        });
    }

    private void select(int cardIndex, boolean selected) {
        // The first argument is table id 5, followed by the card index and the new state.
        controller.handleLocalAction(SELECT_CARD, new LocalCardSelectedData(5, cardIndex, selected));
    }

    @Test
    public void theCountFollowsTheSelection() {
        select(0, true);
        select(2, true);
        select(0, false);

        // Trace: selecting 0 gives 1, adding 2 gives 2, unselecting 0 leaves 1.
        assertEquals(Arrays.asList(1, 2, 1), counts);
    }

    @Test
    public void discardTakesTheSelectedCardsOrNoneWhenTheHandIsKept() {
        select(1, true);
        select(2, true);

        // With false the selected cards, indexes 1 and 2, are discarded, giving 2.
        controller.handleLocalAction(DISCARD_CARDS, new LocalDiscardCardsData(5, 1, false));
        // With true the hand is kept, so the count is 0 though two cards are still selected.
        controller.handleLocalAction(DISCARD_CARDS, new LocalDiscardCardsData(5, 1, true));

        assertEquals(Arrays.asList(2, 0), discarded);
    }
}
