package com.melsaro.standin.server;

/**
 * Stand-in game server's answers for the lobby drawer and extras: profile, avatar, lobby chat, currency and club, jackpots, casino, popup.
 */
class ProfileArea {

    ProfileArea(StandInGameServer server) {
    }
}
