package com.melsaro.standin.server;

import static com.melsaro.standin.server.StandInGameServer.MAPPER;
import static com.melsaro.standin.server.StandInGameServer.MSG_ERROR;
import static com.melsaro.standin.server.StandInGameServer.account;
import static com.melsaro.standin.server.StandInGameServer.balance;
import static com.melsaro.standin.server.StandInGameServer.error;
import static com.melsaro.standin.server.StandInGameServer.response;
import static com.melsaro.standin.server.StandInGameServer.send;
import static com.melsaro.standin.server.StandInGameServer.serverMessage;
import static com.melsaro.standin.server.StandInGameServer.serverMessages;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;

import org.java_websocket.WebSocket;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in game server's answers for the cashier: deposit, withdraw, transfer, transaction history,
 * ID verification. It offers two gateways at login, keeps each member's transactions and changes
 * the balances; a deposit is paid on the payment page of its gateway, served by the HTTP side.
 */
class CashierArea {

    // Request types (client RequestType values)
    private static final int DEPOSIT_INITIATE = 100;
    private static final int REQUEST_WITHDRAWAL = 101;
    private static final int TRANSFER_MONEY = 102;
    private static final int TRANSACTIONS_HISTORY_REQUEST = 103;
    private static final int SUBMIT_GOV_ID = 104;

    // Response types (client ResponseType values)
    private static final int TRANSACTIONS_HISTORY = 10;
    private static final int DEPOSIT_GATEWAYS = 25;
    private static final int WITHDRAW_GATEWAYS = 26;
    private static final int GATEWAYS_INFO = 37;

    // Server message types
    private static final int MSG_DEPOSIT_INITIATE = 321;
    private static final int MSG_SUBMIT_GOV_ID = 1216;
    private static final int MSG_TRANSFER_MONEY = 1250;
    private static final int MSG_WITHDRAWAL_RESPONSE = 1260;

    // Error codes (client ErrorType values)
    private static final int TRANSFER_P2P_LIMIT_EXCEEDING = 81;
    private static final int TRANSFER_P2P_USER_NOT_FOUND = 201;
    private static final int DEPOSIT_REQUEST_AMOUNT_TOO_SMALL = 300;
    private static final int DEPOSIT_REQUEST_AMOUNT_TOO_BIG = 303;
    private static final int WITHDRAWAL_MIN_AMOUNT = 310;
    private static final int WITHDRAWAL_MAX_AMOUNT = 311;

    // Transaction types and states (client TransactionsHistoryData)
    private static final int DEPOSIT = 0;
    private static final int WITHDRAWAL = 1;
    private static final int TRANSFER_SENT = 2;
    private static final int TRANSFER_RECEIVED = 3;
    private static final int PENDING = 0;
    private static final int COMPLETED = 1;

    // Member status after an ID submission (client MemberStatus values)
    private static final int UNVERIFIED = 0;
    private static final int VERIFICATION_PENDING = 1;

    /** Limits of a deposit and of a withdrawal, in minor units. */
    private static final long MIN_DEPOSIT = 1000;
    private static final long MAX_DEPOSIT = 1000000;
    private static final long MIN_WITHDRAWAL = 1000;

    private static final String PAY_PATH = "/pay";
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final StandInGameServer server;
    private final AtomicInteger nextTransactionId = new AtomicInteger(1);
    /** Each member's transactions, the newest last. */
    private final Map<Integer, List<ObjectNode>> transactions = new ConcurrentHashMap<>();
    /** The deposits started and not yet paid, by transaction id, with their account. */
    private final Map<Integer, StandInGameServer.Account> unpaidDeposits = new ConcurrentHashMap<>();

    CashierArea(StandInGameServer server) {
        this.server = server;
        server.addAccount("bob", "bob123", "bob@example.com", 50000);
        server.onLogin((conn, account) -> send(conn, response(GATEWAYS_INFO, gatewaysInfo())));
        server.on(DEPOSIT_INITIATE, this::depositInitiate);
        server.on(REQUEST_WITHDRAWAL, this::requestWithdrawal);
        server.on(TRANSFER_MONEY, this::transferMoney);
        server.on(TRANSACTIONS_HISTORY_REQUEST, this::transactionsHistory);
        server.on(SUBMIT_GOV_ID, this::submitGovId);
        server.web().page(PAY_PATH, this::payDeposit);
    }

    /**
     * Deposit: an amount within the limits is recorded as pending and answered with the payment
     * page of the gateway.
     */
    private void depositInitiate(WebSocket conn, JsonNode request) {
        StandInGameServer.Account account = account(conn);
        long amount = request.path("Amount").asLong();
        if (amount < MIN_DEPOSIT || amount > MAX_DEPOSIT) {
            send(conn, serverMessages(error(MSG_ERROR, amount < MIN_DEPOSIT
                    ? DEPOSIT_REQUEST_AMOUNT_TOO_SMALL : DEPOSIT_REQUEST_AMOUNT_TOO_BIG)));
            return;
        }
        ObjectNode deposit = record(account, DEPOSIT, amount, PENDING);
        int id = deposit.path("Id").asInt();
        unpaidDeposits.put(id, account);
        ObjectNode answer = serverMessage(MSG_DEPOSIT_INITIATE);
        answer.put("Value", amount);
        answer.put("Text", server.web().url() + PAY_PATH.substring(1) + "?deposit=" + id
                + "&gateway=" + request.path("IdGateway").asInt());
        send(conn, serverMessages(answer));
    }

