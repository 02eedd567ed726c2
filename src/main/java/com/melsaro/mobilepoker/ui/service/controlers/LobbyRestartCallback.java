/*
 * Callback invoked when the lobby is to be restarted; it takes no arguments.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

public interface LobbyRestartCallback extends Callback {

    void restartLobby();
}
