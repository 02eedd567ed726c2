package com.melsaro.standin.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.java_websocket.WebSocket;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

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
 * Stand-in game server's answers for the shop and gifts: currency packages, tickets, emotikens,
 * gifts, referral bonuses, purchase verification. Currency packages and emotiken packages are paid
 * with the account's cash; they and tickets are priced so that some are beyond the demo account.
 * Tickets cost emotikens (the virtual currency). A gift unlocks once the member's points reach the
 * points it asks for; the stand-in's members have no points, so a gift that asks for some cannot be
 * unlocked yet.
 */
class ShopArea {

    // Request types (client RequestType values)
    private static final int GIFT_UNLOCK = 26;
    private static final int GET_TICKETS = 27;
    private static final int BUY_TICKET = 28;
    private static final int GET_CURRENCY_PACKAGES = 29;
    private static final int BUY_CURRENCY_PACKAGE = 30;
    private static final int BUY_EMOTIKEN_PACKAGE = 90;

    // Response types (client ResponseType values)
    private static final int GIFTS = 20;
    private static final int RAF_BONUSES = 21;
    private static final int TICKETS = 24;
    private static final int GIFT_UNLOCKED = 32;

    // Server message types
    private static final int MSG_EMOTIKEN_PACKAGES = 154;
    private static final int MSG_EMOTIKEN_BUY_PACKAGE = 155;
    private static final int MSG_CURRENCY_PACKAGES = 180;
    private static final int MSG_BUY_CURRENCY_PACKAGE = 181;
    private static final int MSG_TICKETS = 182;
    private static final int MSG_BUY_TICKET = 183;

    // Error codes (client ErrorType values)
    private static final int GIFT_UNLOCK_ERROR = 100;
    private static final int BUY_EMOTICON_NO_MONEY = 602;
    private static final int BUY_TICKET_NO_TICKET = 611;
    private static final int BUY_TICKET_NO_MONEY = 612;
    private static final int NOT_ENOUGH_FUNDS_ERROR = 9202;

    // Gift types (client GiftType values)
    private static final int SIGNUP_BONUS = 1;
    private static final int DEPOSIT_BONUS = 2;
    private static final int RAKE_BACK = 3;

    /** The virtual currency emotikens are counted in. */
    static final int EMOTIKEN_CURRENCY_ID = 100;
    private static final long START_EMOTIKENS = 200;

    /** Chips a verified Google Play product credits, in minor units, by product id. */
    private static final Map<String, Long> GOOGLE_PLAY_CHIPS =
            Map.of("chips_small", 1000000L, "chips_medium", 5000000L, "chips_large", 25000000L);

    /** Currency packages: id, cost in cash, emotikens bought. */
    private static final long[][] CURRENCY_PACKAGES = {{1, 1000, 100}, {2, 5000, 600}, {3, 1000000, 150000}};
    /** Tickets: id, price in emotikens. */
    private static final long[][] TICKET_PRICES = {{51, 150}, {52, 1000}};
    /** Emotiken packages: id, emotikens, price in cash. */
    private static final long[][] EMOTIKEN_PACKAGES = {{61, 100, 1000}, {62, 20000, 200000}};
    private static final Gift[] GIFT_LIST = {new Gift(1, RAKE_BACK, 1500, 0), new Gift(2, SIGNUP_BONUS, 2000, 500),
            new Gift(3, DEPOSIT_BONUS, 5000, 0)};
    private static final Referral[] REFERRALS = {new Referral(2001, "alice", 100, new Gift(11, DEPOSIT_BONUS, 1000, 0)),
            new Referral(2002, "bob", 30, new Gift(12, DEPOSIT_BONUS, 1000, 300))};

    private final Map<Integer, Long> emotikens = new ConcurrentHashMap<>();
    /** Tickets owned, by member id: ticket id to quantity. */
    private final Map<Integer, Map<Integer, Integer>> tickets = new ConcurrentHashMap<>();
    /** Gifts unlocked, by member id. */
    private final Map<Integer, Set<Integer>> unlocked = new ConcurrentHashMap<>();

