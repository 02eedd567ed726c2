/*
 * Relays a lobby restart event to its LobbyRestartCallback listeners by calling restartLobby.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

public class LobbyRestartController extends DefaultController<LobbyRestartCallback> {

    @Override
    protected void handleLobbyRestart() {
        dispatchData(LobbyRestartCallback::restartLobby);
    }
}
