/*
 * Builds the local request that asks for a player-turn notification, pairing the
 * LOCAL_NOTIFICATION_PLAYER_TURN type with the table's id and name.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalNotificationPlayerTurnChangeData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.model.BaseObject;

/**
 * Asks for a notification that it is the player's turn at a table.
 */
public class LocalCreateNotificationRequest extends LocalMessageRequest {
    /**
     * Private, so playerTurnChange is the only way in, which keeps the type and the payload
     * matched.
     */
    private LocalCreateNotificationRequest(ResponseType type, BaseObject data) {
        super(type, data);
    }

    public static LocalCreateNotificationRequest playerTurnChange(int tableId, String tableName) {
        return new LocalCreateNotificationRequest(ResponseType.LOCAL_NOTIFICATION_PLAYER_TURN, new LocalNotificationPlayerTurnChangeData(tableId, tableName));
    }
}
