package com.melsaro.standin.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.java_websocket.WebSocket;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;

import static com.melsaro.standin.server.StandInGameServer.ACCOUNT_CASH;
import static com.melsaro.standin.server.StandInGameServer.CURRENCY_ID;
import static com.melsaro.standin.server.StandInGameServer.MAPPER;
import static com.melsaro.standin.server.StandInGameServer.MSG_ERROR;
import static com.melsaro.standin.server.StandInGameServer.account;
import static com.melsaro.standin.server.StandInGameServer.balance;
import static com.melsaro.standin.server.StandInGameServer.error;
import static com.melsaro.standin.server.StandInGameServer.response;
import static com.melsaro.standin.server.StandInGameServer.send;
import static com.melsaro.standin.server.StandInGameServer.serverMessage;
import static com.melsaro.standin.server.StandInGameServer.serverMessages;

/**
 * Stand-in game server's answers for the lobby: table lists, live-lobby pushes, details, tournament registration, table password, play now.
 */
class LobbyArea {

    // Request types (client RequestType values)
    private static final int GET_TABLES = 5;
    private static final int LIVE_LOBBY = 6;
    private static final int LIVE_LOBBY_SELECTED = 7;
    private static final int CHECK_TABLE_PASSWORD = 22;
    private static final int MTT_VIEW = 23;
    private static final int TOURNAMENT_REGISTER = 35;
    private static final int TOURNAMENT_UNREGISTER = 36;

    // Response types (client ResponseType values)
    private static final int TABLES = 6;
    private static final int TOURNAMENTS = 7;
    private static final int SPIN_N_GO = 8;
    private static final int SIT_N_GO = 9;
    private static final int TOURNAMENT_INFORMATION = 11;
    private static final int LIVE_LOBBY_TOURNAMENT = 14;
    private static final int TOURNAMENT_SUMMARY_UPDATED = 16;
    private static final int LIVE_LOBBY_RING = 17;
    private static final int BLIND_INFORMATION = 23;

    private static final int MSG_PRIVATE_TABLE_PASSWORD = 48;
    private static final int MSG_MTT_TABLE_ASSIGNED = 56;
    /** Client ErrorType of a wrong table password. */
    private static final int PASSWORD_MISMATCH = 70;
    /** Client ErrorType of a registration the player's cash does not cover. */
    private static final int TOURNAMENT_REGISTRATION_NOT_ENOUGH_FUNDS = 64;

    // Table types (client TableType values)
    private static final int TYPE_RING = 0;
    private static final int TYPE_TOURNAMENT = 1;
    private static final int TYPE_SIT_N_GO = 2;
    private static final int TYPE_SPIN_N_GO = 3;
    private static final int TYPE_PLAY_NOW = 4;

    // Variants (client RingSummariesData.variant) and limits
    private static final int HOLDEM = 0;
    static final int OMAHA = 1;
    private static final int TRIPLE_DRAW = 17;
    private static final int FIXED_LIMIT = 0;
    private static final int NO_LIMIT = 1;
    private static final int POT_LIMIT = 2;

    /** The chips a tournament player starts with, and gets again by a rebuy, add-on or re-entry. */
    static final long STARTING_CHIPS = 1500;
    /** The big blind of every tournament table here. */
    private static final long TOURNAMENT_BIG_BLIND = 20;
    /** The stand-in players who fill a spin & go, with their member ids from 9101. */
    private static final String[] SPIN_PLAYERS = {"Kim", "Lee"};
    static final long[] SPIN_MULTIPLIERS = {2, 3, 5, 10};

    private final StandInGameServer server;
    private final List<Tournament> tournaments = new ArrayList<>();
    /** The connections subscribed to the live lobby. */
    private final Set<WebSocket> liveLobby = ConcurrentHashMap.newKeySet();
    /** The connections that last asked for the private tables too (GetTables ShowPrivate). */
    private final Set<WebSocket> showingPrivate = ConcurrentHashMap.newKeySet();

