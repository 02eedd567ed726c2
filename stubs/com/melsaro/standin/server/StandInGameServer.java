package com.melsaro.standin.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.java_websocket.WebSocket;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the game server, which cannot be had. A plain websocket server that speaks the wire
 * protocol the client's own classes define: one JSON object per text frame, requests
 * {"Type": request type, ...} and responses {"Type": response type, "Data": payload}, with game
 * events as ServerMessageData elements ("MsgType", ...) in a SERVER_MESSAGE array. It keeps its
 * accounts in memory and answers each request from what it was sent. The JSON is built as Jackson
 * trees, not with the client's classes, so that it checks the client's wire format instead of
 * sharing it. A new answer is one more entry in the handler map, keyed by request type: the core
 * here answers the start and sign-in, and each area of the app has its answers in a class of its own
 * (LobbyArea, TableArea, ...), which registers them with {@link #on}. Pages and files the client
 * fetches over HTTP are served by {@link StandInWebServer} on the next port.
 */
public class StandInGameServer extends WebSocketServer {

    public static final int DEFAULT_PORT = 18080;

    // Request types (client RequestType values)
    private static final int CHECKIN = 1;
    private static final int LOGIN = 2;
    private static final int LOGOUT = 3;
    private static final int ACCOUNT_REQUEST_SECURITY_CODE = 4;

    // Response types (client ResponseType values)
    static final int SERVER_MESSAGE = 1;
    private static final int MEMBER_PROFILE = 2;
    private static final int SETTINGS = 4;
    private static final int CURRENCIES_INFO = 22;
    private static final int SKIN_COLORS = 39;

    // Server message types (MsgType of ServerMessageData)
    private static final int MSG_PLAYERS_ONLINE = 1002;
    static final int MSG_PLAYER_BALANCE = 1003;
    static final int MSG_ERROR = 1300;
    private static final int MSG_CONNECT_RESPONSE = 2001;
    private static final int MSG_APP_READY_TO_USE = 2002;

    // Error codes (client ErrorType values)
    private static final int LOGIN_USER_NOT_FOUND = 10;
    private static final int LOGIN_WRONG_PASSWORD = 11;
    private static final int LOGIN_SKIN_NAME_REQUIRED = 16;
    private static final int LOGIN_SELF_EXCLUSION = 29;

    // Account types of a balance (client AccountType values)
    static final int ACCOUNT_CASH = 0;
    static final int ACCOUNT_POINTS = 2;

    static final int CURRENCY_ID = 1;

    static final ObjectMapper MAPPER = new ObjectMapper();

    /**
     * Answers one request on the connection it came from.
     */
    interface RequestHandler {
        void handle(WebSocket conn, JsonNode request);
    }

    private final Map<Integer, RequestHandler> handlers = new HashMap<>();
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    /**
     * The last security code "e-mailed" to each address. It stays valid until a new one is asked
     * for, so the client's re-login after a reconnect still works.
     */
    private final Map<String, String> securityCodes = new ConcurrentHashMap<>();
    private final AtomicInteger nextAccountId = new AtomicInteger(1001);
    private final List<Consumer<ObjectNode>> settingsParts = new ArrayList<>();
    private final List<BiConsumer<WebSocket, Account>> loginParts = new ArrayList<>();
    private final StandInWebServer web;
    final LobbyArea lobby;
    /** The ring tables offered; LobbyArea lists them, TableArea plays them. */
    final List<RingTable> ringTables = new CopyOnWriteArrayList<>();
    /** A test's changes to the checkin settings, see {@link #setSetting}. */
    private final ObjectNode settingChanges = MAPPER.createObjectNode();
    private volatile boolean appUpdateRequired;
    private volatile boolean answering = true;
    /** The theme promoted at login (SettingsArea), or null; see {@link #promoteTheme}. */
    volatile String promotedTheme;
    /** The drawer's extras, the jackpot among them. */
    final ProfileArea profile;

    public StandInGameServer(int port) {
        super(new InetSocketAddress("localhost", port));
        setReuseAddr(true);
        web = new StandInWebServer(port + 1);
        on(CHECKIN, this::checkin);
        on(LOGIN, this::login);
        on(LOGOUT, this::logout);
        on(ACCOUNT_REQUEST_SECURITY_CODE, this::requestSecurityCode);
        addAccount("demo", "demo123", "demo@example.com", 100000);
        new StartArea(this);
        lobby = new LobbyArea(this);
        profile = new ProfileArea(this);
        new TableArea(this);
        new TableExtrasArea(this);
        new ShopArea(this);
        new CashierArea(this);
        new SettingsArea(this);
    }

    /**
     * Registers the answer to a request type.
     */
    void on(int requestType, RequestHandler handler) {
        handlers.put(requestType, handler);
    }

    /**
     * Adds fields to the settings sent at checkin.
     */
    void addSettings(Consumer<ObjectNode> part) {
        settingsParts.add(part);
    }

    /**
     * Adds messages to the login sequence; they are sent after the balances, before "app ready".
     */
    void onLogin(BiConsumer<WebSocket, Account> part) {
        loginParts.add(part);
    }

    /** The HTTP side, on the port after this one. */
    StandInWebServer web() {
        return web;
    }

    /** The account logged in on the connection, or null. */
    static Account account(WebSocket conn) {
        return conn.getAttachment();
    }

    /** The ring table with the id, or null. */
    RingTable ringTable(int id) {
        return ringTables.stream().filter(table -> table.id == id).findFirst().orElse(null);
    }

    Account findAccount(String username) {
        return accounts.get(username);
    }

    /** Sends the response to every logged-in connection. */
    void broadcast(ObjectNode response) {
        for (WebSocket conn : getConnections()) {
            if (conn.getAttachment() != null) {
                send(conn, response);
            }
        }
    }

    @Override
    public void start() {
        web.start();
        super.start();
    }

    @Override
    public void stop(int timeout) throws InterruptedException {
        web.stop();
        super.stop(timeout);
    }

    /**
     * Closes a ring table; the live lobby is told it is removed.
     */
    public void closeRingTable(int id) {
        lobby.closeRingTable(id);
    }

    /**
     * Adds an account with a cash balance in minor units, and returns its member id.
     */
    public int addAccount(String username, String password, String email, long cash) {
        Account account = new Account(nextAccountId.getAndIncrement(), username, password, email, cash);
        accounts.put(username, account);
        return account.id;
    }

    /**
     * For a test: changes a setting sent at the next checkins, e.g. "EnableLogoutAfterInactivity";
     * the tables' turns take a changed "TimeToPlayNormal" at once.
     */
    public void setSetting(String name, Object value) {
        synchronized (settingChanges) {
            settingChanges.set(name, MAPPER.valueToTree(value));
        }
    }

    /**
     * For a test: the app is too old, so a login is answered with the forced reinstall from the
     * file the web side serves.
     */
    public void requireAppUpdate() {
        appUpdateRequired = true;
    }

    /**
     * For a test: a server that does not answer leaves every request without a reply.
     */
    public void setAnswering(boolean answering) {
        this.answering = answering;
    }

    /**
     * For a test: the theme of the name is promoted at the next logins, so the lobby offers it.
     */
    public void promoteTheme(String name) {
        promotedTheme = name;
    }

    /**
     * For a test: the ring tables' jackpot grows by the amount; every player reads its new prize pool.
     */
    public void growJackpot(long amount) {
        profile.growJackpot(amount);
    }

    /**
     * For a test: the player of the nick wins the amount from the jackpot at the table.
     */
    public void winJackpot(int tableId, String nick, long amount) {
        profile.winJackpot(tableId, nick, amount);
    }

    /**
     * For a test: pushes a tournament event (end result, pause, rebuy or add-on offer, ...) of the
     * tournament to every logged-in player, for the player (IdPlayer, Values) at the player's table.
     */
    public void pushTournamentEvent(int msgType, int tournamentId, int playerId, long value) {
        ObjectNode message = serverMessage(msgType);
        message.put("IdTournament", tournamentId);
        message.put("IdTable", lobby.tableOf(tournamentId, playerId));
        message.put("IdPlayer", playerId);
        message.putArray("Values").add(playerId);
        message.put("Value", value);
        broadcast(serverMessages(message));
    }

    /**
     * For a test: the player is knocked out of the tournament at its table, told the place and
     * offered a re-entry.
     */
    public void knockOut(int tournamentId, int playerId, int place) {
        TableArea.AREAS.get(this).knockOut(tournamentId, playerId, place);
    }

    /**
     * For a test: drops every connection without a close frame, as a lost network does.
     */
    public void dropConnections() {
        for (WebSocket conn : getConnections()) {
            conn.closeConnection(CloseFrame.ABNORMAL_CLOSE, "dropped");
        }
    }

    /**
     * Returns the last security code sent to the e-mail address, or null if none was asked for.
     */
    public String getSecurityCode(String email) {
        return securityCodes.get(email);
    }

    @Override
    public void onStart() {
        System.out.println("Stand-in game server listening on ws://localhost:" + getPort());
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        try {
            JsonNode request = MAPPER.readTree(message);
            RequestHandler handler = handlers.get(request.path("Type").asInt(-1));
            if (!answering) {
                return;
            }
            if (handler == null) {
                System.out.println("Stand-in game server: request not handled: " + message);
                return;
            }
            handler.handle(conn, request);
        } catch (IOException e) {
            System.out.println("Stand-in game server: bad frame: " + message);
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        ex.printStackTrace();
    }

    /**
     * Checkin: the settings and skin colours, which together make the client ready to launch. A
     * checkin without a skin name is refused.
     */
    private void checkin(WebSocket conn, JsonNode request) {
        if (request.path("Data").path("Str2").asText("").isEmpty()) {
            send(conn, serverMessages(error(MSG_ERROR, LOGIN_SKIN_NAME_REQUIRED)));
            return;
        }
        sendSettings(conn);
        send(conn, response(SKIN_COLORS, MAPPER.createObjectNode()));
    }

    /**
     * Sends the settings, with the club of the member logged in on the connection, if any.
     */
    void sendSettings(WebSocket conn) {
        ObjectNode settings = currentSettings();
        Account account = account(conn);
        if (account != null && account.club != null) {
            settings.put("ReferralClub", account.club);
        }
        send(conn, response(SETTINGS, settings));
    }

    /** The settings as they stand now, a test's changes included. */
    private ObjectNode currentSettings() {
        ObjectNode settings = settings(web.url());
        settingsParts.forEach(part -> part.accept(settings));
        synchronized (settingChanges) {
            settings.setAll(settingChanges);
        }
        return settings;
    }

    /** The seconds a player has for a turn at a table: the settings' TimeToPlayNormal. */
    int timeToPlay() {
        return currentSettings().path("TimeToPlayNormal").asInt();
    }

    /**
     * Login by user name and password, or by e-mail and the security code sent to it. On success:
     * the connect response with the member id, the profile with its preferences, the settings
     * with the member's club, the currencies, the balances and finally "app ready". On failure:
     * the connect response with the error code.
     * An app that must be updated gets the forced reinstall instead.
     */
    private void login(WebSocket conn, JsonNode request) {
        if (appUpdateRequired) {
            send(conn, serverMessages(StartArea.reinstall(web.url())));
            return;
        }
        JsonNode data = request.path("Data");
        String username = data.path("Username").asText("");
        String password = data.path("Password").asText("");
        boolean bySecurityCode = "SECURITY_CODE".equals(data.path("LoginType").asText());

        Account account = bySecurityCode ? findByEmail(username) : accounts.get(username);
        if (account == null) {
            send(conn, serverMessages(error(MSG_CONNECT_RESPONSE, LOGIN_USER_NOT_FOUND, "Unknown user")));
            return;
        }
        String expected = bySecurityCode ? securityCodes.get(account.email) : account.password;
        if (!password.equals(expected)) {
            send(conn, serverMessages(error(MSG_CONNECT_RESPONSE, LOGIN_WRONG_PASSWORD,
                    bySecurityCode ? "Wrong security code" : "Wrong password")));
            return;
        }
        if (account.selfExcluded) {
            send(conn, serverMessages(error(MSG_CONNECT_RESPONSE, LOGIN_SELF_EXCLUSION, "Self-excluded")));
            return;
        }

        conn.setAttachment(account);
        ObjectNode connected = serverMessage(MSG_CONNECT_RESPONSE);
        connected.put("IdPlayer", account.id);
        send(conn, serverMessages(connected));
        send(conn, response(MEMBER_PROFILE, memberProfile(account)));
        sendSettings(conn);
        send(conn, response(CURRENCIES_INFO, MAPPER.createArrayNode()
                .add(currency(CURRENCY_ID, "Dollar", "$", 2))
                .add(currency(ProfileArea.CLUB_CURRENCY_ID, "Club chips", "C", 2))
                .add(currency(ShopArea.EMOTIKEN_CURRENCY_ID, "Emotiken", "E", 0))));
        send(conn, serverMessages(balance(account.cash, ACCOUNT_CASH), balance(0, ACCOUNT_POINTS)));
        send(conn, serverMessages(playersOnline()));
        loginParts.forEach(part -> part.accept(conn, account));
        send(conn, serverMessages(serverMessage(MSG_APP_READY_TO_USE)));
    }

    /**
     * Logout: the session ends and the server closes the socket, which the client reads as
     * "disconnected by server".
     */
    private void logout(WebSocket conn, JsonNode request) {
        conn.setAttachment(null);
        conn.close();
    }

    /**
     * Forgot password: a new code is "e-mailed" to a known address. Nothing is answered.
     */
    private void requestSecurityCode(WebSocket conn, JsonNode request) {
        Account account = findByEmail(request.path("Email").asText(""));
        if (account == null) {
            return;
        }
        String code = String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000));
        securityCodes.put(account.email, code);
        System.out.println("Stand-in game server: security code for " + account.email + ": " + code);
    }

    private Account findByEmail(String email) {
        for (Account account : accounts.values()) {
            if (account.email.equalsIgnoreCase(email)) {
                return account;
            }
        }
        return null;
    }

    private static ObjectNode settings(String webUrl) {
        ObjectNode settings = MAPPER.createObjectNode();
        settings.put("ShowLauncherLogo", true);
        settings.set("ButtonColors", MAPPER.createObjectNode());
        settings.set("LobbyFilterSettings", MAPPER.createObjectNode());
        settings.put("DefaultLanguage", "en");
        settings.set("Languages", MAPPER.createArrayNode().add("en"));
        settings.set("Themes", MAPPER.createArrayNode());
        settings.put("TimeToPlayFast", 10);
        settings.put("TimeToPlayNormal", 20);
        settings.put("EmoticonDelayGlobal", 5);
        settings.put("EmoticonDelayPerPlayer", 10);
        settings.put("EnableLogoutAfterInactivity", false);
        settings.put("LogoutInactivityTime", 30);
        settings.put("ChatEnabled", true);
        settings.put("LobbyChatEnabled", true);
        settings.put("ShowForgotPassword", true);
        settings.put("ShowSignUp", true);
        settings.put("WebSignUpUrl", webUrl + "signup");
        settings.put("ShowTermsAndConditions", true);
        settings.put("TermsAndConditionsLink", webUrl + "terms");
        settings.put("UseBiometrics", true);
        settings.put("ForceFirebase", false);
        settings.put("ShowPopup", false);
        return settings;
    }

    private static ObjectNode memberProfile(Account account) {
        ObjectNode preferences = MAPPER.createObjectNode();
        preferences.put("AutoMuck", false);
        preferences.put("RunItTwice", false);
        preferences.put("JumpToTable", false);
        preferences.set("PlayerNotes", MAPPER.createObjectNode());
        preferences.set("PlayerColors", MAPPER.createObjectNode());

        ObjectNode profile = MAPPER.createObjectNode();
        profile.put("Id", account.id);
        profile.put("Username", account.username);
        profile.put("Avatar", account.avatar);
        profile.put("Status", 2);
        profile.put("IsVerified", true);
        profile.set("Preferences", preferences);
        return profile;
    }

    private static ObjectNode currency(int id, String name, String symbol, int decimals) {
        ObjectNode currency = MAPPER.createObjectNode();
        currency.put("Id", id);
        currency.put("Name", name);
        currency.put("Symbol", symbol);
        currency.put("Decimals", decimals);
        return currency;
    }

    static ObjectNode balance(long amount, int accountType) {
        ObjectNode balance = serverMessage(MSG_PLAYER_BALANCE);
        balance.put("Value", amount);
        balance.put("Value2", accountType);
        balance.put("Value3", CURRENCY_ID);
        return balance;
    }

    static ObjectNode error(int msgType, int errorCode) {
        ObjectNode error = serverMessage(msgType);
        error.put("ErrorCode", errorCode);
        return error;
    }

    static ObjectNode error(int msgType, int errorCode, String text) {
        return error(msgType, errorCode).put("Text", text);
    }

    /** Players online: [connected, at ring tables, in tournaments, idle]; nobody sits at a table here. */
    private ObjectNode playersOnline() {
        long connected = getConnections().stream().filter(c -> c.getAttachment() != null).count();
        ObjectNode stats = serverMessage(MSG_PLAYERS_ONLINE);
        stats.putArray("Values").add(connected).add(0).add(0).add(connected);
        return stats;
    }

    static ObjectNode serverMessage(int msgType) {
        ObjectNode message = MAPPER.createObjectNode();
        message.put("MsgType", msgType);
        return message;
    }

    static ObjectNode serverMessages(ObjectNode... messages) {
        ArrayNode data = MAPPER.createArrayNode();
        for (ObjectNode message : messages) {
            data.add(message);
        }
        return response(SERVER_MESSAGE, data);
    }

    static ObjectNode response(int type, JsonNode data) {
        ObjectNode response = MAPPER.createObjectNode();
        response.put("Type", type);
        response.set("Data", data);
        return response;
    }

    static void send(WebSocket conn, ObjectNode response) {
        conn.send(response.toString());
    }

    /**
     * A member account held in memory.
     */
    static class Account {
        final int id;
        final String username;
        String password;
        boolean selfExcluded;
        final String email;
        long cash;
        /** The avatar's path under the web root; empty for the default one. */
        String avatar = "";
        /** The name of the club joined, or null. */
        String club;

        Account(int id, String username, String password, String email, long cash) {
            this.id = id;
            this.username = username;
            this.password = password;
            this.email = email;
            this.cash = cash;
        }
    }

    /**
     * Starts the server on the port given as the first argument, or on 18080.
     */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        new StandInGameServer(port).start();
    }
}
