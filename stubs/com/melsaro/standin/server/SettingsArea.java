package com.melsaro.standin.server;

/**
 * Stand-in game server's answers for the settings screens: password change, self-exclusion, version log, themes and their files.
 */
class SettingsArea {

    SettingsArea(StandInGameServer server) {
    }
}
