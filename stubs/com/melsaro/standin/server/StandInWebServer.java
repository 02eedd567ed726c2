package com.melsaro.standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;

/**
 * Stand-in for the game server's HTTP side (web pages, files and endpoints the client fetches), on
 * the port after the websocket's. Each area of {@link StandInGameServer} adds its pages with
 * {@link #page}.
 */
class StandInWebServer {

    private final HttpServer http;
    private final int port;

    StandInWebServer(int port) {
        try {
            http = HttpServer.create();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        this.port = port;
    }

    /** The base address, ending in "/". */
    String url() {
        return "http://localhost:" + port + "/";
    }

    /** Serves the path (and everything under it) with the handler. */
    void page(String path, HttpHandler handler) {
        http.createContext(path, handler);
    }

    void start() {
        try {
            http.bind(new InetSocketAddress("localhost", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        http.start();
    }

    void stop() {
        http.stop(0);
    }

    /** Sends the whole answer and closes the exchange. */
    static void reply(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
