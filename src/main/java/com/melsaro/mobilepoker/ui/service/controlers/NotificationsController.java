/*
 * Turns a player-turn-change message into a system notification for that table. It passes the
 * table id and table name to the NotificationController instance obtained from the stored Context.
 * No callback is dispatched here.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import android.content.Context;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalNotificationPlayerTurnChangeData;
import com.melsaro.mobilepoker.notification.NotificationController;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class NotificationsController extends DefaultController<Callback> {

    private final PokerData pokerData;
    private final Context context;

    public NotificationsController(PokerData pokerData, Context context) {
        this.pokerData = pokerData;
        this.context = context;
    }

    @Override
    protected void handleNotificationPlayerTurn(LocalNotificationPlayerTurnChangeData localNotificationPlayerTurnChangeData) {
        // The same Context is used to obtain the NotificationController instance and to create the
        // notification.
        NotificationController.getInstance(context).createPlayerTurnChangeNotification(context, localNotificationPlayerTurnChangeData.getTableId(), localNotificationPlayerTurnChangeData.getTableName());
    }
}
