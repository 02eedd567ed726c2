/*
 * Starts GameService under Robolectric against FrameServer, a websocket server on localhost port
 * 18080, which is listening before the service is created. The server queues every text frame it
 * gets, so the test reads the first as the check-in and broadcasts a frame back that must reach a
 * PlayerOnlineCallback. awaitOnMainThread pumps the main looper between short sleeps, because
 * socket and decoding threads post their results there. After each test the service is destroyed
 * before the server stops.
 */
package com.melsaro.mobilepoker.ui.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalKillAppRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.StatsPlayerOnlineData;
import com.melsaro.mobilepoker.ui.service.controlers.PlayerOnlineCallback;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * GameService against a websocket listener on the address that res/xml/local_config names.
 */
@RunWith(RobolectricTestRunner.class)
public class GameServiceTest {
    // local_config: "ServerURI":"ws://localhost","ServerPort":18080
    private static final int PORT = 18080;

    /**
     * Lives for one test: started in setUp and stopped in tearDown, on the same port each time.
     */
    private FrameServer server;
    private ServiceController<GameService> serviceController;

    @Before
    public void setUp() throws Exception {
        server = new FrameServer();
        server.start();
        // start runs the server on its own thread; the latch counted down in onStart shows it is
        // listening before the service connects.
        assertTrue(server.started.await(10, TimeUnit.SECONDS));
        // Only built here; each test calls create itself.
        serviceController = Robolectric.buildService(GameService.class);
    }

    @After
    public void tearDown() throws Exception {
        // The service goes first; stop then waits up to 1000 ms for connections to close.
        serviceController.destroy();
        server.stop(1000);
    }

    @Test
    public void connectsWithCheckinAndDeliversServerFramesToCallbacks() throws Exception {
        GameService service = serviceController.create().get();
        PlayerOnlineRecorder recorder = new PlayerOnlineRecorder();
        service.setCallback(recorder);
        // A rebinding screen registers the same callback again; it is still called once.
        service.setCallback(recorder);

        // The first frame the server gets must be the check-in, whose Type field holds the
        // RequestType value.
        awaitOnMainThread(() -> !server.frames.isEmpty());
        assertEquals(RequestType.CHECKIN.getValue(),
                new ObjectMapper().readTree(server.frames.take()).get("Type").asInt());

        // One player-online entry whose first value is 7, which the callback receives as the
        // players-connected count.
        server.broadcast("{\"Type\":1,\"Data\":[{\"MsgType\":1002,\"Values\":[7,3,2,1]}]}");
        awaitOnMainThread(() -> recorder.calls > 0);
        // Exactly one call, although the same recorder was set twice.
        assertEquals(1, recorder.calls);
        assertEquals(7, recorder.last.getPlayersConnected());
    }

    @Test
    public void killAppStopsTheService() throws Exception {
        GameService service = serviceController.create().get();

        // A kill-app request through the local message handler must make the service stop itself.
        MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalKillAppRequest.create());
        awaitOnMainThread(() -> shadowOf(service).isStoppedBySelf());
    }

    /**
     * Runs the main looper until the condition holds; socket and decoding threads post to it.
     */
    private static void awaitOnMainThread(BooleanSupplier condition) throws InterruptedException {
        // Ten second limit, checked on every pass, so a condition that never holds fails the test
        // instead of hanging.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            // The sleep gives the background threads time before the looper is idled again.
            Thread.sleep(20);
        }
    }

    /**
     * Counts calls and keeps the last data, so the test checks both how often and what was
     * delivered.
     */
    static class PlayerOnlineRecorder implements PlayerOnlineCallback {
        int calls;
        StatsPlayerOnlineData last;

        @Override
        public void playerOnline(StatsPlayerOnlineData statsPlayerOnlineData) {
            calls++;
            last = statsPlayerOnlineData;
        }
    }

    static class FrameServer extends WebSocketServer {
        /**
         * Blocking queue, because onMessage runs on the server's thread while the test reads with
         * take.
         */
        final BlockingQueue<String> frames = new LinkedBlockingQueue<>();
        final CountDownLatch started = new CountDownLatch(1);

        FrameServer() throws Exception {
            super(new InetSocketAddress(InetAddress.getByName("localhost"), PORT));
            // Lets the port be bound again right after the previous test's server closed.
            setReuseAddr(true);
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            frames.add(message);
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) { }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) { }

        @Override
        public void onError(WebSocket conn, Exception ex) { }
    }
}
