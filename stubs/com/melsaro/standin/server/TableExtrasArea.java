package com.melsaro.standin.server;

import static com.melsaro.standin.server.StandInGameServer.CURRENCY_ID;
import static com.melsaro.standin.server.StandInGameServer.MAPPER;
import static com.melsaro.standin.server.StandInGameServer.account;
import static com.melsaro.standin.server.StandInGameServer.response;
import static com.melsaro.standin.server.StandInGameServer.send;
import static com.melsaro.standin.server.StandInGameServer.serverMessage;
import static com.melsaro.standin.server.StandInGameServer.serverMessages;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.java_websocket.WebSocket;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in game server's answers for the table extras: chat, emoticons, notes, hand history and replay, wait list, tip, tournament extras.
 */
class TableExtrasArea {

    // Request types (client RequestType values)
    private static final int CHAT = 16;
    private static final int MUTE_PLAYER_EMOTICONS = 17;
    private static final int UNMUTE_PLAYER_EMOTICONS = 18;
    private static final int SET_AUTO_MUCK = 19;
    private static final int SET_JUMP_TO_TABLE = 20;
    private static final int SET_RUN_IT_TWICE = 21;
    private static final int HAND_HISTORY = 24;
    private static final int SET_PLAYER_NOTE = 70;
    private static final int JOIN_WAIT_LIST = 71;
    private static final int LEAVE_WAIT_LIST = 72;
    private static final int DEALER_TIP = 73;
    private static final int RABBIT_HUNT = 74;
    private static final int STRADDLE = 75;
    private static final int ANTI_BOT_ANSWER = 76;
    private static final int HAND_REPLAY = 77;

    // Response types (client ResponseType values)
    private static final int MEMBER_PREFERENCE = 3;
    private static final int LIVE_LOBBY_SELECTED = 15;
    private static final int LIVE_LOBBY_RING = 17;
    private static final int HAND_HISTORY_DATA = 30;
    private static final int EMOTICONS_INFO = 40;
    private static final int ANTI_BOT_QUESTION = 43;
    private static final int HAND_REPLAY_DATA = 18;

    // Server message types (MsgType of ServerMessageData)
    private static final int MSG_COMMUNITY_CARDS = 29;
    private static final int MSG_PLAYER_SET_RUN_IT_TWICE = 47;
    private static final int MSG_PLAYER_PRIVATE_DATA = 49;
    private static final int MSG_STARTED_RABBIT_HUNTING = 72;
    private static final int MSG_DEALER_TIP_STATUS = 62;
    private static final int MSG_CHAT = 1001;
    private static final int MSG_PLAYER_WAITING = 1047;
    private static final int MSG_MUTE_PLAYER = 148;
    private static final int MSG_UNMUTE_PLAYER = 149;
    private static final int MSG_EMOTICON_COUNT = 153;
    private static final int MSG_TIP_CHANGE = 1225;
    private static final int MSG_INFO_TABLE = 9900;
    static final int MSG_INFO_PLAYER = 9902;
    private static final int MSG_INFO_CURRENCY = 9903;

    /** Emoticons a member may send at a table before the count runs out. */
    private static final int EMOTICONS_PER_TABLE = 20;
    private static final int TEXT_EMOTICON_ID = 1;
    private static final int ANTI_BOT_QUESTION_ID = 7;
    private static final int ANTI_BOT_RIGHT_ANSWER = 1;
    private static final String DEALER_TIPPED_IMAGE = "dealer_thanks.png";

    private static final Pattern HAND_LINE = Pattern.compile("Hand #(\\d+):");

    /** The table extras of each server, for TableExtrasState. */
    static final Map<StandInGameServer, TableExtrasArea> AREAS = Collections.synchronizedMap(new WeakHashMap<>());

    private final StandInGameServer server;
    private final TableArea tables;
    /** The players whose emoticons each member muted, by member id. */
    private final Map<Integer, Set<Integer>> muted = new ConcurrentHashMap<>();
    /** The members asked the anti-bot question since they logged in. */
    private final Set<Integer> asked = ConcurrentHashMap.newKeySet();
    /** The member preferences (auto-muck, run it twice, jump to table, notes, colours) by member id. */
    private final Map<Integer, ObjectNode> preferences = new ConcurrentHashMap<>();
    /** Emoticons left by member id, then table id. */
    private final Map<Integer, Map<Integer, Integer>> emoticonCounts = new ConcurrentHashMap<>();
    /** The user names on each table's wait list. */
    private final Map<Integer, List<String>> waitLists = new ConcurrentHashMap<>();

