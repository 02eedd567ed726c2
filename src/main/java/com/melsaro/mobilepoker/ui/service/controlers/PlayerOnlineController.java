/*
 * Forwards each players-online statistics message through dispatchData without storing, filtering
 * or changing it.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.StatsPlayerOnlineData;

/**
 * Passes the players-online counters to the lobby drawer.
 */
public class PlayerOnlineController extends DefaultController<PlayerOnlineCallback> {

    @Override
    protected void handlePlayerOnline(StatsPlayerOnlineData data) {
        // The received data object itself is handed to the callbacks; nothing is cached here.
        dispatchData(callback -> callback.playerOnline(data));
    }
}
