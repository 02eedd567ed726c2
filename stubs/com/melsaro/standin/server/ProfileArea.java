package com.melsaro.standin.server;

import static com.melsaro.standin.server.StandInGameServer.ACCOUNT_CASH;
import static com.melsaro.standin.server.StandInGameServer.CURRENCY_ID;
import static com.melsaro.standin.server.StandInGameServer.MAPPER;
import static com.melsaro.standin.server.StandInGameServer.MSG_PLAYER_BALANCE;
import static com.melsaro.standin.server.StandInGameServer.account;
import static com.melsaro.standin.server.StandInGameServer.response;
import static com.melsaro.standin.server.StandInGameServer.send;
import static com.melsaro.standin.server.StandInGameServer.serverMessage;
import static com.melsaro.standin.server.StandInGameServer.serverMessages;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.java_websocket.WebSocket;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

/**
 * Stand-in game server's answers for the lobby drawer and extras: the drawer's settings and
 * rakeback level, avatars (presets and uploads, served by the web side), the lobby chat, a second
 * currency played in the club joined by code "ACES", the jackpot and the casino token. The popup is
 * off unless a test sets it with {@link StandInGameServer#setSetting}.
 */
class ProfileArea {

    // Request types (client RequestType values)
    private static final int GET_LOBBY_CHAT_HISTORY = 25;
    private static final int AVATAR_UPLOAD = 45;
    private static final int GET_CASINO_TOKEN = 46;
    private static final int ACCOUNT_SET_REFERRAL = 47;

    // Response types (client ResponseType values)
    private static final int AVATAR_UPLOAD_RESPONSE = 19;
    private static final int SKIN_SETTINGS = 27;
    private static final int PLAYER_LEVEL_STATUS = 31;
    private static final int CASINOS_INFO = 36;
    private static final int JACKPOTS_INFO = 41;
    private static final int JACKPOTS_UPDATE_INFO = 42;

    // Server message types (MsgType of ServerMessageData)
    private static final int MSG_JACKPOT_WON = 160;
    private static final int MSG_CASINO_AUTH_TOKEN = 900;
    private static final int MSG_CHAT = 1001;
    private static final int MSG_ACCOUNT_SET_REFERRAL = 1215;

    // Results of a referral request (client AccountSetReferralController)
    private static final int REFERRAL_SET = 1;
    private static final int REFERRAL_NO_CHANGE = 2;
    private static final int REFERRAL_NOT_FOUND = 3;

    /** The club's own currency, played by club members beside the world currency. */
    static final int CLUB_CURRENCY_ID = 2;
    /** Club chips every account holds, in minor units. */
    private static final long CLUB_CASH = 50000;
    /** The club joined with the referral code "ACES". */
    static final String CLUB_CODE = "ACES";
    private static final String CLUB_NAME = "Aces Club";

    /** The jackpot of the ring tables, and its prize pool at start, in minor units. */
    static final int JACKPOT_ID = 1;
    private static final long JACKPOT_PRIZE_POOL = 250000;

    /** The preset avatars, 1 to this, at avatars/preset_N.png on the web side. */
    private static final int PRESET_AVATARS = 6;

    private final StandInGameServer server;
    /** The lobby chat so far, oldest first. */
    private final List<ObjectNode> lobbyChat = new CopyOnWriteArrayList<>();
    /** The avatar pictures served, by their path under the web root. */
    private final Map<String, byte[]> avatars = new ConcurrentHashMap<>();
    private final AtomicInteger nextUpload = new AtomicInteger(1);
    /** The jackpot's prize pool now, in minor units; the ring tables show it. */
    private final AtomicLong jackpotPrizePool = new AtomicLong(JACKPOT_PRIZE_POOL);

    ProfileArea(StandInGameServer server) {
        this.server = server;
        for (int i = 1; i <= PRESET_AVATARS; i++) {
            avatars.put("avatars/preset_" + i + ".png", picture(0x202020 * i));
        }
        lobbyChat.add(chatLine(0, "Dealer", "Welcome to the lobby!"));
        lobbyChat.add(chatLine(0, "Dealer", "Ring tables are open all day."));

        server.addSettings(settings -> settings
                .put("RakebackEnabled", true)
                .put("ShowVerifiedStatus", true)
                .put("WithdrawalRequireVerification", true)
                .put("ShowLoyaltyPoints", true));
        server.onLogin(this::login);
        server.on(GET_LOBBY_CHAT_HISTORY, (conn, request) ->
                send(conn, serverMessages(lobbyChat.toArray(new ObjectNode[0]))));
        server.on(AVATAR_UPLOAD, this::uploadAvatar);
        server.on(GET_CASINO_TOKEN, (conn, request) -> {
            if (account(conn) == null) {
                return;
            }
            ObjectNode token = serverMessage(MSG_CASINO_AUTH_TOKEN);
            token.put("Value", request.path("IdCasino").asInt());
            token.put("Text", UUID.randomUUID().toString());
            send(conn, serverMessages(token));
        });
        server.on(ACCOUNT_SET_REFERRAL, this::setReferral);
        server.web().page("/avatars/", exchange -> {
            byte[] picture = avatars.get(exchange.getRequestURI().getPath().substring(1));
            if (picture == null) {
                StandInWebServer.reply(exchange, 404, "text/plain", new byte[0]);
            } else {
                StandInWebServer.reply(exchange, 200, "image/png", picture);
            }
        });
    }

