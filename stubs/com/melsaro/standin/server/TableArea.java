package com.melsaro.standin.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.java_websocket.WebSocket;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import static com.melsaro.standin.server.StandInGameServer.ACCOUNT_CASH;
import static com.melsaro.standin.server.StandInGameServer.MAPPER;
import static com.melsaro.standin.server.StandInGameServer.account;
import static com.melsaro.standin.server.StandInGameServer.balance;
import static com.melsaro.standin.server.StandInGameServer.response;
import static com.melsaro.standin.server.StandInGameServer.send;
import static com.melsaro.standin.server.StandInGameServer.serverMessage;
import static com.melsaro.standin.server.StandInGameServer.serverMessages;

/**
 * Stand-in game server's answers for the table: joining, seats, buy-in and a plain hand against a stand-in opponent.
 */
class TableArea {

    // Request types (client RequestType values)
    private static final int TABLE_DETAILS = 8;
    private static final int JOIN_TABLE = 9;
    private static final int JOIN_PLAY_NOW_TABLE = 10;
    private static final int TAKE_SEAT = 11;
    private static final int CHANGE_PLAYER_STATUS = 12;
    private static final int BID = 13;
    private static final int SHOW_CARDS = 14;
    private static final int PAY_BB_ON_NEXT_HAND = 15;
    private static final int BUY_CHIPS = 60;
    private static final int LEAVE_TABLE = 61;
    private static final int DISCARD_CARDS = 62;
    private static final int TOURNAMENT_REBUY = 78;
    private static final int TOURNAMENT_ADD_ON = 79;

    // Response types (client ResponseType values)
    private static final int TABLE_OPEN = 12;

    // Server message types (MsgType of ServerMessageData)
    static final int MSG_TABLE_INFORMATION = 0;
    private static final int MSG_HAND_START = 3;
    private static final int MSG_GAME_STATUS_CHANGED = 4;
    private static final int MSG_TIME_BANK_USING = 9;
    private static final int MSG_FOLD = 10;
    private static final int MSG_SMALL_BLIND = 12;
    private static final int MSG_BIG_BLIND = 13;
    private static final int MSG_CHECK = 14;
    private static final int MSG_BET = 15;
    private static final int MSG_CALL = 16;
    private static final int MSG_RAISE = 17;
    private static final int MSG_ALL_IN = 18;
    private static final int MSG_DEALER = 20;
    private static final int MSG_PLAYER_TURN_CHANGE = 21;
    private static final int MSG_SEND_CARD_HIDDEN = 22;
    private static final int MSG_REVEAL_CARD = 24;
    private static final int MSG_CARD_DISCARD = 25;
    private static final int MSG_MOVE_TO_POT = 27;
    private static final int MSG_COMMUNITY_CARDS = 29;
    private static final int MSG_POT_RESULT = 30;
    private static final int MSG_WINNER_BY_FOLD = 31;
    private static final int MSG_WINNER_BY_STRONGEST_HAND = 32;
    private static final int MSG_WINNER_BY_SPLIT = 33;
    private static final int MSG_RABBIT_HUNTING = 71;
    private static final int MSG_REPLACE_CARDS_TURN = 38;
    private static final int MSG_SKIP_NEXT_HAND = 39;
    private static final int MSG_REPLACE_CARDS_OVER = 41;
    private static final int MSG_ASK_SHOW_CARD = 40;
    private static final int MSG_PLAYER_BUY_CHIPS = 42;
    private static final int MSG_PLAYER_LEAVE = 43;
    private static final int MSG_PLAYER_STATUS = 44;
    private static final int MSG_STRADDLE = 45;
    private static final int MSG_PLAYER_TAKE_SEAT = 46;
    private static final int MSG_TOURNAMENT_END_RESULT = 51;
    private static final int MSG_ASK_PLAYER_RE_ENTRY = 64;
    private static final int MSG_SPIN_N_GO_MULTIPLIER = 65;
    private static final int MSG_BOUNTY_COLLECT = 68;
    private static final int MSG_BOUNTY_AWARD = 69;
    private static final int MSG_END_OF_HAND = 81;

    // Client GameStatus values
    static final int WAITING = 0;
    private static final int PRE_FLOP = 1;
    private static final int RIVER = 4;
    private static final int SHOWDOWN = 5;
    private static final int FIRST_DRAW = 6;

    // Client PlayerStatus values
    static final int READY = 0;
    private static final int SIT_OUT_NEXT_HAND = 1;
    private static final int SIT_OUT = 2;

    private static final int FIXED_LIMIT = 0;
    private static final int POT_LIMIT = 2;
    /** Client variant values (Variant2) of the draw games: five cards and a draw, no community cards. */
    private static final int[] DRAW_VARIANTS = {17, 18, 19, 26};
    private static final int SECONDS_TO_BUY_CHIPS = 60;
    /** The member id and name of the stand-in opponent who sits at every table. */
    static final int OPPONENT_ID = 9001;
    static final String OPPONENT_NAME = "Robin";

    /** The pause in which the result of a hand is shown, and the one before the next hand, in milliseconds. */
    private static final long RESULT_MILLIS = 2000;
    private static final long NEXT_HAND_MILLIS = 3000;

