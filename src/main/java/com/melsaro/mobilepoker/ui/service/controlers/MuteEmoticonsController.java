/*
 * Handles muting and unmuting another player's emoticons. Local mute or unmute requests become
 * server requests carrying the player and table ids. The server's mute and unmute responses share
 * one path, and for the active table the affected player's data goes to MuteEmoticonsCallback
 * listeners. Muted-player join and list messages are passed on to DefaultController's behaviour.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.MessageHandler;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalMuteUnmutePlayerEmoticonsData;
import com.melsaro.mobilepoker.communication.server.messages.requests.MutePlayerEmoticonsRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.UnmutePlayerEmoticonsRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.MuteUnmutePlayerResponseData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.MutedPlayerJoinsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.MutedPlayersData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class MuteEmoticonsController extends DefaultController<MuteEmoticonsCallback> {

    private final PokerData pokerData;
    private final MessageHandler messageHandler;

    public MuteEmoticonsController(PokerData pokerData, MessageHandler messageHandler) {
        this.pokerData = pokerData;
        this.messageHandler = messageHandler;
    }

    @Override
    protected void handleLocalMutePlayerEmoticons(LocalMuteUnmutePlayerEmoticonsData data) {

        // Send mute player message
        messageHandler.sendMessage(MutePlayerEmoticonsRequest.create(data.getPlayerId(), data.getTableId()));

    }


    @Override
    protected void handleLocalUnmutePlayerEmoticons(LocalMuteUnmutePlayerEmoticonsData data) {

        // Send unmute player message
        messageHandler.sendMessage(UnmutePlayerEmoticonsRequest.create(data.getPlayerId(), data.getTableId()));

    }


    @Override
    protected void handleMutedPlayerJoinsData(MutedPlayerJoinsData data) {
        // Only delegates to DefaultController; this class adds nothing for muted-player joins.
        super.handleMutedPlayerJoinsData(data);
    }


    @Override
    protected void handleMutedPlayersData(MutedPlayersData data) {
        // Likewise only delegates; the muted-players list is not handled here.
        super.handleMutedPlayersData(data);
    }

    @Override
    protected void handleMutePlayerResponse(MuteUnmutePlayerResponseData data) {
        // Mute and unmute responses take the same path, so the callback is not told which of the
        // two happened.
        processMuteUnmute(data);
    }

    @Override
    protected void handleUnmutePlayerResponse(MuteUnmutePlayerResponseData data) {
        processMuteUnmute(data);
    }


    private void processMuteUnmute(MuteUnmutePlayerResponseData data) {
        // Responses for a table PokerData does not hold are dropped.
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) return;

        // Responses for a known but inactive table are also dropped, and nothing is dispatched for
        // them.
        if (pokerData.getActiveTableId() == data.getTableId()) {
            // The player id is narrowed to int for the seat lookup.
            PlayerData playerData = tableData.getPlayer((int) data.getPlayerId());
            // Nothing is dispatched when the player is no longer found at the table.
            if (playerData == null) return;
            dispatchData(callback -> callback.onPlayerMuteUnmute(playerData, data.getTableId()));
        }
    }
}
