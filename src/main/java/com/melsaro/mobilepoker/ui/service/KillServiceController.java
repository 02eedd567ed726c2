package com.melsaro.mobilepoker.ui.service;

import com.melsaro.mobilepoker.ui.service.controlers.Callback;
import com.melsaro.mobilepoker.ui.service.controlers.DefaultController;

/**
 * Stops the game service when the app is killed. It is the last action controller, so every
 * other controller has already told the screens to close.
 */
public class KillServiceController extends DefaultController<Callback> {

    private final GameService service;

    public KillServiceController(GameService service) {
        this.service = service;
    }

    @Override
    protected void handleKillService() {
        service.stopSelf();
    }
}