    TableExtrasArea(StandInGameServer server) {
        this.server = server;
        AREAS.put(server, this);
        tables = TableArea.AREAS.get(server);
        tables.joinListeners.add(this::joined);
        server.onLogin(this::login);
        server.on(CHAT, this::chat);
        server.on(MUTE_PLAYER_EMOTICONS, (conn, request) -> mute(conn, request, MSG_MUTE_PLAYER));
        server.on(UNMUTE_PLAYER_EMOTICONS, (conn, request) -> mute(conn, request, MSG_UNMUTE_PLAYER));
        server.on(SET_AUTO_MUCK, (conn, request) -> setPreference(conn, "AutoMuck", request));
        server.on(SET_JUMP_TO_TABLE, (conn, request) -> setPreference(conn, "JumpToTable", request));
        server.on(SET_RUN_IT_TWICE, this::setRunItTwice);
        server.on(SET_PLAYER_NOTE, this::setPlayerNote);
        server.on(HAND_HISTORY, this::handHistory);
        server.on(HAND_REPLAY, this::handReplay);
        server.on(JOIN_WAIT_LIST, (conn, request) -> waitList(conn, request, true));
        server.on(LEAVE_WAIT_LIST, (conn, request) -> waitList(conn, request, false));
        server.on(DEALER_TIP, this::dealerTip);
        server.on(RABBIT_HUNT, this::rabbitHunt);
        server.on(STRADDLE, this::straddle);
        server.on(ANTI_BOT_ANSWER, this::antiBotAnswer);
    }

    /**
     * At login: the emoticons of the chat and the preferences saved in earlier sessions.
     */
    private void login(WebSocket conn, StandInGameServer.Account account) {
        ArrayNode emoticons = MAPPER.createArrayNode();
        emoticons.addObject().put("Id", TEXT_EMOTICON_ID).put("IsText", true).put("Text", "Nice hand!");
        emoticons.addObject().put("Id", TEXT_EMOTICON_ID + 1).put("IsText", true).put("Text", "Good luck");
        send(conn, response(EMOTICONS_INFO, emoticons));
        asked.remove(account.id);
        if (preferences.containsKey(account.id)) {
            send(conn, response(MEMBER_PREFERENCE, preferences.get(account.id)));
        }
    }

    /**
     * At a join: the emoticons the member has left at the table; at the first join since login,
     * the anti-bot question.
     */
    private void joined(WebSocket conn, TableGame game) {
        send(conn, serverMessages(emoticonCount(conn, game.table.id)));
        if (asked.add(account(conn).id)) {
            send(conn, antiBotQuestion());
        }
    }

    /** The preferences of the member, with the defaults of the login profile until one is set. */
    private ObjectNode preferences(StandInGameServer.Account account) {
        return preferences.computeIfAbsent(account.id, id -> {
            ObjectNode defaults = MAPPER.createObjectNode();
            defaults.put("AutoMuck", false);
            defaults.put("RunItTwice", false);
            defaults.put("JumpToTable", false);
            defaults.set("PlayerNotes", MAPPER.createObjectNode());
            defaults.set("PlayerColors", MAPPER.createObjectNode());
            return defaults;
        });
    }

    /** The preferences saved for a member, or null when none was set. */
    JsonNode savedPreferences(int memberId) {
        return preferences.get(memberId);
    }

