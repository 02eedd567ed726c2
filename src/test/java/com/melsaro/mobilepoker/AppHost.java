package com.melsaro.mobilepoker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.melsaro.mobilepoker.ui.lobby.LobbyActivity;
import com.melsaro.mobilepoker.ui.login.LoginActivity;
import com.melsaro.mobilepoker.ui.service.GameService;
import com.melsaro.mobilepoker.ui.stockUI.LauncherActivity;
import com.melsaro.mobilepoker.ui.views.text.PokerEditText;
import com.melsaro.standin.server.StandInGameServer;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.neovisionaries.ws.client.WebSocketState;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.net.URI;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * Does Android's part of running the app under Robolectric: starts the stand-in game server on
 * the port local_config names, creates GameService and hands it to bindService (Robolectric
 * creates no started or bound service itself), launches LauncherActivity, and then runs the main
 * looper while the websocket threads work, opening each screen the app starts and printing it.
 */
public class AppHost {

    private static final long STEP_MILLIS = 10;

    private final StandInGameServer server;
    private final ServiceController<GameService> service;
    private ActivityController<? extends Activity> screen;
    /** The last intent the app sent outside itself (a page to view, ...), see {@link #outsideIntent}. */
    private Intent outsideIntent;

    public AppHost() throws InterruptedException {
        this(server -> { });
    }

    /**
     * Starts the app against a stand-in server that the given step has set up first (for the
     * settings or answers of its checkin).
     */
    public AppHost(Consumer<StandInGameServer> setUp) throws InterruptedException {
        CountDownLatch listening = new CountDownLatch(1);
        server = new StandInGameServer(StandInGameServer.DEFAULT_PORT) {
            @Override
            public void onStart() {
                super.onStart();
                listening.countDown();
            }
        };
        setUp.accept(server);
        server.start();
        if (!listening.await(10, TimeUnit.SECONDS)) {
            throw new IllegalStateException("stand-in game server did not start");
        }

        Application application = RuntimeEnvironment.getApplication();
        Intent serviceIntent = new Intent(application, GameService.class);
        service = Robolectric.buildService(GameService.class, serviceIntent).create();
        shadowOf(application).setComponentNameAndServiceForBindService(
                new ComponentName(application, GameService.class), service.get().onBind(serviceIntent));

        screen = Robolectric.buildActivity(LauncherActivity.class).setup();
        System.out.println("Screen: " + LauncherActivity.class.getSimpleName());
        // startForegroundService is only recorded by Robolectric: deliver it as Android does.
        Intent started = shadowOf(application).getNextStartedService();
        if (started != null) {
            service.withIntent(started).startCommand(0, 1);
        }
    }

    /** The security code the stand-in server "e-mailed" to the address. */
    public String securityCode(String email) {
        return server.getSecurityCode(email);
    }

    /** The last intent for another app (a page to view, ...) that the app started, or null. */
    public Intent outsideIntent() {
        return outsideIntent;
    }

    /** The stand-in game server the app talks to. */
    public StandInGameServer server() {
        return server;
    }

    /**
     * The screen in front.
     */
    public Activity screen() {
        return screen.get();
    }

    /**
     * Runs the main looper, its clock following the time passed, and opens the screens the app
     * starts, until the condition holds or the time is up.
     *
     * @return whether the condition holds
     */
    public boolean waitFor(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MILLIS));
            openStartedScreen();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            Thread.sleep(STEP_MILLIS);
        }
    }

    /**
     * Types the user name and password into the login screen in front and presses its login
     * button, as a user does.
     */
    public void logIn(String userName, String password) {
        Activity login = screen();
        ((PokerEditText) login.findViewById(R.id.input_user_name)).setText(userName);
        ((PokerEditText) login.findViewById(R.id.input_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
    }

    /**
     * Waits for the login screen, logs in as the demo user and waits for the lobby.
     */
    public void openLobby() throws InterruptedException {
        if (!waitFor(() -> screen() instanceof LoginActivity, 20000)) {
            throw new IllegalStateException("no login screen: " + screen());
        }
        logIn("demo", "demo123");
        if (!waitFor(() -> screen() instanceof LobbyActivity, 20000)) {
            throw new IllegalStateException("no lobby: " + screen());
        }
    }

    /**
     * Another member logged in to the stand-in server beside the app: a plain websocket client that
     * ignores what it is told. The caller closes it.
     */
    public WebSocketClient otherMember(String userName, String password) throws InterruptedException {
        WebSocketClient member = new WebSocketClient(URI.create("ws://localhost:" + StandInGameServer.DEFAULT_PORT)) {
            @Override
            public void onOpen(ServerHandshake handshake) {
            }

            @Override
            public void onMessage(String message) {
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
            }

            @Override
            public void onError(Exception ex) {
            }
        };
        if (!member.connectBlocking(10, TimeUnit.SECONDS)) {
            throw new IllegalStateException("no connection for " + userName);
        }
        member.send("{\"Type\":2,\"Data\":{\"Username\":\"" + userName + "\",\"Password\":\"" + password + "\"}}");
        return member;
    }

    /**
     * Sends the app to the background, as the Home button does: the screen in front pauses and
     * stops. A screen the app starts later comes to the front as usual.
     */
    public void background() {
        screen.pause().stop();
    }

    /**
     * Closes the screen in front and the service, stops the server, and waits until the app's
     * socket has handled its disconnect.
     */
    public void stop() throws InterruptedException {
        // The app's socket is static: the next test's app must start only once this one's socket,
        // whether open, connecting or already closing, has ended.
        CountDownLatch disconnected = new CountDownLatch(1);
        WebSocket socket = com.melsaro.mobilepoker.communication.server.websocket.WebSocketClient.getInstance();
        if (socket != null && socket.getState() != WebSocketState.CREATED && socket.getState() != WebSocketState.CLOSED) {
            socket.addListener(new WebSocketAdapter() {
                @Override
                public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame,
                                           WebSocketFrame clientCloseFrame, boolean closedByServer) {
                    disconnected.countDown();
                }

                @Override
                public void onConnectError(WebSocket websocket, WebSocketException exception) {
                    disconnected.countDown();
                }
            });
        } else {
            disconnected.countDown();
        }
        try {
            screen.pause().stop().destroy();
            service.destroy();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            server.stop(5000);
            disconnected.await(15, TimeUnit.SECONDS);
        }
    }

    /**
     * Opens the next screen the app started, as Android does: the one in front pauses, the new
     * one comes up, the old one stops and, when finishing, is destroyed.
     */
    private void openStartedScreen() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            return;
        }
        if (intent.getComponent() == null) {
            outsideIntent = intent;
            return;
        }
        Class<? extends Activity> screenClass;
        try {
            screenClass = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ActivityController<? extends Activity> next = Robolectric.buildActivity(screenClass, intent);
        screen.pause();
        next.setup();
        screen.stop();
        if (screen.get().isFinishing()) {
            screen.destroy();
        }
        screen = next;
        System.out.println("Screen: " + screenClass.getSimpleName());
    }
}
