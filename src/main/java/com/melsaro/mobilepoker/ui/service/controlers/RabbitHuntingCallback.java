package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

/**
 * Shows or hides the rabbit-hunting offer and announces who asked for it.
 */
public interface RabbitHuntingCallback extends Callback {

    void offerRabbitHunting(TableData tableData);

    void rabbitHuntingStarted(PlayerData playerData);
}