    /**
     * A chat line or an emoticon goes to everyone at the table; an emoticon counts against the
     * sender's emoticons at that table, and none is sent when they are used up. The stand-in
     * opponent answers a line with a greeting and an emoticon with one of its own.
     */
    private void chat(WebSocket conn, JsonNode request) {
        StandInGameServer.Account account = account(conn);
        int tableId = request.path("IdTable").asInt();
        TableGame game = tables.game(tableId);
        if (game == null) {
            return;
        }
        boolean emoticon = request.has("IdEmoticon");
        if (emoticon) {
            Map<Integer, Integer> counts = emoticonCounts.computeIfAbsent(account.id, id -> new ConcurrentHashMap<>());
            int left = counts.getOrDefault(tableId, EMOTICONS_PER_TABLE);
            if (left <= 0) {
                return;
            }
            counts.put(tableId, left - 1);
            send(conn, serverMessages(emoticonCount(tableId, left - 1)));
            chat(game, account.id, null, request.path("IdEmoticon").asInt());
            chat(game, TableArea.OPPONENT_ID, null, TEXT_EMOTICON_ID + 1);
        } else {
            chat(game, account.id, request.path("Text").asText(""), 0);
            chat(game, TableArea.OPPONENT_ID, "Hi " + account.username + "! You said: " + request.path("Text").asText(""), 0);
        }
    }

    /**
     * Sends a line (or an emoticon) of the player to the table; a member who muted the player
     * does not get the player's emoticons.
     */
    private void chat(TableGame game, int playerId, String text, int emoticonId) {
        ObjectNode chat = serverMessage(MSG_CHAT);
        chat.put("IdTable", game.table.id);
        chat.put("IdPlayer", playerId);
        if (text == null) {
            chat.put("Value", emoticonId);
        } else {
            chat.put("Text", text);
        }
        chat.putObject("PlayerData").put("Id", playerId);
        for (WebSocket watcher : game.watchers) {
            StandInGameServer.Account reader = account(watcher);
            boolean hidden = text == null && reader != null && muted.getOrDefault(reader.id, Set.of()).contains(playerId);
            if (watcher.isOpen() && !hidden) {
                send(watcher, serverMessages(chat));
            }
        }
    }

    /** The emoticons the member has left at the table. */
    private ObjectNode emoticonCount(WebSocket conn, int tableId) {
        Map<Integer, Integer> counts = emoticonCounts.computeIfAbsent(account(conn).id, id -> new ConcurrentHashMap<>());
        return emoticonCount(tableId, counts.getOrDefault(tableId, EMOTICONS_PER_TABLE));
    }

    private static ObjectNode emoticonCount(int tableId, int count) {
        ObjectNode message = serverMessage(MSG_EMOTICON_COUNT);
        message.put("IdTable", tableId);
        message.put("Value", count);
        return message;
    }

    /**
     * Mutes or unmutes a player's emoticons for the member: their emoticons no longer reach the
     * member, or reach them again. The reply names the player.
     */
    private void mute(WebSocket conn, JsonNode request, int msgType) {
        Set<Integer> players = muted.computeIfAbsent(account(conn).id, id -> ConcurrentHashMap.newKeySet());
        if (msgType == MSG_MUTE_PLAYER) {
            players.add(request.path("IdPlayer").asInt());
        } else {
            players.remove(request.path("IdPlayer").asInt());
        }
        ObjectNode reply = serverMessage(msgType);
        reply.put("IdTable", request.path("IdTable").asInt());
        reply.put("Value", request.path("IdPlayer").asInt());
        reply.put("ErrorCode", 0);
        send(conn, serverMessages(reply));
    }

    /**
     * A yes/no preference of the member, answered with the whole preferences.
     */
    private void setPreference(WebSocket conn, String name, JsonNode request) {
        ObjectNode preferences = preferences(account(conn));
        preferences.put(name, request.path("Value").asBoolean());
        send(conn, response(MEMBER_PREFERENCE, preferences));
    }

    /**
     * Run it twice: without a table it is the member's preference for all tables; with one it is
     * the member's choice at that table, told to the table.
     */
    private void setRunItTwice(WebSocket conn, JsonNode request) {
        int tableId = request.path("IdTable").asInt();
        if (tableId == 0) {
            setPreference(conn, "RunItTwice", request);
            return;
        }
        ObjectNode message = serverMessage(MSG_PLAYER_SET_RUN_IT_TWICE);
        message.put("IdTable", tableId);
        message.put("IdPlayer", account(conn).id);
        message.put("Value", request.path("Value").asBoolean() ? 1 : 0);
        toTable(tableId, serverMessages(message));
    }