    LobbyArea(StandInGameServer server) {
        this.server = server;
        server.ringTables.add(new RingTable(1, "Hold'em 2/4", HOLDEM, NO_LIMIT, 400, 6, null));
        server.ringTables.add(new RingTable(2, "Omaha 1/2", OMAHA, POT_LIMIT, 200, 6, null));
        server.ringTables.add(new RingTable(3, "Fixed Hold'em 5/10", HOLDEM, FIXED_LIMIT, 1000, 9, null));
        server.ringTables.add(new RingTable(4, "Private Hold'em", HOLDEM, NO_LIMIT, 200, 6, "secret"));
        server.ringTables.add(new RingTable(6, "Triple Draw 2/4", TRIPLE_DRAW, FIXED_LIMIT, 400, 6, null));
        RingTable homeGame = new RingTable(7, "Home Game 1/2", HOLDEM, NO_LIMIT, 200, 6, null);
        homeGame.privateTable = true;
        server.ringTables.add(homeGame);
        // Play now at three stakes; the buy-in of the dearest is all the demo account holds.
        for (RingTable playNow : new RingTable[] {new RingTable(5, "Play Now Hold'em", HOLDEM, NO_LIMIT, 100, 6, null),
                new RingTable(8, "Play Now Hold'em 2/4", HOLDEM, NO_LIMIT, 400, 6, null),
                new RingTable(9, "Play Now Hold'em 5/10", HOLDEM, NO_LIMIT, 1000, 6, null)}) {
            playNow.playNow = true;
            server.ringTables.add(playNow);
        }

        tournaments.add(new Tournament(101, TYPE_TOURNAMENT, "Sunday Hold'em", 1000, 100, 9));
        Tournament running = new Tournament(102, TYPE_TOURNAMENT, "Daily Turbo", 500, 100, 6);
        running.running = true;
        running.bounty = 100;
        running.players.put(2001, new Entry("Alice", 1021, 3000));
        running.players.put(2002, new Entry("Bob", 1021, 1500));
        running.players.put(2003, new Entry("Carol", 1022, 2500));
        running.players.put(2004, new Entry("Dave", 1022, 1000));
        tournaments.add(running);
        tournaments.add(new Tournament(103, TYPE_TOURNAMENT, "High Roller", 500000, 100, 9));
        tournaments.add(new Tournament(201, TYPE_SIT_N_GO, "Sit & Go 6-max", 200, 6, 6));
        tournaments.add(new Tournament(301, TYPE_SPIN_N_GO, "Spin & Go", 100, 3, 3));

        server.addSettings(settings -> settings.put("HavePlayNow", true));
        server.on(GET_TABLES, this::getTables);
        server.on(LIVE_LOBBY, (conn, request) -> {
            if (request.path("Subscribe").asBoolean()) {
                liveLobby.add(conn);
            } else {
                liveLobby.remove(conn);
            }
        });
        // The client only ever unsubscribes; nothing is pushed for the selected table here.
        server.on(LIVE_LOBBY_SELECTED, (conn, request) -> { });
        server.on(CHECK_TABLE_PASSWORD, this::checkPassword);
        server.on(MTT_VIEW, (conn, request) -> {
            Tournament tournament = tournament(request.path("IdTournament").asInt());
            if (tournament != null) {
                send(conn, response(TOURNAMENT_INFORMATION, information(tournament)));
                send(conn, response(BLIND_INFORMATION, blinds()));
            }
        });
        server.on(TOURNAMENT_REGISTER, (conn, request) -> register(conn, request, true));
        server.on(TOURNAMENT_UNREGISTER, (conn, request) -> register(conn, request, false));
    }

    /**
     * The lists of each table type. Ring and play-now tables come as two TABLES lists, as the
     * client builds its play-now defaults from a list that starts with a play-now table. Private
     * tables are listed while the connection's last ShowPrivate asked for them.
     */
    private void getTables(WebSocket conn, JsonNode request) {
        if (request.has("ShowPrivate")) {
            if (request.path("ShowPrivate").asBoolean()) {
                showingPrivate.add(conn);
            } else {
                showingPrivate.remove(conn);
            }
        }
        ArrayNode ring = MAPPER.createArrayNode();
        ArrayNode playNow = MAPPER.createArrayNode();
        for (RingTable table : server.ringTables) {
            if (table.privateTable && !showingPrivate.contains(conn)) {
                continue;
            }
            if (table.playNow) {
                playNow.add(ringSummary(table));
            } else {
                ring.add(ringSummary(table));
            }
        }
        send(conn, response(TABLES, ring));
        send(conn, response(TABLES, playNow));
        send(conn, response(TOURNAMENTS, tournamentSummaries(TYPE_TOURNAMENT, conn)));
        send(conn, response(SIT_N_GO, tournamentSummaries(TYPE_SIT_N_GO, conn)));
        send(conn, response(SPIN_N_GO, tournamentSummaries(TYPE_SPIN_N_GO, conn)));
    }

