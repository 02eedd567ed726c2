package com.melsaro.standin.server;

/**
 * Stand-in game server's answers for the table extras: chat, emoticons, notes, hand history and replay, wait list, tip, tournament extras.
 */
class TableExtrasArea {

    TableExtrasArea(StandInGameServer server) {
    }
}
