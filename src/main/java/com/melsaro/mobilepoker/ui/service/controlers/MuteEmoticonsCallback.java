package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;

/**
 * A player's emoticons were muted or unmuted.
 */
public interface MuteEmoticonsCallback extends Callback {

    void onPlayerMuteUnmute(PlayerData playerData, int tableId);
}