    /**
     * A ring table as the client reads RingSummariesData. Blind is the small blind; the buy-in
     * limits count big blinds. PlayerCount is the players seated at it now.
     */
    ObjectNode ringSummary(RingTable table) {
        ObjectNode summary = MAPPER.createObjectNode();
        summary.put("Id", table.id);
        summary.put("Name", table.name);
        summary.put("Currency", CURRENCY_ID);
        summary.put("Type", table.playNow ? TYPE_PLAY_NOW : TYPE_RING);
        summary.put("Variant2", table.variant);
        summary.put("Limit", table.limit);
        summary.put("Blind", table.bigBlind / 2);
        summary.put("MaxPlayers", table.maxPlayers);
        summary.put("PlayerCount", TableArea.AREAS.get(server).playerCount(table.id));
        summary.put("TakeSeatMin", (int) (table.minBuyIn / table.bigBlind));
        summary.put("TakeSeatMax", (int) (table.maxBuyIn / table.bigBlind));
        summary.put("TakeSeatDefault", (int) (table.maxBuyIn / table.bigBlind));
        summary.put("HasPassword", table.password != null);
        summary.put("IsLocked", table.password != null);
        summary.put("IsPrivate", table.privateTable);
        summary.put("CanTip", table.canTip);
        summary.put("IsRabbitHunting", table.rabbitHunting);
        summary.put("IsStraddle", table.straddle);
        return summary;
    }

    private ArrayNode tournamentSummaries(int type, WebSocket conn) {
        ArrayNode list = MAPPER.createArrayNode();
        for (Tournament tournament : tournaments) {
            if (tournament.type == type) {
                list.add(tournament.summary(account(conn)));
            }
        }
        return list;
    }

    /**
     * A right password answers valid with the table's id; a wrong one answers not valid, with the
     * client's password-mismatch code.
     */
    private void checkPassword(WebSocket conn, JsonNode request) {
        int id = request.path("IdTable").asInt();
        boolean tournament = request.path("IsTournament").asBoolean();
        RingTable table = tournament ? null : server.ringTable(id);
        boolean valid = table != null && table.password != null
                && table.password.equals(request.path("Password").asText());
        ObjectNode answer = serverMessage(MSG_PRIVATE_TABLE_PASSWORD);
        answer.put("Value", valid ? 1 : 0);
        answer.put("Value2", -1);
        answer.put(tournament ? "IdTournament" : "IdTable", id);
        if (!valid) {
            answer.put("ErrorCode", PASSWORD_MISMATCH);
        }
        send(conn, serverMessages(answer));
    }

    /**
     * Closes a ring table: it leaves the catalogue, and the live lobby is told it is removed.
     */
    void closeRingTable(int id) {
        server.ringTables.removeIf(table -> table.id == id);
        ObjectNode removed = MAPPER.createObjectNode();
        removed.put("IdTable", id);
        removed.put("IsRemoved", true);
        pushLiveLobby(response(LIVE_LOBBY_RING, removed));
    }

    /**
     * Tells the live lobby the players now seated at a ring table, and those on its wait list.
     * The client updates the counts of its ring list only, so play-now and tournament tables are
     * left out.
     */
    void seatsChanged(RingTable table) {
        if (table.playNow || table.tournamentId >= 0) {
            return;
        }
        ObjectNode update = MAPPER.createObjectNode();
        update.put("IdTable", table.id);
        update.put("NumberOfPlayers", TableArea.AREAS.get(server).playerCount(table.id));
        update.put("NumberOfPlayersInWaitingList", TableExtrasArea.AREAS.get(server).waiting(table.id));
        pushLiveLobby(response(LIVE_LOBBY_RING, update));
    }

    private void pushLiveLobby(ObjectNode push) {
        for (WebSocket subscriber : liveLobby) {
            if (subscriber.isOpen()) {
                send(subscriber, push);
            }
        }
    }