    /** The table area of each server, for the table extras. */
    static final Map<StandInGameServer, TableArea> AREAS = Collections.synchronizedMap(new WeakHashMap<>());

    private final StandInGameServer server;
    /** Told of each connection that joins a table, after the table information. */
    final List<BiConsumer<WebSocket, TableGame>> joinListeners = new CopyOnWriteArrayList<>();
    /** The tables in play, by table id. */
    private final Map<Integer, TableGame> games = new ConcurrentHashMap<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "stand-in table timer");
        thread.setDaemon(true);
        return thread;
    });

    TableArea(StandInGameServer server) {
        this.server = server;
        AREAS.put(server, this);
        server.on(JOIN_TABLE, (conn, request) -> join(conn, request.path("IdTable").asInt()));
        server.on(JOIN_PLAY_NOW_TABLE, this::joinPlayNow);
        server.on(TABLE_DETAILS, (conn, request) -> atTable(conn, request, game -> sendInformation(conn, game)));
        server.on(TAKE_SEAT, (conn, request) -> atTable(conn, request, game -> takeSeat(conn, game, request.path("Seat").asInt())));
        server.on(BUY_CHIPS, (conn, request) -> atTable(conn, request, game -> buyChips(conn, game, request.path("Amount").asLong())));
        server.on(CHANGE_PLAYER_STATUS, (conn, request) -> atTable(conn, request, game -> changeStatus(conn, game, request.path("Status").asInt(), true)));
        server.on(BID, (conn, request) -> atTable(conn, request, game -> bid(game, game.seatOf(conn), request)));
        server.on(SHOW_CARDS, (conn, request) -> atTable(conn, request, game -> showCards(game, game.seatOf(conn), request.path("Show").asBoolean())));
        server.on(PAY_BB_ON_NEXT_HAND, (conn, request) -> atTable(conn, request, game -> {
            TableGame.Seat seat = game.seatOf(conn);
            if (seat != null) {
                seat.payBigBlind = true;
                seat.waitsForBigBlind = false;
                startHandIfReady(game);
            }
        }));
        server.on(LEAVE_TABLE, (conn, request) -> atTable(conn, request, game -> leave(conn, game)));
        server.on(DISCARD_CARDS, (conn, request) -> atTable(conn, request, game -> discard(game, game.seatOf(conn), request.path("Cards"))));
        server.on(TOURNAMENT_REBUY, (conn, request) -> atTable(conn, request, game -> addTournamentChips(conn, game)));
        server.on(TOURNAMENT_ADD_ON, (conn, request) -> atTable(conn, request, game -> addTournamentChips(conn, game)));
    }

    /**
     * The table of the id in play, or null for an unknown id: a ring table starts with the stand-in
     * opponent seated, a tournament table with the tournament's players at it (each seated without
     * a connection until the player joins).
     */
    TableGame game(int tableId) {
        RingTable ring = server.ringTable(tableId);
        RingTable table = ring != null ? ring : server.lobby.tournamentTable(tableId);
        if (table == null) {
            return null;
        }
        return games.computeIfAbsent(tableId, id -> {
            TableGame game = new TableGame(table);
            if (table.tournamentId < 0) {
                TableGame.Seat opponent = new TableGame.Seat(0, OPPONENT_ID, OPPONENT_NAME, null);
                opponent.money = table.maxBuyIn;
                game.seats[0] = opponent;
                return game;
            }
            int rank = 0;
            LobbyArea.Tournament tournament = server.lobby.tournament(table.tournamentId);
            for (Map.Entry<Integer, LobbyArea.Entry> entry : server.lobby.entriesAt(tournament, tableId).entrySet()) {
                game.seats[rank] = new TableGame.Seat(rank, entry.getKey(), entry.getValue().name, null);
                game.seats[rank++].money = entry.getValue().chips;
            }
            return game;
        });
    }

    /** The count of players seated at the table, 0 while it is not in play. */
    int playerCount(int tableId) {
        TableGame game = games.get(tableId);
        return game == null ? 0 : (int) Arrays.stream(game.seats).filter(Objects::nonNull).count();
    }

    /** The table the connection sits at, else the one it watches, or null. */
    TableGame gameOf(WebSocket conn) {
        TableGame found = null;
        for (TableGame game : games.values()) {
            if (game.watchers.contains(conn) && (found == null || game.seatOf(conn) != null)) {
                found = game;
            }
        }
        return found;
    }

    /** Runs the step on the request's table, one request of a table at a time. */
    private void atTable(WebSocket conn, JsonNode request, Consumer<TableGame> step) {
        TableGame game = games.get(request.path("IdTable").asInt());
        if (game != null) {
            synchronized (game) {
                step.accept(game);
            }
        }
    }

    /** Joining as an observer: the table information. */
    private void join(WebSocket conn, int tableId) {
        TableGame game = game(tableId);
        if (game == null) {
            return;
        }
        game.watchers.add(conn);
        StandInGameServer.Account account = account(conn);
        for (TableGame.Seat seat : game.seats) {
            if (account != null && seat != null && seat.playerId == account.id && seat.conn == null) {
                tellMultiplier(conn, server.lobby.tournament(game.table.tournamentId));
                seatWithChips(conn, game, seat.rank, seat.money);
            }
        }
        sendInformation(conn, game);
        joinListeners.forEach(listener -> listener.accept(conn, game));
    }

    /** At the first join of a spin & go's table, the player is told the prize multiplier it drew. */
    private static void tellMultiplier(WebSocket conn, LobbyArea.Tournament tournament) {
        if (tournament.multiplier > 0) {
            ObjectNode multiplier = serverMessage(MSG_SPIN_N_GO_MULTIPLIER);
            multiplier.put("IdTournament", tournament.id);
            multiplier.put("Value", tournament.multiplier);
            multiplier.set("Values", MAPPER.valueToTree(LobbyArea.SPIN_MULTIPLIERS));
            send(conn, serverMessages(multiplier));
        }
    }

    /** The player takes the seat with the chips: a tournament seat kept for him, or a play-now seat. */
    private static void seatWithChips(WebSocket conn, TableGame game, int rank, long chips) {
        StandInGameServer.Account account = account(conn);
        TableGame.Seat seat = new TableGame.Seat(rank, account.id, account.username, conn);
        seat.money = chips;
        game.seats[rank] = seat;
    }

    /** A tournament rebuy or add-on: the tournament's buy-in from the account, a starting stack more at the seat. */
    private void addTournamentChips(WebSocket conn, TableGame game) {
        StandInGameServer.Account account = account(conn);
        TableGame.Seat seat = game.seatOf(conn);
        LobbyArea.Tournament tournament = server.lobby.tournament(game.table.tournamentId);
        if (seat == null || tournament == null || account.cash < tournament.buyIn) {
            return;
        }
        account.cash -= tournament.buyIn;
        seat.money += LobbyArea.STARTING_CHIPS;
        send(conn, serverMessages(balance(account.cash, ACCOUNT_CASH)));
        ObjectNode bought = message(MSG_PLAYER_BUY_CHIPS, game, seat);
        bought.put("Value", seat.money);
        game.broadcast(serverMessages(bought));
    }

    /**
     * For a test: the player is knocked out of the tournament at its table: in a bounty tournament
     * the bounty on his head goes to the biggest stack left, the seat is emptied, and a player
     * with a connection is told the place and offered a re-entry.
     */
    void knockOut(int tournamentId, int playerId, int place) {
        TableGame game = games.get(server.lobby.tableOf(tournamentId, playerId));
        if (game == null) {
            return;
        }
        synchronized (game) {
            for (TableGame.Seat seat : game.seats) {
                if (seat != null && seat.playerId == playerId) {
                    awardBounty(game, seat);
                    game.seats[seat.rank] = null;
                    ObjectNode left = message(MSG_PLAYER_LEAVE, game, seat);
                    left.set("PlayerData", seat.data(false));
                    game.broadcast(serverMessages(left));
                    if (seat.conn != null) {
                        ObjectNode result = serverMessage(MSG_TOURNAMENT_END_RESULT).put("IdTournament", tournamentId)
                                .put("IdPlayer", playerId).put("Value", place);
                        ObjectNode reEntry = serverMessage(MSG_ASK_PLAYER_RE_ENTRY).put("IdTournament", tournamentId);
                        send(seat.conn, serverMessages(result, reEntry));
                    }
                }
            }
        }
    }

    /**
     * The bounty on the head of the player knocked out is collected into the table's bounty pot
     * and awarded to the biggest stack left, who is paid it; nothing where the tournament pays no
     * bounties.
     */
    private void awardBounty(TableGame game, TableGame.Seat out) {
        long bounty = server.lobby.tournament(game.table.tournamentId).bounty;
        TableGame.Seat winner = null;
        for (TableGame.Seat seat : game.seats) {
            if (seat != null && seat != out && (winner == null || seat.money > winner.money)) {
                winner = seat;
            }
        }
        if (bounty <= 0 || winner == null) {
            return;
        }
        long pot = bountyPot(game);
        ObjectNode collect = message(MSG_BOUNTY_COLLECT, game, out).put("Value", out.money).put("Value2", pot);
        ObjectNode award = message(MSG_BOUNTY_AWARD, game, winner).put("Value", winner.money).put("Value2", pot - bounty);
        game.broadcast(serverMessages(collect, award));
        if (winner.conn != null) {
            StandInGameServer.Account account = account(winner.conn);
            account.cash += bounty;
            send(winner.conn, serverMessages(balance(account.cash, ACCOUNT_CASH)));
        }
    }

    /** At a bounty tournament's table, the bounties on the heads of the players seated there. */
    private long bountyPot(TableGame game) {
        LobbyArea.Tournament tournament = server.lobby.tournament(game.table.tournamentId);
        return tournament == null ? 0 : tournament.bounty * Arrays.stream(game.seats).filter(Objects::nonNull).count();
    }

    /**
     * A re-entry of a player knocked out: for the buy-in, a new seat with a starting stack at the
     * table; false when the player still sits there or cannot pay.
     */
    boolean reEnter(WebSocket conn, int tableId, long buyIn) {
        TableGame game = games.get(tableId);
        StandInGameServer.Account account = account(conn);
        if (game == null) {
            return false;
        }
        synchronized (game) {
            int rank = Arrays.asList(game.seats).indexOf(null);
            if (rank < 0 || game.seatOf(conn) != null || account.cash < buyIn) {
                return false;
            }
            account.cash -= buyIn;
            send(conn, serverMessages(balance(account.cash, ACCOUNT_CASH)));
            seatWithChips(conn, game, rank, LobbyArea.STARTING_CHIPS);
            broadcastInformation(game);
        }
        return true;
    }

    /**
     * A play-now table: the client is told to open it, and joins it seated at a free seat with the
     * table's default buy-in (TakeSeatDefault, the one the app checked against the balance) from
     * the account, ready for the next hand.
     */
    private void joinPlayNow(WebSocket conn, JsonNode request) {
        TableGame game = game(request.path("IdTable").asInt());
        StandInGameServer.Account account = account(conn);
        if (game == null || account == null) {
            return;
        }
        send(conn, response(TABLE_OPEN, server.lobby.ringSummary(game.table)));
        synchronized (game) {
            int rank = Arrays.asList(game.seats).indexOf(null);
            long buyIn = game.table.maxBuyIn;
            if (rank >= 0 && game.seatOf(conn) == null && account.cash >= buyIn) {
                account.cash -= buyIn;
                send(conn, serverMessages(balance(account.cash, ACCOUNT_CASH)));
                seatWithChips(conn, game, rank, buyIn);
                broadcastInformation(game);
                server.lobby.seatsChanged(game.table);
            }
            join(conn, game.table.id);
            startHandIfReady(game);
        }
    }

    /** The table information again, for who plays and who sits out. */
    private void broadcastInformation(TableGame game) {
        for (WebSocket conn : game.watchers) {
            if (conn.isOpen()) {
                sendInformation(conn, game);
            }
        }
    }

    private void sendInformation(WebSocket conn, TableGame game) {
        StandInGameServer.Account account = account(conn);
        ObjectNode details = message(MSG_TABLE_INFORMATION, game);
        details.set("Info", game.information(account == null ? 0 : account.id));
        ((ObjectNode) details.get("Info")).put("JackPotPrize", server.profile.jackpotPrizePool())
                .put("BountyPotRing", bountyPot(game));
        send(conn, serverMessages(details));
    }

    /** The player sits at the seat asked for, or the first free one, without chips until the buy-in. */
    private void takeSeat(WebSocket conn, TableGame game, int rank) {
        StandInGameServer.Account account = account(conn);
        if (account == null || game.seatOf(conn) != null) {
            return;
        }
        if (rank < 0 || rank >= game.seats.length || game.seats[rank] != null) {
            rank = Arrays.asList(game.seats).indexOf(null);
            if (rank < 0) {
                return;
            }
        }
        TableGame.Seat seat = new TableGame.Seat(rank, account.id, account.username, conn);
        seat.status = SIT_OUT;
        game.seats[rank] = seat;
        ObjectNode seated = message(MSG_PLAYER_TAKE_SEAT, game, seat);
        seated.put("Value", SECONDS_TO_BUY_CHIPS);
        seated.set("PlayerData", seat.data(false));
        game.broadcast(serverMessages(seated));
        server.lobby.seatsChanged(game.table);
    }

    /**
     * Buy-in and add-on: the amount, within the table's limits, goes from the account to the seat.
     * A first buy-in makes the player ready and may start a hand.
     */
    private void buyChips(WebSocket conn, TableGame game, long amount) {
        StandInGameServer.Account account = account(conn);
        TableGame.Seat seat = game.seatOf(conn);
        if (seat == null || amount < game.table.minBuyIn - seat.money || seat.money + amount > game.table.maxBuyIn
                || amount > account.cash) {
            return;
        }
        account.cash -= amount;
        seat.money += amount;
        send(conn, serverMessages(balance(account.cash, ACCOUNT_CASH)));
        ObjectNode bought = message(MSG_PLAYER_BUY_CHIPS, game, seat);
        bought.put("Value", seat.money);
        game.broadcast(serverMessages(bought));
        if (seat.status == SIT_OUT && !seat.playing) {
            changeStatus(conn, game, READY, false);
        }
    }

    /**
     * Sit out (from the next hand when in one) or back. A player back from sitting out waits for
     * the big blind (told by "skip next hand") until paying it.
     */
    private void changeStatus(WebSocket conn, TableGame game, int status, boolean back) {
        TableGame.Seat seat = game.seatOf(conn);
        if (seat == null) {
            return;
        }
        if (status == READY && back && seat.status != READY) {
            seat.waitsForBigBlind = true;
            send(conn, serverMessages(message(MSG_SKIP_NEXT_HAND, game, seat)));
        }
        seat.status = status == READY ? READY : seat.playing ? SIT_OUT_NEXT_HAND : SIT_OUT;
        record(game, seat.nick + (status == READY ? " is back" : " sits out"));
        tellStatus(game, seat);
        broadcastInformation(game);
        if (game.turn == seat.rank && seat.status != READY) {
            autoAct(game, seat);
        }
        startHandIfReady(game);
    }

    /** The seat's status and chips, told to the table. */
    private static void tellStatus(TableGame game, TableGame.Seat seat) {
        ObjectNode changed = message(MSG_PLAYER_STATUS, game, seat);
        changed.put("Value", seat.status);
        changed.put("Value2", seat.money);
        game.broadcast(serverMessages(changed));
    }

    /** A player sitting out from the next hand checks or folds. */
    private void autoAct(TableGame game, TableGame.Seat seat) {
        apply(game, seat, seat.bid, seat.bid < game.highestBet);
    }

    /** Leaving: a hand in play is folded, the chips go back to the account and the seat is freed. */
    private void leave(WebSocket conn, TableGame game) {
        TableGame.Seat seat = game.seatOf(conn);
        game.watchers.remove(conn);
        if (seat == null) {
            return;
        }
        if (seat.playing && !seat.folded) {
            fold(game, seat);
        }
        StandInGameServer.Account account = account(conn);
        account.cash += seat.money;
        record(game, seat.nick + " leaves with " + seat.money);
        seat.money = 0;
        game.seats[seat.rank] = null;
        send(conn, serverMessages(balance(account.cash, ACCOUNT_CASH)));
        ObjectNode left = message(MSG_PLAYER_LEAVE, game, seat);
        left.set("PlayerData", seat.data(false));
        game.broadcast(serverMessages(left));
        server.lobby.seatsChanged(game.table);
        if (seat.playing && (game.turn == seat.rank || inHand(game).size() == 1)) {
            advance(game);
        }
    }

    /** A hand starts when two players with chips are ready and none is in play; the stand-in deals no tournament hands. */
    private void startHandIfReady(TableGame game) {
        if (game.status != WAITING || ready(game).size() < 2 || game.table.tournamentId >= 0) {
            return;
        }
        List<TableGame.Seat> players = ready(game);
        game.handNumber++;
        game.status = PRE_FLOP;
        game.pot = 0;
        game.community.clear();
        game.shuffle();
        game.dealer = next(game, game.dealer, players);
        for (TableGame.Seat seat : game.seats) {
            if (seat != null) {
                seat.playing = players.contains(seat);
                seat.folded = false;
                seat.allIn = false;
                seat.acted = false;
                seat.bid = 0;
                seat.bidTotal = 0;
                seat.cards.clear();
            }
        }
        record(game, "starts, dealer " + game.seats[game.dealer].nick);
        game.broadcast(serverMessages(message(MSG_HAND_START, game).put("Value", game.handNumber)));
        game.broadcast(serverMessages(message(MSG_DEALER, game, game.seats[game.dealer])));
        game.broadcast(serverMessages(statusChange(game, new ArrayList<>())));

        // Heads-up the dealer posts the small blind; else the next player does.
        int small = players.size() == 2 ? game.dealer : next(game, game.dealer, players);
        int big = next(game, small, players);
        post(game, game.seats[small], game.table.bigBlind / 2, MSG_SMALL_BLIND);
        post(game, game.seats[big], game.table.bigBlind, MSG_BIG_BLIND);
        for (TableGame.Seat seat : players) {
            if (seat.payBigBlind && seat.rank != big && seat.rank != small) {
                post(game, seat, game.table.bigBlind, MSG_BIG_BLIND);
            }
            seat.payBigBlind = false;
        }
        game.highestBet = game.table.bigBlind;
        game.lastRaise = game.table.bigBlind;

        int cardCount = isDrawGame(game) ? 5 : game.table.variant == LobbyArea.OMAHA ? 4 : 2;
        for (TableGame.Seat seat : players) {
            for (int i = 0; i < cardCount; i++) {
                seat.cards.add(game.deck.remove(0));
            }
            sendCards(game, seat, MSG_SEND_CARD_HIDDEN);
        }
        broadcastInformation(game);
        // At a straddle table the player first to act (heads-up the dealer) may have the straddle
        // on: he puts two big blinds in, as the last blind, and the action starts after him. It is
        // told after the table information, which clears the seats' bid marks.
        TableGame.Seat straddler = game.seats[next(game, big, players)];
        if (game.table.straddle && straddler.straddle && straddler.money > 0) {
            post(game, straddler, 2 * game.table.bigBlind - straddler.bid, MSG_STRADDLE);
            game.highestBet = Math.max(game.highestBet, straddler.bid);
            big = straddler.rank;
        }
        turn(game, next(game, big, players));
    }

    private List<TableGame.Seat> ready(TableGame game) {
        List<TableGame.Seat> ready = new ArrayList<>();
        for (TableGame.Seat seat : game.seats) {
            if (seat != null && seat.status == SIT_OUT_NEXT_HAND) {
                seat.status = SIT_OUT;
                tellStatus(game, seat);
            }
            if (seat != null && seat.status == READY && seat.money > 0 && !seat.waitsForBigBlind) {
                ready.add(seat);
            }
        }
        return ready;
    }

    /** The rank of the next seat after the given one among the seats listed. */
    private static int next(TableGame game, int rank, List<TableGame.Seat> among) {
        for (int i = 1; i <= game.seats.length; i++) {
            TableGame.Seat seat = game.seats[(rank + i + game.seats.length) % game.seats.length];
            if (seat != null && among.contains(seat)) {
                return seat.rank;
            }
        }
        return rank;
    }

    /** The seats still in the hand that can bet. */
    private static List<TableGame.Seat> canAct(TableGame game) {
        List<TableGame.Seat> seats = new ArrayList<>();
        for (TableGame.Seat seat : game.seats) {
            if (seat != null && seat.playing && !seat.folded && !seat.allIn) {
                seats.add(seat);
            }
        }
        return seats;
    }

    private static List<TableGame.Seat> inHand(TableGame game) {
        List<TableGame.Seat> seats = new ArrayList<>();
        for (TableGame.Seat seat : game.seats) {
            if (seat != null && seat.playing && !seat.folded) {
                seats.add(seat);
            }
        }
        return seats;
    }

    private void post(TableGame game, TableGame.Seat seat, long blind, int msgType) {
        long amount = Math.min(blind, seat.money);
        seat.money -= amount;
        seat.bid += amount;
        seat.allIn = seat.money == 0;
        record(game, seat.nick + " posts " + amount);
        game.broadcast(serverMessages(bidMessage(game, seat, msgType)));
    }

    /**
     * The turn passes to the seat: its call, raise bounds and the stacks. Value is the total the
     * player must have in to call (-1 when the stack cannot cover it), Value2 / Value3 the least and
     * the most it may raise to (both 0 when it may not raise; a least of 0 means all-in only).
     */
    private void turn(TableGame game, int rank) {
        game.turn = rank;
        game.turns++;
        TableGame.Seat seat = game.seats[rank];
        long allIn = seat.bid + seat.money;
        boolean othersCanBet = canAct(game).size() > 1;
        long minRaise = 0;
        long maxRaise = 0;
        if (allIn > game.highestBet && othersCanBet) {
            long least = game.highestBet + Math.max(game.lastRaise, game.table.bigBlind);
            long most = game.table.limit == FIXED_LIMIT ? least
                    : game.table.limit == POT_LIMIT ? game.totalPot() + 2 * game.highestBet - seat.bid : allIn;
            maxRaise = Math.min(Math.max(most, least), allIn);
            minRaise = least >= allIn ? 0 : least;
        }
        if (game.status >= FIRST_DRAW) {
            // A draw turn: Value is the count of cards the player before replaced.
            game.broadcast(serverMessages(message(MSG_REPLACE_CARDS_TURN, game, seat).put("Value", game.replaced)));
        } else {
            ObjectNode change = message(MSG_PLAYER_TURN_CHANGE, game, seat);
            change.put("Value", allIn < game.highestBet ? -1 : game.highestBet);
            change.put("Value2", minRaise);
            change.put("Value3", allIn < game.highestBet ? allIn : maxRaise);
            change.putArray("Values").add(seat.bid).add(seat.money).add(game.totalPot()).add(game.highestBet).add(0).add(0);
            game.broadcast(serverMessages(change));
        }
        if (seat.conn != null && seat.status != READY) {
            autoAct(game, seat);
        } else if (seat.conn == null && game.status >= FIRST_DRAW) {
            // The stand-in opponent keeps its cards.
            seat.acted = true;
            game.replaced = 0;
            record(game, seat.nick + " discards 0");
            advance(game);
        } else if (seat.conn == null) {
            // The stand-in opponent checks or calls at once, and folds rather than call all it has.
            apply(game, seat, Math.min(game.highestBet, allIn), game.highestBet > seat.bid && game.highestBet >= allIn);
        } else {
            startClock(game, seat);
        }
    }

    /**
     * When the player's time for the turn is up (the settings' TimeToPlayNormal) and he has time
     * bank left, his time bank runs: the table is told its seconds.
     */
    private void startClock(TableGame game, TableGame.Seat seat) {
        int given = game.turns;
        later(game, () -> {
            if (game.turns == given && game.turn == seat.rank && seat.timeBank > 0) {
                seat.timeBankSince = System.currentTimeMillis();
                game.broadcast(serverMessages(message(MSG_TIME_BANK_USING, game, seat).put("Value", seat.timeBank)));
            }
        }, server.timeToPlay() * 1000L);
    }

    /** An action ends the time bank running, less the seconds used. */
    private static void stopClock(TableGame.Seat seat) {
        if (seat.timeBankSince > 0) {
            seat.timeBank = Math.max(0, seat.timeBank - (System.currentTimeMillis() - seat.timeBankSince) / 1000);
            seat.timeBankSince = 0;
        }
    }

    /** A BID of the player whose turn it is: a fold, or the total it puts in for the round. */
    private void bid(TableGame game, TableGame.Seat seat, JsonNode request) {
        if (seat == null || game.turn != seat.rank || game.status == WAITING) {
            return;
        }
        apply(game, seat, request.path("Value").asLong(), request.path("IsFold").asBoolean());
    }

    /** Check, call, bet, raise or all-in, told apart by the amount. */
    private void apply(TableGame game, TableGame.Seat seat, long total, boolean isFold) {
        seat.acted = true;
        stopClock(seat);
        if (isFold) {
            fold(game, seat);
            advance(game);
            return;
        }
        long allIn = seat.bid + seat.money;
        total = Math.max(Math.min(total, allIn), Math.min(game.highestBet, allIn));
        int msgType;
        if (total == allIn && total > seat.bid) {
            msgType = MSG_ALL_IN;
        } else if (total <= game.highestBet) {
            msgType = total == seat.bid ? MSG_CHECK : MSG_CALL;
        } else {
            msgType = game.highestBet == 0 ? MSG_BET : MSG_RAISE;
        }
        if (total > game.highestBet) {
            game.lastRaise = Math.max(game.lastRaise, total - game.highestBet);
            game.highestBet = total;
            for (TableGame.Seat other : game.seats) {
                if (other != null && other != seat) {
                    other.acted = false;
                }
            }
        }
        seat.money -= total - seat.bid;
        seat.bid = total;
        seat.allIn = seat.money == 0;
        record(game, seat.nick + " " + ACTIONS.get(msgType) + " " + total);
        game.broadcast(serverMessages(bidMessage(game, seat, msgType)));
        advance(game);
    }

    private static final Map<Integer, String> ACTIONS = Map.of(MSG_CHECK, "checks", MSG_CALL, "calls",
            MSG_BET, "bets", MSG_RAISE, "raises to", MSG_ALL_IN, "goes all-in with");

    private void fold(TableGame game, TableGame.Seat seat) {
        seat.folded = true;
        record(game, seat.nick + " folds");
        game.broadcast(serverMessages(bidMessage(game, seat, MSG_FOLD)));
    }

    /** After an action: the pot to the last player left, the next turn, or the next street. */
    private void advance(TableGame game) {
        List<TableGame.Seat> inHand = inHand(game);
        if (inHand.size() == 1) {
            moveToPot(game);
            TableGame.Seat winner = inHand.get(0);
            game.turn = -1;
            win(game, winner, game.pot, MSG_WINNER_BY_FOLD);
            game.pot = 0;
            if (game.table.rabbitHunting && game.community.size() < 5) {
                // The board left undealt may be hunted (TableExtrasArea) until the hand ends.
                game.broadcast(serverMessages(message(MSG_RABBIT_HUNTING, game)));
            }
            if (winner.conn != null) {
                // The winner may show or muck; the hand ends with the answer.
                game.status = SHOWDOWN;
                send(winner.conn, serverMessages(message(MSG_ASK_SHOW_CARD, game, winner)));
            } else {
                endHand(game);
            }
            return;
        }
        List<TableGame.Seat> pending = pending(game);
        if (!pending.isEmpty() && !(pending.size() == 1 && canAct(game).size() == 1 && pending.get(0).bid >= game.highestBet)) {
            turn(game, next(game, game.turn, pending));
            return;
        }
        moveToPot(game);
        if (game.status >= RIVER) {
            if (game.status >= FIRST_DRAW) {
                game.broadcast(serverMessages(message(MSG_REPLACE_CARDS_OVER, game).put("Value", game.replaced)));
            }
            showdown(game, inHand);
            return;
        }
        // A draw game has one draw round after the first bets; the others deal the board.
        game.status = isDrawGame(game) ? FIRST_DRAW : game.status + 1;
        game.replaced = 0;
        int count = isDrawGame(game) ? 0 : game.community.isEmpty() ? 3 : 1;
        List<int[]> dealt = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            dealt.add(game.deck.remove(0));
        }
        game.community.addAll(dealt);
        game.broadcast(serverMessages(statusChange(game, dealt)));
        if (count > 0) {
            record(game, "board " + cardText(game.community));
            ObjectNode community = message(MSG_COMMUNITY_CARDS, game);
            community.set("Cards", TableGame.cards(game.community));
            game.broadcast(serverMessages(community));
        }
        game.highestBet = 0;
        game.lastRaise = game.table.bigBlind;
        for (TableGame.Seat seat : game.seats) {
            if (seat != null) {
                seat.acted = false;
            }
        }
        if (canAct(game).size() < 2) {
            game.turn = -1;
            advance(game);
        } else {
            turn(game, next(game, game.dealer, canAct(game)));
        }
    }

    /** The seats that still owe an action: a bet to match, or no action yet in the round (a draw round: no draw yet). */
    private static List<TableGame.Seat> pending(TableGame game) {
        List<TableGame.Seat> pending = new ArrayList<>();
        for (TableGame.Seat seat : canAct(game)) {
            if (!seat.acted || (game.status < FIRST_DRAW && seat.bid < game.highestBet)) {
                pending.add(seat);
            }
        }
        return pending;
    }

    /** The round's bets go to the pot. */
    private void moveToPot(TableGame game) {
        long bids = 0;
        for (TableGame.Seat seat : game.seats) {
            if (seat != null) {
                bids += seat.bid;
                seat.bidTotal += seat.bid;
                seat.bid = 0;
            }
        }
        if (bids == 0) {
            return;
        }
        game.pot += bids;
        ObjectNode move = message(MSG_MOVE_TO_POT, game);
        move.putArray("Pots").addObject().put("Amount", game.pot).put("AmountIncludingRake", game.pot);
        game.broadcast(serverMessages(move));
    }

    /** Every hand still in is shown and the pot split between them, without ranking the hands (no hand type). */
    private void showdown(TableGame game, List<TableGame.Seat> inHand) {
        game.status = SHOWDOWN;
        game.broadcast(serverMessages(statusChange(game, new ArrayList<>())));
        for (TableGame.Seat seat : inHand) {
            sendCards(game, seat, MSG_REVEAL_CARD);
        }
        ObjectNode result = message(MSG_POT_RESULT, game);
        ObjectNode pot = result.putObject("Pot").put("IndexPot", 0);
        long share = game.pot / inHand.size();
        long rest = game.pot - share * inHand.size();
        for (TableGame.Seat seat : inHand) {
            pot.withArray("WinnersResult").addObject()
                    .put("IdPlayer", seat.playerId)
                    .put("HandResult", -1)
                    .put("MoneyWin", share)
                    .set("Cards", TableGame.cards(seat.cards));
        }
        pot.putArray("LosersResult");
        game.broadcast(serverMessages(result));
        for (TableGame.Seat seat : inHand) {
            win(game, seat, share + rest, inHand.size() == 1 ? MSG_WINNER_BY_STRONGEST_HAND : MSG_WINNER_BY_SPLIT);
            rest = 0;
        }
        game.pot = 0;
        later(game, () -> endHand(game), RESULT_MILLIS);
    }

    private void win(TableGame game, TableGame.Seat seat, long amount, int msgType) {
        seat.money += amount;
        record(game, seat.nick + " wins " + amount);
        ObjectNode winner = message(msgType, game, seat);
        winner.put("Value", amount);
        winner.put("Value2", seat.money);
        game.broadcast(serverMessages(winner));
    }

    /** SHOW_CARDS of the player asked to show or muck after winning uncontested. */
    private void showCards(TableGame game, TableGame.Seat seat, boolean show) {
        if (seat == null || game.status != SHOWDOWN || !seat.playing) {
            return;
        }
        if (show) {
            record(game, seat.nick + " shows " + cardText(seat.cards));
            sendCards(game, seat, MSG_REVEAL_CARD);
        } else {
            record(game, seat.nick + " mucks");
        }
        endHand(game);
    }

    /** A draw-game discard: the cards named are replaced from the deck. */
    private void discard(TableGame game, TableGame.Seat seat, JsonNode cards) {
        if (seat == null || !seat.playing || !isDrawGame(game) || game.status < FIRST_DRAW) {
            return;
        }
        int replaced = 0;
        for (JsonNode card : cards) {
            for (int i = 0; i < seat.cards.size(); i++) {
                int[] held = seat.cards.get(i);
                if (held[0] == card.path("Number").asInt() && held[1] == card.path("Suit").asInt()) {
                    seat.cards.set(i, game.deck.remove(0));
                    replaced++;
                }
            }
        }
        seat.acted = true;
        stopClock(seat);
        game.replaced = replaced;
        record(game, seat.nick + " discards " + replaced);
        ObjectNode discarded = message(MSG_CARD_DISCARD, game, seat);
        discarded.put("Value", replaced);
        game.broadcast(serverMessages(discarded));
        sendCards(game, seat, MSG_SEND_CARD_HIDDEN);
        if (game.turn == seat.rank) {
            advance(game);
        }
    }

    private void endHand(TableGame game) {
        record(game, "ends");
        ObjectNode end = message(MSG_END_OF_HAND, game);
        end.put("Value", game.handNumber);
        game.broadcast(serverMessages(end));
        game.status = WAITING;
        game.turn = -1;
        game.highestBet = 0;
        for (TableGame.Seat seat : game.seats) {
            if (seat != null) {
                seat.playing = false;
                seat.cards.clear();
                seat.bidTotal = 0;
            }
        }
        game.community.clear();
        later(game, () -> startHandIfReady(game), NEXT_HAND_MILLIS);
    }

    private void later(TableGame game, Runnable step, long delayMillis) {
        timer.schedule(() -> {
            synchronized (game) {
                step.run();
            }
        }, delayMillis, TimeUnit.MILLISECONDS);
    }

    private static boolean isDrawGame(TableGame game) {
        return Arrays.stream(DRAW_VARIANTS).anyMatch(variant -> variant == game.table.variant);
    }

    /** The seat's cards: shown to its owner (or to all when revealed), hidden from the others. */
    private void sendCards(TableGame game, TableGame.Seat seat, int msgType) {
        for (WebSocket conn : game.watchers) {
            if (!conn.isOpen()) {
                continue;
            }
            ObjectNode cards = message(msgType, game, seat);
            ObjectNode data = seat.data(msgType == MSG_REVEAL_CARD || conn == seat.conn);
            cards.set("Cards", data.get("Cards"));
            send(conn, serverMessages(cards));
        }
    }

    private ObjectNode statusChange(TableGame game, List<int[]> dealt) {
        ObjectNode change = message(MSG_GAME_STATUS_CHANGED, game);
        change.put("Value", game.status);
        change.set("Cards", TableGame.cards(dealt));
        change.set("AllCards", TableGame.cards(game.community));
        return change;
    }

    private static ObjectNode bidMessage(TableGame game, TableGame.Seat seat, int msgType) {
        ObjectNode bid = message(msgType, game, seat);
        bid.put("Value", seat.bid);
        bid.put("Value2", seat.money);
        return bid;
    }

    private static void record(TableGame game, String event) {
        game.handHistory.add("Hand #" + game.handNumber + ": " + event);
    }

    private static String cardText(List<int[]> cards) {
        StringBuilder text = new StringBuilder();
        for (int[] card : cards) {
            text.append("23456789TJQKA".charAt(card[0] - 2)).append("cdhs".charAt(card[1]));
        }
        return text.toString();
    }

    private static ObjectNode message(int msgType, TableGame game) {
        return serverMessage(msgType).put("IdTable", game.table.id);
    }

    private static ObjectNode message(int msgType, TableGame game, TableGame.Seat seat) {
        return message(msgType, game).put("IdPlayer", seat.playerId);
    }
}
