package com.melsaro.standin.server;

/**
 * Stand-in game server's answers for the table: joining, seats, buy-in and a plain hand against a stand-in opponent.
 */
class TableArea {

    TableArea(StandInGameServer server) {
    }
}
