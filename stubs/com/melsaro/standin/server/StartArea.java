package com.melsaro.standin.server;

/**
 * Stand-in game server's answers for the start: sign-up page, app update, reconnect.
 */
class StartArea {

    StartArea(StandInGameServer server) {
    }
}
