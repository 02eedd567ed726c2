package com.melsaro.standin.server;

/**
 * Stand-in game server's answers for the cashier: deposit, withdraw, transfer, transaction history, ID verification.
 */
class CashierArea {

    CashierArea(StandInGameServer server) {
    }
}