    /**
     * The note and colour the member keeps on another player, saved in the preferences by player
     * id; an empty note removes both.
     */
    private void setPlayerNote(WebSocket conn, JsonNode request) {
        ObjectNode preferences = preferences(account(conn));
        String playerId = String.valueOf(request.path("IdPlayer").asInt());
        String note = request.path("Text").asText("");
        ObjectNode notes = (ObjectNode) preferences.get("PlayerNotes");
        ObjectNode colors = (ObjectNode) preferences.get("PlayerColors");
        if (note.isEmpty()) {
            notes.remove(playerId);
            colors.remove(playerId);
        } else {
            notes.put(playerId, note);
            colors.put(playerId, request.path("Text2").asText("NONE"));
        }
        send(conn, response(MEMBER_PREFERENCE, preferences));
    }

    /**
     * The hands played at the member's table, newest first, by the numbers its history lines
     * ("Hand #3: ...") carry; a line before the first hand ("Hand #0: demo is back") names no
     * hand played.
     */
    private void handHistory(WebSocket conn, JsonNode request) {
        ObjectNode history = MAPPER.createObjectNode();
        ArrayNode hands = history.putArray("Hands");
        TableGame game = tables.gameOf(conn);
        if (game != null) {
            TreeSet<Integer> numbers = new TreeSet<>(Comparator.reverseOrder());
            for (String line : game.handHistory) {
                Matcher hand = HAND_LINE.matcher(line);
                if (hand.lookingAt() && game.handEvents.containsKey(Integer.parseInt(hand.group(1)))) {
                    numbers.add(Integer.parseInt(hand.group(1)));
                }
            }
            numbers.forEach(number -> hands.addObject().put("HandNumber", number).put("TableName", game.table.name));
        }
        send(conn, response(HAND_HISTORY_DATA, history));
    }

    /**
     * A hand of the member's table to replay: its currency, its players, the table, then the
     * messages the table was told during the hand. A hand the table has not played answers an
     * error.
     */
    private void handReplay(WebSocket conn, JsonNode request) {
        int handNumber = request.path("HandNumber").asInt();
        TableGame game = tables.gameOf(conn);
        List<JsonNode> events = game == null ? null : game.handEvents.get(handNumber);
        ObjectNode replay = MAPPER.createObjectNode();
        replay.put("Error", events == null ? 1 : 0);
        replay.put("HandNumber", handNumber);
        if (events != null) {
            ArrayNode list = replay.putArray("Events");
            list.add(serverMessage(MSG_INFO_CURRENCY).put("IdTable", game.table.id).put("Value", CURRENCY_ID));
            boolean tableTold = false;
            for (JsonNode event : events) {
                if (!tableTold && event.path("MsgType").asInt() != MSG_INFO_PLAYER) {
                    list.add(serverMessage(MSG_INFO_TABLE).put("IdTable", game.table.id));
                    tableTold = true;
                }
                list.add(event);
            }
        }
        send(conn, response(HAND_REPLAY_DATA, replay));
    }

    /** The count of members on the table's wait list. */
    int waiting(int tableId) {
        List<String> names = waitLists.get(tableId);
        return names == null ? 0 : names.size();
    }

    /**
     * Joins or leaves a ring table's wait list. The live lobby tells everyone the list; on
     * joining, the stand-in has a seat free at once and offers it.
     */
    private void waitList(WebSocket conn, JsonNode request, boolean join) {
        StandInGameServer.Account account = account(conn);
        int tableId = request.path("IdTable").asInt();
        TableGame game = tables.game(tableId);
        if (game == null) {
            return;
        }
        List<String> names = waitLists.computeIfAbsent(tableId, id -> new CopyOnWriteArrayList<>());
        names.remove(account.username);
        if (join) {
            names.add(account.username);
        }
        ObjectNode ring = MAPPER.createObjectNode();
        ring.put("IdTable", tableId);
        ring.put("NumberOfPlayers", (int) Arrays.stream(game.seats).filter(Objects::nonNull).count());
        ring.put("NumberOfPlayersInWaitingList", names.size());
        server.broadcast(response(LIVE_LOBBY_RING, ring));
        ObjectNode selected = MAPPER.createObjectNode();
        selected.put("IdTable", tableId);
        ArrayNode waiting = selected.putArray("WaitingListName");
        names.forEach(waiting::add);
        server.broadcast(response(LIVE_LOBBY_SELECTED, selected));
        if (join) {
            ObjectNode offer = serverMessage(MSG_PLAYER_WAITING);
            offer.put("IdTable", tableId);
            offer.put("IdPlayer", account.id);
            offer.put("Value", 1);
            send(conn, serverMessages(offer));
        }
    }

