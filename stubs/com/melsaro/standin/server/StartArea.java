package com.melsaro.standin.server;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in game server's answers for the start: the sign-up page of the settings' WebSignUpUrl,
 * which creates the account and tells the app through its page bridge, and the file of an app
 * update required by {@link StandInGameServer#requireAppUpdate}.
 */
class StartArea {

    /** The app update file, under the web side's address. */
    static final String UPDATE_FILE = "update/poker.apk";
    private static final int MSG_REINSTALL = 1004;

    private final StandInGameServer server;

    StartArea(StandInGameServer server) {
        this.server = server;
        server.web().page("/signup", this::signUp);
        server.web().page("/" + UPDATE_FILE, exchange -> StandInWebServer.reply(exchange, 200,
                "application/vnd.android.package-archive", "stand-in app update".getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * GET: the sign-up form. POST (the form sent): a new account with no cash, and a page that
     * calls the app's bridge; a missing field or a taken user name gets the form's error.
     */
    private void signUp(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            page(exchange, 200, "<form method=\"post\" action=\"/signup\">"
                    + "<input name=\"username\"><input name=\"email\"><input name=\"password\" type=\"password\">"
                    + "<button type=\"submit\">Sign up</button></form>");
            return;
        }
        Map<String, String> form = form(exchange.getRequestBody());
        String username = form.getOrDefault("username", "");
        String email = form.getOrDefault("email", "");
        String password = form.getOrDefault("password", "");
        if (username.isEmpty() || email.isEmpty() || password.isEmpty()) {
            page(exchange, 400, "<p>All fields are required.</p>");
        } else if (server.findAccount(username) != null) {
            page(exchange, 409, "<p>This user name is taken.</p>");
        } else {
            server.addAccount(username, password, email, 0);
            page(exchange, 200, "<script>PokerApp.registrationSuccess();</script>");
        }
    }

    /** The forced reinstall (MsgType 1004) from the update file under the web address. */
    static ObjectNode reinstall(String webUrl) {
        return StandInGameServer.serverMessage(MSG_REINSTALL)
                .put("ForceUpdate", true)
                .put("Text", webUrl + UPDATE_FILE);
    }

    private static void page(HttpExchange exchange, int status, String body) throws IOException {
        StandInWebServer.reply(exchange, status, "text/html; charset=utf-8",
                ("<html><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    /** The fields of an application/x-www-form-urlencoded body. */
    private static Map<String, String> form(InputStream body) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        body.transferTo(bytes);
        Map<String, String> fields = new HashMap<>();
        for (String pair : bytes.toString(StandardCharsets.UTF_8).split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }
}
