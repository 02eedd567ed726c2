/*
 * Checks that server message records, parsed from one JSON frame, come out as local broadcasts
 * whose extras carry the values the frame held. Before each test a receiver is registered with the
 * service intent filter, and it files each broadcast's serializable extra in a map under its
 * action name. handleFrame wraps the given record texts in a type-1 frame and parses it with
 * JsonUtil. It passes each record to a new ServerMessageHandlerImpl and then idles the main
 * looper, so the broadcasts arrive before the assertions read the map. The tests look payloads up
 * by action name and cast them to the data class they expect.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.communication.server.messages.response.ServerMessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CommunityCardsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBidActionData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTakeSeatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTurnChangeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.ui.service.ServiceActionReceiver;
import com.melsaro.mobilepoker.util.JsonUtil;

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
public class ServerMessageHandlerImplTest {

    /**
     * Prefix of every action name the assertions look up. The suffix is the action constant, such
     * as TABLE_INFO_ACTION or the lower-case chat.
     */
    private static final String ACTION = "com.melsaro.mobilepoker.gameservice.";

    /**
     * Holds the latest extra per action, so a second broadcast of the same action replaces the
     * first. JUnit makes a new test instance for each test method, so the map starts empty in each
     * test.
     */
    private final Map<String, Serializable> received = new HashMap<>();

    @Before
    public void listen() {
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The extra is stored under the same key as the intent's action, which is why the
                // action serves as both the map key and the extra name.
                received.put(intent.getAction(), intent.getSerializableExtra(intent.getAction()));
            }
        }, ServiceActionReceiver.createServiceReceiverIntentFilter());
    }

    private void handleFrame(String... messages) {
        // The Data array is the record texts joined with commas, so a call with no records gives
        // "Data":[]. The cast relies on Type 1 parsing to a ServerMessageResponse, which
        // MessageHandlerServiceTest checks separately.
        ServerMessageResponse response = (ServerMessageResponse) JsonUtil.fromJson(
                "{\"Type\":1,\"Data\":[" + String.join(",", messages) + "]}", MessageResponse.class);
        ServerMessageHandler handler = new ServerMessageHandlerImpl();
        for (ServerMessageData data : response.getData()) {
            handler.handleServerMessage(data);
        }
        // Broadcasts queued on the main looper are delivered only when the looper is idled.
        // Without this call the map would still be empty when the caller asserts on it.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void frameOfTableEventsGivesPayloadsWithTheValuesSent() {
        // Seven records share table 7 and player 42. Each is expected to produce a broadcast under
        // a different action, so none of them overwrites another in the map.
        handleFrame("{\"MsgType\":0,\"Info\":{\"Id\":7,\"Status\":1,\"PublicCards\":[],\"PotsDetails\":[],"
                        + "\"Players\":[null,{\"Id\":42,\"Rank\":1,\"Money\":900}]}}",
                "{\"MsgType\":46,\"IdTable\":7,\"IdPlayer\":42,\"Value\":30,\"PlayerData\":{\"Id\":42,\"Rank\":1,\"Money\":1000}}",
                "{\"MsgType\":17,\"IdTable\":7,\"IdPlayer\":42,\"Value\":200,\"Value2\":800}",
                "{\"MsgType\":21,\"IdTable\":7,\"IdPlayer\":42,\"Value\":50,\"Value2\":100,\"Value3\":800,"
                        + "\"Values\":[200,800,600,250,0,1]}",
                "{\"MsgType\":29,\"IdTable\":7,\"Cards\":[{\"Number\":12,\"Suit\":2},{\"Number\":3,\"Suit\":0}],"
                        + "\"CommunityCardsR2T1\":[{\"Number\":9,\"Suit\":1}]}",
                "{\"MsgType\":30,\"IdTable\":7,\"Pot\":{\"IndexPot\":1,\"WinnersResult\":[{\"IdPlayer\":42,\"HandResult\":2,"
                        + "\"MoneyWin\":400}],\"LosersResult\":[]}}",
                "{\"MsgType\":1001,\"IdTable\":7,\"IdPlayer\":42,\"Text\":\"hi\",\"PlayerData\":{\"Id\":42}}");

        TableInformationData info = (TableInformationData) received.get(ACTION + "TABLE_INFO_ACTION");
        assertEquals(7, info.getId());
        // The Players array keeps its null slot: index 0 is an empty seat, and the player with
        // Money 900 stays at index 1.
        assertNull(info.getPlayers().get(0));
        assertEquals(900, info.getPlayers().get(1).getMoney());

        PlayerTakeSeatData seat = (PlayerTakeSeatData) received.get(ACTION + "PLAYER_TAKE_SEAT_ACTION");
        assertEquals(7, seat.getIdTable());
        assertEquals(1, seat.getPlayerData().getRank());
        assertEquals(1000, seat.getPlayerData().getMoney());
        // The seat record's Value 30 comes back as the seconds to buy chips, next to the rank 1
        // and money 1000 from its PlayerData.
        assertEquals(30, seat.getSecondsToBuyChips());

        // The record with Value 200 and Value2 800 is expected back as a bet of 200 and a player
        // balance of 800.
        PlayerBidActionData bid = (PlayerBidActionData) received.get(ACTION + "BID_RAISE_ACTION");
        assertEquals(7, bid.getTableId());
        assertEquals(42, bid.getPlayerId());
        assertEquals(200, bid.getMoneyBet());
        assertEquals(800, bid.getPlayerBalance());

        // Value, Value2 and Value3 come back as minimum bet 50, minimum raise 100 and maximum
        // raise 800. The Values array supplies the already-bet 200, the pot 600 and the highest
        // bet 250.
        PlayerTurnChangeData turn = (PlayerTurnChangeData) received.get(ACTION + "PLAYER_TURN_CHANGE_ACTION");
        assertEquals(50, turn.getMinimumBet());
        assertEquals(100, turn.getMinimumRaise());
        assertEquals(800, turn.getMaximumRaise());
        assertEquals(200, turn.getPlayerAlreadyBet());
        assertEquals(600, turn.getPot());
        assertEquals(250, turn.getTheHighestBet());
        assertEquals(true, turn.isBringIn());
        // The record carried no pre-action, so the status falls back to NOT_SET.
        assertEquals(PlayerTurnChangeData.PreActionStatus.NOT_SET, turn.getPreActionStatus());

        CommunityCardsData cards = (CommunityCardsData) received.get(ACTION + "COMMUNITY_CARDS_ACTION");
        assertEquals(2, cards.getCardsShared().size());
        assertEquals(12, cards.getCardsShared().get(0).getNumber());
        assertEquals(2, cards.getCardsShared().get(0).getSuit());
        assertEquals(9, cards.getCardsFirstSeries().get(0).getNumber());
        // Only the first card series was sent, and the missing second series is null rather than
        // an empty list.
        assertNull(cards.getCardsSecondSeries());

        PotData pot = (PotData) received.get(ACTION + "POT_RESULT_ACTION");
        assertEquals(7, pot.getTableId());
        assertEquals(1, pot.getIndexPot());
        assertEquals(42, pot.getWinnersResult().get(0).getIdPlayer());
        assertEquals(400, pot.getWinnersResult().get(0).getMoneyWin());
        // An empty LosersResult array gives an empty list, unlike the absent card series above,
        // which gives null.
        assertEquals(0, pot.getLosersResult().size());

        ChatData chat = (ChatData) received.get(ACTION + "chat");
        assertEquals("hi", chat.getMessageText());
        // The chat record sent no emoticon, so the id defaults to 0.
        assertEquals(0, chat.getEmoticonId());
        assertEquals(42, chat.getSenderData().getId());
    }

    @Test
    public void errorCodeKnownOnlyByValueStillGivesAKnownErrorType() {
        // ErrorCode is 0 and the code travels in Value 612. The test expects getErrorCode to
        // resolve through ErrorType.getByValue to BUY_TICKET_NO_MONEY.
        handleFrame("{\"MsgType\":1300,\"ErrorCode\":0,\"Value\":612,\"Text\":\"no money\"}");

        ErrorData error = (ErrorData) received.get(ACTION + "ERROR_ACTION");
        assertEquals(ErrorType.BUY_TICKET_NO_MONEY, ErrorType.getByValue(error.getErrorCode()));
        assertEquals("no money", error.getErrorText());
    }

    @Test
    public void connectAnswerIsAnErrorOnlyWhenItCarriesAKnownCode() {
        // With ErrorCode 0 the connect answer is expected to broadcast player id 42 as a connect
        // response and no error.
        handleFrame("{\"MsgType\":2001,\"IdPlayer\":42,\"Value\":0,\"ErrorCode\":0}");
        assertEquals(42, received.get(ACTION + "CONNECT_RESPONSE_ACTION"));
        assertFalse(received.containsKey(ACTION + "ERROR_ACTION"));

        // Without clearing, the first frame's connect response would stay in the map, and the
        // later check that no connect response was sent would fail.
        received.clear();
        // ErrorCode 11 with no Value is expected to produce an error that resolves to
        // LOGIN_WRONG_PASSWORD, and no connect response.
        handleFrame("{\"MsgType\":2001,\"IdPlayer\":42,\"ErrorCode\":11}");
        assertEquals(ErrorType.LOGIN_WRONG_PASSWORD,
                ErrorType.getByValue(((ErrorData) received.get(ACTION + "ERROR_ACTION")).getErrorCode()));
        assertFalse(received.containsKey(ACTION + "CONNECT_RESPONSE_ACTION"));
    }
}