    /**
     * A tip to the dealer from the chips on the table: the tipper's new chips go to the table and
     * the dealer thanks them.
     */
    private void dealerTip(WebSocket conn, JsonNode request) {
        int tableId = request.path("IdTable").asInt();
        long amount = request.path("Value").asLong();
        TableGame game = tables.game(tableId);
        TableGame.Seat seat = game == null ? null : game.seatOf(conn);
        if (seat == null || amount <= 0 || amount > seat.money) {
            return;
        }
        seat.money -= amount;
        ObjectNode change = serverMessage(MSG_TIP_CHANGE);
        change.put("IdTable", tableId);
        change.put("IdPlayer", seat.playerId);
        change.put("Value", seat.money);
        ObjectNode status = serverMessage(MSG_DEALER_TIP_STATUS);
        status.put("IdTable", tableId);
        status.put("Text", server.web().url() + DEALER_TIPPED_IMAGE);
        toTable(tableId, serverMessages(change, status));
    }

    /**
     * A rabbit hunt after a hand ended early: the table is told who asked, then shown the board
     * the hand would have dealt, from the cards left in the deck.
     */
    private void rabbitHunt(WebSocket conn, JsonNode request) {
        TableGame game = tables.game(request.path("IdTable").asInt());
        if (game == null || game.seatOf(conn) == null) {
            return;
        }
        synchronized (game) {
            ObjectNode started = serverMessage(MSG_STARTED_RABBIT_HUNTING);
            started.put("IdTable", game.table.id);
            started.put("IdPlayer", account(conn).id);
            List<int[]> board = new ArrayList<>(game.community);
            for (int i = 0; board.size() < 5 && i < game.deck.size(); i++) {
                board.add(game.deck.get(i));
            }
            ObjectNode community = serverMessage(MSG_COMMUNITY_CARDS);
            community.put("IdTable", game.table.id);
            community.set("Cards", TableGame.cards(board));
            game.broadcast(serverMessages(started, community));
        }
    }

    /**
     * Turns the player's straddle on or off for the hands to come (TableArea posts it); the
     * player's private data tells the new state.
     */
    private void straddle(WebSocket conn, JsonNode request) {
        TableGame game = tables.game(request.path("IdTable").asInt());
        TableGame.Seat seat = game == null ? null : game.seatOf(conn);
        if (seat != null) {
            seat.straddle = request.path("Value").asBoolean();
        }
        ObjectNode privateData = serverMessage(MSG_PLAYER_PRIVATE_DATA);
        privateData.put("IdTable", request.path("IdTable").asInt());
        privateData.put("Value", request.path("Value").asBoolean() ? 1 : 0);
        send(conn, serverMessages(privateData));
    }

    /** The anti-bot question put to a member. */
    private static ObjectNode antiBotQuestion() {
        ObjectNode question = MAPPER.createObjectNode();
        question.put("Id", ANTI_BOT_QUESTION_ID);
        question.put("Question", "How many cards does a Hold'em player hold?");
        question.putArray("Answers").add("1").add("2").add("5");
        return response(ANTI_BOT_QUESTION, question);
    }

    /**
     * The right answer closes the question; a wrong one asks it again.
     */
    private void antiBotAnswer(WebSocket conn, JsonNode request) {
        boolean right = request.path("Id").asInt() == ANTI_BOT_QUESTION_ID
                && request.path("Answer").asInt() == ANTI_BOT_RIGHT_ANSWER;
        send(conn, right ? response(ANTI_BOT_QUESTION, MAPPER.nullNode()) : antiBotQuestion());
    }

    /** Sends the response to everyone at the table. */
    private void toTable(int tableId, ObjectNode response) {
        TableGame game = tables.game(tableId);
        if (game != null) {
            game.broadcast(response);
        }
    }
}