    /**
     * The gateway's payment page: opening it pays the deposit, which credits the balance.
     */
    private void payDeposit(HttpExchange exchange) throws IOException {
        String query = String.valueOf(exchange.getRequestURI().getQuery());
        int id = Integer.parseInt(query.replaceAll(".*deposit=(\\d+).*", "$1"));
        StandInGameServer.Account account = unpaidDeposits.remove(id);
        String page = "<html><body>Payment received</body></html>";
        if (account == null) {
            page = "<html><body>Unknown or paid deposit</body></html>";
        } else {
            synchronized (this) {
                for (ObjectNode transaction : transactions.get(account.id)) {
                    if (transaction.path("Id").asInt() == id) {
                        transaction.put("Status", COMPLETED);
                        account.cash += transaction.path("Amount").asLong();
                    }
                }
            }
            pushBalance(account);
        }
        StandInWebServer.reply(exchange, 200, "text/html", page.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Withdrawal: an amount from the minimum up to the balance leaves the balance at once and waits
     * as pending; it is answered with 1260, Value 1.
     */
    private synchronized void requestWithdrawal(WebSocket conn, JsonNode request) {
        StandInGameServer.Account account = account(conn);
        long amount = request.path("Amount").asLong();
        if (amount < MIN_WITHDRAWAL || amount > account.cash) {
            send(conn, serverMessages(error(MSG_ERROR, amount < MIN_WITHDRAWAL
                    ? WITHDRAWAL_MIN_AMOUNT : WITHDRAWAL_MAX_AMOUNT)));
            return;
        }
        account.cash -= amount;
        record(account, WITHDRAWAL, amount, PENDING);
        pushBalance(account);
        ObjectNode answer = serverMessage(MSG_WITHDRAWAL_RESPONSE);
        answer.put("Value", 1);
        send(conn, serverMessages(answer));
    }

    /**
     * Transfer to another member by user name of an amount from one cent up to the balance: both
     * balances change and both histories keep it; the sender is answered with 1250 (the amount and the recipient).
     */
    private synchronized void transferMoney(WebSocket conn, JsonNode request) {
        StandInGameServer.Account account = account(conn);
        StandInGameServer.Account recipient = server.findAccount(request.path("Username").asText(""));
        long amount = request.path("Amount").asLong();
        if (recipient == null || recipient == account) {
            send(conn, serverMessages(error(MSG_ERROR, TRANSFER_P2P_USER_NOT_FOUND)));
            return;
        }
        if (amount <= 0 || amount > account.cash) {
            send(conn, serverMessages(error(MSG_ERROR, TRANSFER_P2P_LIMIT_EXCEEDING)));
            return;
        }
        account.cash -= amount;
        recipient.cash += amount;
        record(account, TRANSFER_SENT, amount, COMPLETED);
        record(recipient, TRANSFER_RECEIVED, amount, COMPLETED);
        pushBalance(account);
        pushBalance(recipient);
        ObjectNode answer = serverMessage(MSG_TRANSFER_MONEY);
        answer.put("Value", amount);
        answer.put("Text", recipient.username);
        send(conn, serverMessages(answer));
    }

    private synchronized void transactionsHistory(WebSocket conn, JsonNode request) {
        ArrayNode rows = MAPPER.createArrayNode();
        transactions.getOrDefault(account(conn).id, new ArrayList<>()).forEach(rows::add);
        send(conn, response(TRANSACTIONS_HISTORY, rows));
    }

    /**
     * ID submission: a document number is taken for review (member status pending); an empty one
     * leaves the member unverified.
     */
    private void submitGovId(WebSocket conn, JsonNode request) {
        boolean given = !request.path("DocumentNumber").asText("").trim().isEmpty();
        ObjectNode answer = serverMessage(MSG_SUBMIT_GOV_ID);
        answer.put("Value", given ? VERIFICATION_PENDING : UNVERIFIED);
        send(conn, serverMessages(answer));
    }

    private synchronized ObjectNode record(StandInGameServer.Account account, int type, long amount, int status) {
        ObjectNode transaction = MAPPER.createObjectNode();
        transaction.put("Id", nextTransactionId.getAndIncrement());
        transaction.put("Date", LocalDateTime.now().format(DATE));
        transaction.put("Type", type);
        transaction.put("Amount", amount);
        transaction.put("Currency", StandInGameServer.CURRENCY_ID);
        transaction.put("Status", status);
        transactions.computeIfAbsent(account.id, id -> new ArrayList<>()).add(transaction);
        return transaction;
    }

    /** Sends the account's cash balance to each of its connections. */
    private void pushBalance(StandInGameServer.Account account) {
        for (WebSocket conn : server.getConnections()) {
            if (account(conn) == account) {
                send(conn, serverMessages(balance(account.cash, StandInGameServer.ACCOUNT_CASH)));
            }
        }
    }

    private static ObjectNode gatewaysInfo() {
        ArrayNode deposit = MAPPER.createArrayNode().add(gateway(1, "Card")).add(gateway(2, "Bank transfer"));
        ArrayNode withdraw = MAPPER.createArrayNode().add(gateway(2, "Bank transfer"));
        ObjectNode info = MAPPER.createObjectNode();
        info.set("DepositResponse", response(DEPOSIT_GATEWAYS, deposit));
        info.set("WithdrawResponse", response(WITHDRAW_GATEWAYS, withdraw));
        return info;
    }

    private static ObjectNode gateway(int id, String name) {
        return MAPPER.createObjectNode().put("Id", id).put("Name", name);
    }
}