    ShopArea(StandInGameServer server) {
        server.addSettings(settings -> settings
                .put("ShopDialogEnabled", true)
                .put("HaveGiftsRakeBackTab", true)
                .put("HaveGiftsBonusesTab", true)
                .put("HaveReferBonusesTab", true)
                .put("HaveGiftsTicketsTab", true)
                .put("ShowGiftsTabTitlePortrait", true));
        server.onLogin((conn, account) -> {
            ObjectNode packages = serverMessage(MSG_EMOTIKEN_PACKAGES);
            ArrayNode list = packages.putArray("EmoticensPackages");
            for (long[] emotikenPackage : EMOTIKEN_PACKAGES) {
                list.addObject()
                        .put("Id", emotikenPackage[0])
                        .put("Amount", emotikenPackage[1])
                        .put("Price", emotikenPackage[2])
                        .put("CurrencyId", CURRENCY_ID);
            }
            send(conn, serverMessages(emotikenBalance(account), packages));
            send(conn, response(GIFTS, gifts(account)));
            send(conn, response(RAF_BONUSES, referrals(account)));
            send(conn, response(TICKETS, ownedTickets(account)));
        });
        server.on(GET_CURRENCY_PACKAGES, this::getCurrencyPackages);
        server.on(BUY_CURRENCY_PACKAGE, this::buyCurrencyPackage);
        server.on(GET_TICKETS, this::getTickets);
        server.on(BUY_TICKET, this::buyTicket);
        server.on(BUY_EMOTIKEN_PACKAGE, this::buyEmotikenPackage);
        server.on(GIFT_UNLOCK, this::unlockGift);
        server.web().page("/verifyPurchase", exchange -> {
            Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String token = form.getOrDefault("PurchaseToken", "");
            StandInGameServer.Account account = server.findAccount(form.getOrDefault("Username", ""));
            Long chips = GOOGLE_PLAY_CHIPS.get(form.getOrDefault("ProductId", ""));
            boolean verified = account != null && chips != null && !token.isEmpty();
            if (verified) {
                account.cash += chips;
                for (WebSocket conn : server.getConnections()) {
                    if (account(conn) == account) {
                        send(conn, serverMessages(balance(account.cash, ACCOUNT_CASH)));
                    }
                }
            }
            ObjectNode answer = MAPPER.createObjectNode()
                    .put("Status", verified ? "success" : "failed")
                    .put("PurchaseToken", token);
            StandInWebServer.reply(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
        });
    }

    /** The currency packages paid in the currency asked for; only the cash currency has any. */
    private void getCurrencyPackages(WebSocket conn, JsonNode request) {
        ObjectNode message = serverMessage(MSG_CURRENCY_PACKAGES);
        ArrayNode list = message.putArray("CurrencyPackages");
        if (request.path("IdCurrency").asInt() == CURRENCY_ID) {
            for (long[] currencyPackage : CURRENCY_PACKAGES) {
                list.addObject()
                        .put("Id", currencyPackage[0])
                        .put("CurrencyId", CURRENCY_ID)
                        .put("CurrencyToBuyId", EMOTIKEN_CURRENCY_ID)
                        .put("CostAmount", currencyPackage[1]);
            }
        }
        send(conn, serverMessages(message));
    }

    /** Pays the package's cost from the cash and adds its emotikens, or answers not enough funds. */
    private void buyCurrencyPackage(WebSocket conn, JsonNode request) {
        StandInGameServer.Account account = account(conn);
        long[] currencyPackage = find(CURRENCY_PACKAGES, request.path("IdPackage").asInt());
        if (account == null || currencyPackage == null) {
            return;
        }
        if (account.cash < currencyPackage[1]) {
            send(conn, serverMessages(error(MSG_ERROR, NOT_ENOUGH_FUNDS_ERROR, "Not enough funds")));
            return;
        }
        account.cash -= currencyPackage[1];
        emotikens.put(account.id, emotikens(account) + currencyPackage[2]);
        send(conn, serverMessages(serverMessage(MSG_BUY_CURRENCY_PACKAGE),
                balance(account.cash, ACCOUNT_CASH), emotikenBalance(account)));
    }

    /** The tickets on sale for the currency asked for, with the quantity the member owns. */
    private void getTickets(WebSocket conn, JsonNode request) {
        ObjectNode message = serverMessage(MSG_TICKETS);
        ArrayNode list = message.putArray("Tickets");
        if (request.path("IdCurrency").asInt() == CURRENCY_ID) {
            for (long[] ticket : TICKET_PRICES) {
                list.add(ticket(ticket, owned(account(conn)).getOrDefault((int) ticket[0], 0)));
            }
        }
        send(conn, serverMessages(message));
    }

    /** Pays the ticket in emotikens; the member's tickets follow. */
    private void buyTicket(WebSocket conn, JsonNode request) {
        StandInGameServer.Account account = account(conn);
        if (account == null) {
            return;
        }
        long[] ticket = find(TICKET_PRICES, request.path("IdTicket").asInt());
        if (ticket == null) {
            send(conn, serverMessages(error(MSG_ERROR, BUY_TICKET_NO_TICKET, "No such ticket")));
            return;
        }
        if (emotikens(account) < ticket[1]) {
            send(conn, serverMessages(error(MSG_ERROR, BUY_TICKET_NO_MONEY, "Not enough emotikens")));
            return;
        }
        emotikens.put(account.id, emotikens(account) - ticket[1]);
        int quantity = owned(account).merge((int) ticket[0], 1, Integer::sum);
        ObjectNode bought = serverMessage(MSG_BUY_TICKET);
        bought.put("Value", ticket[0]);
        bought.put("Value2", quantity);
        send(conn, serverMessages(bought, emotikenBalance(account)));
        send(conn, response(TICKETS, ownedTickets(account)));
    }

    /** Pays the emotiken package from the cash, or answers that the money is short. */
    private void buyEmotikenPackage(WebSocket conn, JsonNode request) {
        StandInGameServer.Account account = account(conn);
        long[] emotikenPackage = find(EMOTIKEN_PACKAGES, request.path("IdPackage").asInt());
        if (account == null || emotikenPackage == null) {
            return;
        }
        if (account.cash < emotikenPackage[2]) {
            send(conn, serverMessages(error(MSG_ERROR, BUY_EMOTICON_NO_MONEY, "Not enough funds for emotikens")));
            return;
        }
        account.cash -= emotikenPackage[2];
        emotikens.put(account.id, emotikens(account) + emotikenPackage[1]);
        ObjectNode bought = serverMessage(MSG_EMOTIKEN_BUY_PACKAGE);
        bought.put("Value", emotikens(account));
        bought.put("Value2", CURRENCY_ID);
        bought.put("Value3", account.cash);
        send(conn, serverMessages(bought, balance(account.cash, ACCOUNT_CASH)));
    }

    /**
     * Unlocks one of the member's gifts or a referred friend's gift: its amount goes to the cash,
     * and the gifts, bonuses and balance follow. A gift that asks for more points than the member
     * has is refused with the gift unlock error.
     */
    private void unlockGift(WebSocket conn, JsonNode request) {
        StandInGameServer.Account account = account(conn);
        int id = request.path("IdGift").asInt();
        if (account == null) {
            return;
        }
        Gift gift = findGift(id);
        if (gift == null || unlocked(account).contains(id)) {
            send(conn, serverMessages(error(MSG_ERROR, GIFT_UNLOCK_ERROR, "This gift is not there to unlock")));
            return;
        }
        if (gift.pointsRequired > 0) {
            send(conn, serverMessages(error(MSG_ERROR, GIFT_UNLOCK_ERROR, "This gift cannot be unlocked yet")));
            return;
        }
        unlocked(account).add(id);
        account.cash += gift.amount;
        send(conn, response(GIFT_UNLOCKED, MAPPER.createObjectNode().put("IdGift", id).put("Amount", gift.amount)));
        send(conn, response(GIFTS, gifts(account)));
        send(conn, response(RAF_BONUSES, referrals(account)));
        send(conn, serverMessages(balance(account.cash, ACCOUNT_CASH)));
    }

    /** The member's gifts not yet unlocked. */
    private ArrayNode gifts(StandInGameServer.Account account) {
        ArrayNode list = MAPPER.createArrayNode();
        for (Gift gift : GIFT_LIST) {
            if (!unlocked(account).contains(gift.id)) {
                list.add(gift.json());
            }
        }
        return list;
    }

    /** The friends the member referred, each with the gift their play unlocks. */
    private ArrayNode referrals(StandInGameServer.Account account) {
        ArrayNode list = MAPPER.createArrayNode();
        for (Referral referral : REFERRALS) {
            list.addObject()
                    .put("IdMember", referral.memberId)
                    .put("Username", referral.username)
                    .put("CurrencyId", CURRENCY_ID)
                    .put("IsUnlocked", unlocked(account).contains(referral.gift.id))
                    .put("Progress", referral.progress)
                    .put("ExpectedAmount", referral.gift.amount)
                    .set("ReferrerGift", referral.gift.json().put("Progress", referral.progress));
        }
        return list;
    }

    private ArrayNode ownedTickets(StandInGameServer.Account account) {
        ArrayNode list = MAPPER.createArrayNode();
        for (Map.Entry<Integer, Integer> owned : owned(account).entrySet()) {
            list.add(ticket(find(TICKET_PRICES, owned.getKey()), owned.getValue()));
        }
        return list;
    }

    private static ObjectNode ticket(long[] ticket, int quantity) {
        return MAPPER.createObjectNode()
                .put("Id", ticket[0])
                .put("CurrencyId", CURRENCY_ID)
                .put("EmotikenValue", ticket[1])
                .put("Quantity", quantity);
    }

    /** The emotiken balance: the cash account of the virtual currency. */
    private ObjectNode emotikenBalance(StandInGameServer.Account account) {
        return balance(emotikens(account), ACCOUNT_CASH).put("Value3", EMOTIKEN_CURRENCY_ID);
    }

    private long emotikens(StandInGameServer.Account account) {
        return emotikens.getOrDefault(account.id, START_EMOTIKENS);
    }

    /** The tickets the member owns; each member starts with one of the first ticket. */
    private Map<Integer, Integer> owned(StandInGameServer.Account account) {
        return account == null ? new HashMap<>() : tickets.computeIfAbsent(account.id,
                id -> new ConcurrentHashMap<>(Map.of((int) TICKET_PRICES[0][0], 1)));
    }

    private Set<Integer> unlocked(StandInGameServer.Account account) {
        return unlocked.computeIfAbsent(account.id, id -> ConcurrentHashMap.newKeySet());
    }

    /** The member's gift or referrer gift with the id, or null. */
    private static Gift findGift(int id) {
        for (Gift gift : GIFT_LIST) {
            if (gift.id == id) {
                return gift;
            }
        }
        for (Referral referral : REFERRALS) {
            if (referral.gift.id == id) {
                return referral.gift;
            }
        }
        return null;
    }

    private static long[] find(long[][] catalogue, int id) {
        for (long[] item : catalogue) {
            if (item[0] == id) {
                return item;
            }
        }
        return null;
    }

    /** The fields of a form-encoded body. */
    private static Map<String, String> form(String body) throws IOException {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"),
                        URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        return fields;
    }

    /** A gift (client GiftData) of the member's: its amount and the points it asks for. */
    private static class Gift {
        final int id;
        final int type;
        final long amount;
        final long pointsRequired;

        Gift(int id, int type, long amount, long pointsRequired) {
            this.id = id;
            this.type = type;
            this.amount = amount;
            this.pointsRequired = pointsRequired;
        }

        ObjectNode json() {
            return MAPPER.createObjectNode()
                    .put("Id", id)
                    .put("Type", type)
                    .put("CurrencyId", CURRENCY_ID)
                    .put("AmountTotal", amount)
                    .put("AmountRemaining", amount)
                    .put("PointsRequired", pointsRequired)
                    .put("Progress", pointsRequired > 0 ? 0 : 100);
        }
    }

    /** A friend the member referred (client RAFBonusData): how far they played, and the gift it brings. */
    private static class Referral {
        final int memberId;
        final String username;
        final int progress;
        final Gift gift;

        Referral(int memberId, String username, int progress, Gift gift) {
            this.memberId = memberId;
            this.username = username;
            this.progress = progress;
            this.gift = gift;
        }
    }
}
