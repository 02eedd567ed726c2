/*
 * Receives the server's players-online statistics, which PlayerOnlineController passes on as they
 * arrive.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.StatsPlayerOnlineData;

/**
 * The players-online counters.
 */
public interface PlayerOnlineCallback extends Callback {

    void playerOnline(StatsPlayerOnlineData statsPlayerOnlineData);
}
