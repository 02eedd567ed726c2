package com.melsaro.mobilepoker.ui.stockUI;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.melsaro.mobilepoker.ui.service.GameService;
import com.melsaro.mobilepoker.ui.service.controlers.Callback;
import com.melsaro.mobilepoker.ui.service.data.PokerConnection;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

/**
 * Binds a screen to {@link GameService}. On connection the screen's callback is registered with
 * the service, so its controllers reach the screen, and the listener gets the service's state.
 * Stopping removes the callback and unbinds.
 */
public class GameServiceConnection implements ServiceConnection {

    private final GameServiceConnectionListener listener;
    private GameService gameService;
    private Callback callback;
    private boolean bound;

    public GameServiceConnection(GameServiceConnectionListener listener) {
        this.listener = listener;
    }

    public void startConnection(Context context, Callback callback) {
        this.callback = callback;
        bound = context.bindService(new Intent(context, GameService.class), this, Context.BIND_AUTO_CREATE);
    }

    public void stopConnection(Context context) {
        if (gameService != null && callback != null) {
            gameService.removeCallback(callback);
        }
        gameService = null;
        if (bound) {
            context.unbindService(this);
            bound = false;
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        gameService = ((GameService.LocalBinder) service).getService();
        if (callback != null) {
            gameService.setCallback(callback);
        }
        listener.onGameServiceConnected(gameService.getPokerData(), gameService.getPokerConnection());
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        gameService = null;
        listener.onGameServiceDisconnected();
    }

    /**
     * Told when the screen is connected to the service and when the service goes away.
     */
    public interface GameServiceConnectionListener {

        void onGameServiceConnected(PokerData pokerData, PokerConnection pokerConnection);

        void onGameServiceDisconnected();
    }
}
