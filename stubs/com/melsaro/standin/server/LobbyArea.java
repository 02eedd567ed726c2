package com.melsaro.standin.server;

/**
 * Stand-in game server's answers for the lobby: table lists, live-lobby pushes, details, tournament registration, table password, play now.
 */
class LobbyArea {

    LobbyArea(StandInGameServer server) {
    }
}