    /**
     * The login's part: the drawer's skin settings with the leaderboard, the club chips balance,
     * the rakeback level in each currency, the casino and the jackpot. The players
     * already in the lobby read that one more joined.
     */
    private void login(WebSocket conn, StandInGameServer.Account account) {
        ObjectNode skinSettings = MAPPER.createObjectNode();
        skinSettings.put("ShowAbout", true);
        skinSettings.put("ShowChangeSkin", true);
        skinSettings.put("ShouldShowChangePassword", true);
        skinSettings.put("ShowLeaderboard", true);
        skinSettings.put("LeaderboardLink", server.web().url() + "leaderboard");
        skinSettings.put("ShowContactUs", true);
        skinSettings.put("CardSortingEnabled", true);
        skinSettings.put("ShowLoyaltyPoints", true);
        skinSettings.put("ShowCashier", true);
        send(conn, response(SKIN_SETTINGS, skinSettings));
        ObjectNode clubCash = serverMessage(MSG_PLAYER_BALANCE);
        clubCash.put("Value", CLUB_CASH).put("Value2", ACCOUNT_CASH).put("Value3", CLUB_CURRENCY_ID);
        send(conn, serverMessages(clubCash));
        send(conn, response(PLAYER_LEVEL_STATUS, levelStatus(account, CURRENCY_ID, 2, 40, 10, 15)));
        send(conn, response(PLAYER_LEVEL_STATUS, levelStatus(account, CLUB_CURRENCY_ID, 5, 100, 30, 30)));

        ObjectNode casino = MAPPER.createObjectNode();
        casino.put("Id", 1);
        casino.put("Url", server.web().url() + "casino");
        send(conn, response(CASINOS_INFO, MAPPER.createArrayNode().add(casino)));
        send(conn, response(JACKPOTS_INFO, MAPPER.createArrayNode().add(jackpot())));

        ObjectNode joined = chatLine(0, "Dealer", account.username + " joined the lobby");
        lobbyChat.add(joined);
        for (WebSocket other : server.getConnections()) {
            if (other != conn && account(other) != null) {
                send(other, serverMessages(joined));
            }
        }
    }

    long jackpotPrizePool() {
        return jackpotPrizePool.get();
    }

    /** The prize pool grows; every player reads it. */
    void growJackpot(long amount) {
        jackpotPrizePool.addAndGet(amount);
        server.broadcast(response(JACKPOTS_UPDATE_INFO, MAPPER.createArrayNode().add(jackpot())));
    }

    /** The player of the nick wins the amount at the table; every player reads it, the table shows it. */
    void winJackpot(int tableId, String nick, long amount) {
        ObjectNode won = serverMessage(MSG_JACKPOT_WON);
        won.put("IdTable", tableId);
        won.putArray("JackPotWinnersTable").addObject().put("Nick", nick).put("Amount", amount);
        server.broadcast(serverMessages(won));
    }

    private ObjectNode jackpot() {
        ObjectNode jackpot = MAPPER.createObjectNode();
        jackpot.put("Id", JACKPOT_ID);
        jackpot.put("PrizePool", jackpotPrizePool.get());
        return jackpot;
    }

    /**
     * A preset is taken by its file name; an uploaded picture is served under a name of its own.
     * Either way the account keeps it, and the answer is the avatar's path under the web root.
     */
    private void uploadAvatar(WebSocket conn, JsonNode request) {
        StandInGameServer.Account account = account(conn);
        if (account == null) {
            return;
        }
        String filename = request.path("Avatar").asText("");
        if (request.hasNonNull("Image")) {
            filename = "avatars/" + account.id + "_" + nextUpload.getAndIncrement() + ".png";
            avatars.put(filename, Base64.getDecoder().decode(request.path("Image").asText()));
        } else if (!avatars.containsKey(filename)) {
            return;
        }
        account.avatar = filename;
        ObjectNode avatar = MAPPER.createObjectNode();
        avatar.put("AvatarFilename", filename);
        send(conn, response(AVATAR_UPLOAD_RESPONSE, avatar));
    }

    /**
     * Joins the club of a known code. The answer tells whether the member joined, was in it
     * already, or no club has the code; a member who joined is sent the settings with the club.
     */
    private void setReferral(WebSocket conn, JsonNode request) {
        StandInGameServer.Account account = account(conn);
        if (account == null) {
            return;
        }
        String code = request.path("Referral").asText("").trim();
        ObjectNode result = serverMessage(MSG_ACCOUNT_SET_REFERRAL);
        result.put("Text", code);
        if (!CLUB_CODE.equalsIgnoreCase(code)) {
            result.put("Value", REFERRAL_NOT_FOUND);
        } else if (account.club != null) {
            result.put("Value", REFERRAL_NO_CHANGE);
        } else {
            account.club = CLUB_NAME;
            result.put("Value", REFERRAL_SET);
            result.put("Text2", CLUB_NAME);
            server.sendSettings(conn);
        }
        send(conn, serverMessages(result));
    }

    private static ObjectNode chatLine(int playerId, String nick, String text) {
        ObjectNode line = serverMessage(MSG_CHAT);
        line.put("IdTable", 0);
        line.put("IdPlayer", playerId);
        line.put("Text", text);
        line.putObject("PlayerData").put("Id", playerId).put("Nick", nick);
        return line;
    }

    private static ObjectNode levelStatus(StandInGameServer.Account account, int currencyId, int level,
                                          int progress, double reward, double rewardNextLevel) {
        ObjectNode status = MAPPER.createObjectNode();
        status.put("PlayerId", account.id);
        status.put("CurrencyId", currencyId);
        status.put("Level", level);
        status.put("Progress", progress);
        status.put("RewardPercentage", reward);
        status.put("RewardPercentageNextLevel", rewardNextLevel);
        return status;
    }

    /** A small picture in one colour. */
    private static byte[] picture(int rgb) {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ImageIO.write(image, "png", bytes);
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