    /**
     * Registers or unregisters the player while the tournament has not started: registering takes
     * the buy-in from the player's cash, which must cover it, and unregistering gives it back. Once
     * it runs, a player knocked out may re-enter; nobody else gets in or out. The player gets the
     * tournament information again (which tells the client whether it is registered), and the
     * live lobby the new count.
     */
    private void register(WebSocket conn, JsonNode request, boolean register) {
        StandInGameServer.Account account = account(conn);
        Tournament tournament = tournament(request.path("IdTournament").asInt());
        if (account == null || tournament == null) {
            return;
        }
        Entry entry = tournament.players.get(account.id);
        boolean pays = register && (tournament.running ? entry != null
                : entry == null && tournament.players.size() < tournament.maxPlayers);
        if (pays && account.cash < tournament.buyIn) {
            send(conn, serverMessages(error(MSG_ERROR, TOURNAMENT_REGISTRATION_NOT_ENOUGH_FUNDS)));
            return;
        }
        if (tournament.running) {
            if (pays) {
                TableArea.AREAS.get(server).reEnter(conn, entry.tableId, tournament.buyIn);
            }
            send(conn, response(TOURNAMENT_INFORMATION, information(tournament)));
            return;
        }
        if (pays) {
            account.cash -= tournament.buyIn;
            tournament.players.put(account.id, new Entry(account.username, 0, 0));
        } else if (!register && tournament.players.remove(account.id) != null) {
            account.cash += tournament.buyIn;
        }
        send(conn, serverMessages(balance(account.cash, ACCOUNT_CASH)));
        send(conn, response(TOURNAMENT_INFORMATION, information(tournament)));
        if (register && tournament.type == TYPE_SPIN_N_GO) {
            startSpinAndGo(conn, tournament, account.id);
            return;
        }
        ObjectNode update = MAPPER.createObjectNode();
        update.put("IdTournament", tournament.id);
        update.put("NbPlayersRegistered", tournament.players.size());
        update.put("StartIn", 3600);
        update.put("RegistrationEndIn", 3600);
        pushLiveLobby(response(LIVE_LOBBY_TOURNAMENT, update));
    }

    /**
     * A spin & go starts as soon as a player takes it: stand-in players fill its other seats, all at
     * one table, its prize multiplier is drawn and its summary updated with it, and the player is
     * sent to the table (the multiplier is told when the player joins it).
     */
    private void startSpinAndGo(WebSocket conn, Tournament tournament, int playerId) {
        int tableId = tournament.id * 10 + 1;
        tournament.players.replaceAll((id, entry) -> new Entry(entry.name, tableId, STARTING_CHIPS));
        for (int i = 0; tournament.players.size() < tournament.maxPlayers; i++) {
            tournament.players.put(9101 + i, new Entry(SPIN_PLAYERS[i], tableId, STARTING_CHIPS));
        }
        tournament.running = true;
        tournament.multiplier = SPIN_MULTIPLIERS[ThreadLocalRandom.current().nextInt(SPIN_MULTIPLIERS.length)];
        ObjectNode updated = MAPPER.createObjectNode();
        updated.set("TournamentSummaries", tournament.summary(account(conn)));
        send(conn, response(TOURNAMENT_SUMMARY_UPDATED, updated));
        ObjectNode assigned = serverMessage(MSG_MTT_TABLE_ASSIGNED);
        assigned.put("IdTournament", tournament.id);
        assigned.put("IdPlayer", playerId);
        assigned.put("IdTable", tableId);
        assigned.put("Value", 0);
        send(conn, serverMessages(assigned));
    }

    /**
     * The table of a running tournament as the table side plays it, or null for an id that is no
     * such table. Its players are the tournament's entries at it, see {@link #entriesAt}.
     */
    RingTable tournamentTable(int tableId) {
        for (Tournament tournament : tournaments) {
            if (tournament.running && !entriesAt(tournament, tableId).isEmpty()) {
                RingTable table = new RingTable(tableId, tournament.name, HOLDEM, NO_LIMIT, TOURNAMENT_BIG_BLIND,
                        tournament.seatsPerTable, null);
                table.tournamentId = tournament.id;
                return table;
            }
        }
        return null;
    }

    /** The players of the tournament at the table, by member id. */
    Map<Integer, Entry> entriesAt(Tournament tournament, int tableId) {
        Map<Integer, Entry> entries = new LinkedHashMap<>();
        tournament.players.forEach((id, entry) -> {
            if (entry.tableId == tableId) {
                entries.put(id, entry);
            }
        });
        return entries;
    }

