/*
 * Plays a recorded hand back on a separate table with id -11. When replay data arrives without
 * error, the currency is taken from its events, a table is built and made active, and local
 * messages navigate to the poker table screen and switch to it. Playback feeds the events held by
 * PokerData's HandReplayData back through the server message handler, each tagged with the replay
 * table id. The given Handler runs replayStep every 750 ms while isPlaying is set. Play/pause,
 * skip and stop change that flag, cancel pending steps and notify HandReplayCallback listeners.
 * The event cursor lives in HandReplayData, not in this class.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import android.os.Handler;

import com.melsaro.mobilepoker.communication.MessageHandler;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalLeaveTableData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionNavigationData;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalErrorRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalSwitchTableRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalUserInteractionRequest;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.data.HandReplayData;
import com.melsaro.mobilepoker.communication.server.messages.data.HandReplaySummariesData;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.communication.server.messages.response.ServerMessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.InfoCurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.InfoTournamentData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;

import java.util.ArrayList;
import java.util.List;

public class HandReplayController extends DefaultController<HandReplayCallback> {

    /**
     * Being negative, this id also passes the `<= 0` check in handleLeaveTableLocal while the
     * replay table is active.
     */
    static final int ID_HAND_REPLAY_TABLE = -11;

    private final MessageHandler messageHandler;
    private final Handler handler;
    /**
     * Looked up with List.contains on boxed Integers, a linear scan over the sixteen entries added
     * in the constructor.
     */
    private final List<Integer> immediateMessageTypes = new ArrayList<>();
    private final PokerData pokerData;
    private final MessageHandler localMessageHandler;
    /**
     * Set while replayStep keeps rescheduling itself; the play/pause lambda reads it to choose
     * between onHandReplayPaused and onHandReplayPlay.
     */
    private boolean isPlaying = false;
    /**
     * One replay step sends the next group of events and reposts itself after 750 ms if something
     * was sent. When the events run out, it clears isPlaying and does not reschedule.
     */
    private final Runnable replayStep = new Runnable() {
        @Override
        public void run() {
            if (sendNextEvent()) {
                handler.postDelayed(replayStep, 750);
            } else {
                isPlaying = false;
            }
        }
    };
    /**
     * Ten empty seats; each new or reset replay table gets its own copy, so this list is never
     * handed out itself.
     */
    private final List<PlayerData> defaultPlayerList = new ArrayList<>();

    public HandReplayController(PokerData pokerData, Handler handler, MessageHandler messageHandler, MessageHandler localMessageHandler) {
        this.pokerData = pokerData;
        this.handler = handler;
        this.messageHandler = messageHandler;
        this.localMessageHandler = localMessageHandler;

        // Message types that are passed on at once, without waiting for the next replay step
        immediateMessageTypes.add(22);
        immediateMessageTypes.add(42);
        immediateMessageTypes.add(59);
        immediateMessageTypes.add(46);
        immediateMessageTypes.add(44);
        immediateMessageTypes.add(9900);
        immediateMessageTypes.add(9903);
        immediateMessageTypes.add(9902);
        immediateMessageTypes.add(3);
        immediateMessageTypes.add(81);
        immediateMessageTypes.add(20);
        immediateMessageTypes.add(5);
        immediateMessageTypes.add(6);
        immediateMessageTypes.add(13);
        immediateMessageTypes.add(12);
        immediateMessageTypes.add(21);

        for (int i = 0; i < 10; i++) {
            defaultPlayerList.add(null);
        }
    }

    @Override
    protected void handleLeaveTableLocal(LocalLeaveTableData data) {
        // Runs only when no table with a positive id is active, which includes the replay table's
        // -11. While a live table is active, the replay state is left alone.
        if (pokerData.getActiveTableId() <= 0) {
            handler.removeCallbacks(replayStep);
            isPlaying = false;
            resetEventsPosition();
        }
    }

    @Override
    protected void handleHandReplayData(HandReplayData data) {
        // A non-zero error is ignored silently: no table is built and no error message is sent.
        if (data.getError() == 0) {
            // Throws IllegalStateException when no type-9903 event is present; it is not caught
            // here.
            int currencyId = getCurrencyIdFromEvents(data);
            // The replay opens only for a currency PokerData knows; otherwise a local
            // HAND_REPLAY_START_ERROR is sent instead.
            if (pokerData.getCurrencyForId(currencyId) != null) {
                startHandReplay(currencyId);
            } else {
                ErrorData errorData = new ErrorData();
                errorData.setErrorCode(ErrorType.HAND_REPLAY_START_ERROR.getValue());
                localMessageHandler.sendMessage(LocalErrorRequest.create(errorData));
            }

        }
    }

    @Override
    protected void handleInfoTournament(InfoTournamentData data) {
        // Applies only a positive tournament id, and only when the active table is the replay
        // table, so live tables are untouched here.
        if (data.getTournamentId() > 0) {
            TableData table = pokerData.getActiveTable();
            if (table.getTableInformation().getId() == ID_HAND_REPLAY_TABLE) {
                table.getTableInformation().setIdTournament(data.getTournamentId());
                // The currency's tournament flag is recomputed from both table checks after the
                // tournament id is set.
                table.getCurrencyData().setTournament(table.isTournament() || table.isHandReplayOfTournament());
            }
        }
    }

    @Override
    protected void handleHandReplayPlayPause() {
        // The state is toggled before dispatch, so the callback reports the new state: a press
        // while paused schedules replayStep and fires onHandReplayPlay.
        onPlayPause();
        dispatchData(callback -> {
            if (!isPlaying) {
                callback.onHandReplayPaused();
            } else {
                callback.onHandReplayPlay();
            }
        });
    }

    @Override
    protected void handleHandReplaySkipNext() {
        // Skipping pauses playback, then sends a single step's events by hand.
        onNext();
        dispatchData(HandReplayCallback::onHandReplayNext);
    }

    @Override
    protected void handleHandReplayStop() {
        // Playback is cancelled, rewound to the first event and the seats are reset before
        // onHandReplayStopped is sent.
        onStop();
        dispatchData(HandReplayCallback::onHandReplayStopped);
    }


    private void createActiveHandReplayTable(int currencyId) {
        TableData tableData = createTableForHandReplay(currencyId);
        // The table is registered and made active before the messages below, which refer to it by
        // id.
        pokerData.addTable(ID_HAND_REPLAY_TABLE, tableData);
        pokerData.setActiveTableId(ID_HAND_REPLAY_TABLE);
        // Navigation goes out before the table switch; both go through the local handler, not to
        // the server.
        localMessageHandler.sendMessage(LocalUserInteractionRequest.navigate(LocalUserInteractionNavigationData.NavigationItemType.POKER_TABLE_ACTIVITY));
        localMessageHandler.sendMessage(LocalSwitchTableRequest.create(ID_HAND_REPLAY_TABLE));
    }

    private int getCurrencyIdFromEvents(HandReplayData handReplayData) {
        // Events are scanned in order, and the currency comes from the first type-9903 event.
        for (ServerMessageData serverMessageData : handReplayData.getEvents()) {
            // 9903 carries the currency information
            if (serverMessageData.getMsgType() == 9903) {
                InfoCurrencyData infoCurrencyData = InfoCurrencyData.getInstance(serverMessageData);
                return infoCurrencyData.getCurrencyData().getId();
            }
        }
        throw new IllegalStateException("No currency in hand replay events! handId = " + handReplayData.getHandNumber());
    }

    private TableData createTableForHandReplay(int currencyId) {
        TableSummariesData<HandReplaySummariesData> summariesData = new HandReplaySummariesData();
        summariesData.setCurrency(currencyId);
        TableData tableData = pokerData.getTableDataForce(ID_HAND_REPLAY_TABLE, summariesData);
        // Seats and id are set explicitly after getTableDataForce, giving the table ten empty
        // seats and the replay id.
        tableData.getTableInformation().setPlayers(new ArrayList<>(defaultPlayerList));
        tableData.getTableInformation().setId(ID_HAND_REPLAY_TABLE);
        return tableData;
    }

    private void resetTable() {
        TableData tableData = pokerData.getTableData(ID_HAND_REPLAY_TABLE);
        // Unlike createTableForHandReplay, this keeps the existing table and its currency; only
        // the seats and id return to their start values.
        tableData.getTableInformation().setPlayers(new ArrayList<>(defaultPlayerList));
        tableData.getTableInformation().setId(ID_HAND_REPLAY_TABLE);
    }

    private void startHandReplay(int currencyId) {
        // Rewinds before the table is shown, so playback begins at the first event.
        resetEventsPosition();
        createActiveHandReplayTable(currencyId);
    }

    private void onNext() {
        isPlaying = false;
        // Removes a pending step so the timer cannot send another step right after this manual
        // one.
        handler.removeCallbacks(replayStep);
        sendNextEvent();
    }

    private void onPlayPause() {
        isPlaying = !isPlaying;
        if (isPlaying) {
            // post runs the first step at once; replayStep then schedules the later steps 750 ms
            // apart.
            handler.post(replayStep);
        } else {
            handler.removeCallbacks(replayStep);
        }
    }

    private void onStop() {
        isPlaying = false;
        handler.removeCallbacks(replayStep);
        resetEventsPosition();
        resetTable();
    }

    private void sendServerMessage(ServerMessageData data) {
        // Wraps the single event in a server message response and passes it to the handler's
        // receive path, so it is processed like a message from the server.
        ServerMessageResponse serverMessageResponse = new ServerMessageResponse();
        List<ServerMessageData> dataList = new ArrayList<>();
        dataList.add(data);
        serverMessageResponse.setData(dataList);
        messageHandler.handleMessage(serverMessageResponse, ResponseType.SERVER_MESSAGE);

    }

    private boolean sendNextEvent() {
        HandReplayData handReplayData = pokerData.getHandReplayData();
        if (handReplayData != null) {
            ServerMessageData serverMessageData = handReplayData.getNextEvent();
            if (serverMessageData != null) {
                // A new ServerMessageData built from the stored event is the one that receives the
                // replay table id.
                ServerMessageData result = new ServerMessageData(serverMessageData);
                // Example: events of types 9903, 22, then a type not in the list are all sent in
                // one call; the call returns true after the third. Each immediate event adds one
                // level of recursion.
                boolean immediate = immediateMessageTypes.contains(result.getMsgType());
                result.setIdTable(ID_HAND_REPLAY_TABLE);
                sendServerMessage(result);
                if (immediate) {
                    // Message types in immediateMessageTypes do not end a step, so each step ends on the
                    // first event not in the list.
                    return sendNextEvent();
                }

                return true;
            }
        }

        // False both when no replay data is loaded and when every event has been sent; replayStep
        // then stops.
        return false;
    }

    private void resetEventsPosition() {
        HandReplayData handReplayData = pokerData.getHandReplayData();
        if (handReplayData != null) {
            handReplayData.resetEventsPosition();
        }
    }

}
