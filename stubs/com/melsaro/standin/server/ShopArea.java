package com.melsaro.standin.server;

/**
 * Stand-in game server's answers for the shop and gifts: currency packages, tickets, emotikens, gifts, referral bonuses, purchase verification.
 */
class ShopArea {

    ShopArea(StandInGameServer server) {
    }
}