    /** The table of the player in the tournament, or 0. */
    int tableOf(int tournamentId, int playerId) {
        Tournament tournament = tournament(tournamentId);
        Entry entry = tournament == null ? null : tournament.players.get(playerId);
        return entry == null ? 0 : entry.tableId;
    }

    /** TournamentInformationData: the players (with their table once running) and the prizes. */
    private static ObjectNode information(Tournament tournament) {
        ObjectNode information = MAPPER.createObjectNode();
        information.put("IdTournament", tournament.id);
        information.put("NbPlayerRegistered", tournament.players.size());
        long pool = tournament.buyIn * Math.max(tournament.players.size(), 2);
        information.put("TotalPrizePool", pool);
        ArrayNode players = information.putArray("PlayerDatas");
        for (Map.Entry<Integer, Entry> player : tournament.players.entrySet()) {
            players.addObject()
                    .put("IdPlayer", player.getKey())
                    .put("Name", player.getValue().name)
                    .put("IdTable", player.getValue().tableId)
                    .put("NbChips", player.getValue().chips);
        }
        ArrayNode prizes = information.putArray("PrizesDatas");
        prizes.addObject().put("Amount", pool * 6 / 10);
        prizes.addObject().put("Amount", pool - pool * 6 / 10);
        return information;
    }

    /** The blind structure of every tournament here: five levels, each doubling the last. */
    private static ObjectNode blinds() {
        ArrayNode levels = MAPPER.createArrayNode();
        long smallBlind = 10;
        for (int level = 1; level <= 5; level++, smallBlind *= 2) {
            levels.addObject()
                    .put("Level", level)
                    .put("SmallBlind", smallBlind)
                    .put("BigBlind", smallBlind * 2)
                    .put("Ante", level > 2 ? smallBlind / 5 : 0);
        }
        ObjectNode blinds = MAPPER.createObjectNode();
        blinds.set("Blinds", levels);
        return blinds;
    }

    Tournament tournament(int id) {
        return tournaments.stream().filter(tournament -> tournament.id == id).findFirst().orElse(null);
    }

    /**
     * A tournament, sit & go or spin & go of the stand-in lobby. Amounts are in minor units.
     */
    static class Tournament {
        final int id;
        final int type;
        final String name;
        final long buyIn;
        final int maxPlayers;
        final int seatsPerTable;
        /** The players by member id. */
        final Map<Integer, Entry> players = new ConcurrentHashMap<>();
        boolean running;
        /** The bounty on each player's head, 0 where the tournament pays none. */
        long bounty;
        /** The prize multiplier a spin & go drew as it started. */
        long multiplier;

        Tournament(int id, int type, String name, long buyIn, int maxPlayers, int seatsPerTable) {
            this.id = id;
            this.type = type;
            this.name = name;
            this.buyIn = buyIn;
            this.maxPlayers = maxPlayers;
            this.seatsPerTable = seatsPerTable;
        }

        /** TournamentSummaries, as the given account sees it. */
        ObjectNode summary(StandInGameServer.Account account) {
            ObjectNode summary = MAPPER.createObjectNode();
            summary.put("Id", id);
            summary.put("Name", name);
            summary.put("Currency", CURRENCY_ID);
            summary.put("Type", type);
            summary.put("Variant", HOLDEM);
            summary.put("Limit", NO_LIMIT);
            summary.put("Blind", 10);
            summary.put("Stake", (int) buyIn);
            summary.put("MaxPlayers", maxPlayers);
            summary.put("MaxSeatsPerTable", seatsPerTable);
            summary.put("NbPlayerRegistered", players.size());
            summary.put("NbPlayersActive", running ? players.size() : 0);
            summary.put("ImRegistered", account != null && players.containsKey(account.id));
            summary.put("StartIn", running ? 0 : 3600);
            summary.put("SpinNGoMultiplier", multiplier);
            summary.put("Bounty", bounty);
            return summary;
        }
    }

    /** A player of a tournament: name, table once running, chips. */
    static class Entry {
        final String name;
        final int tableId;
        final long chips;

        Entry(String name, int tableId, long chips) {
            this.name = name;
            this.tableId = tableId;
            this.chips = chips;
        }
    }
}
