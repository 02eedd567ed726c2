/*
 * Builds the app's notifications: a player-turn alert that opens the table screen, and an ongoing
 * notification for the foreground service with an action that sends a kill request to GameService.
 * A lazily created singleton sets up notification channels through ChannelManager on first access,
 * and each builder asks ChannelManager for its channel id. Each method switches to the application
 * context before use, and all PendingIntents take their flags from getFlags.
 */
package com.melsaro.mobilepoker.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.lobby.LobbyActivity;
import com.melsaro.mobilepoker.ui.service.GameService;
import com.melsaro.mobilepoker.ui.stockUI.LauncherActivity;
import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.ui.table.PokerTableActivity;

public class NotificationController {
    /**
     * These ids also serve as PendingIntent request codes, which keeps each notification's intent
     * distinct from the others.
     */
    public static final int FOREGROUND_NOTIFICATION_ID = 9002;
    public static final int KILL_ME_NOTIFICATION_ID = 9003;
    private static final int PLAYER_TURN_CHANGE_NOTIFICATION_ID = 9001;
    private static final String NOTIFICATION_TABLE_ID = "notification_table_id";

    private static NotificationController notificationController;

    /**
     * Only the first caller's context is used to set up channels; later calls ignore the argument.
     */
    public static NotificationController getInstance(Context context) {
        if (notificationController == null) {
            notificationController = new NotificationController(context);
        }
        return notificationController;
    }

    private NotificationController(Context context) {
        ChannelManager.getInstance().applicationInit(context);
    }

    private NotificationManager getNotificationManger(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void handleLanguageChange(Context context) {
        ChannelManager.getInstance().languageChanged(context);
    }

    public void createPlayerTurnChangeNotification(@NonNull Context context, int tableId, String playerName) {
        context = context.getApplicationContext();
        String channelId = ChannelManager.getInstance().getChannelIdForPlayerTurnNotification();
        Intent intent = PokerActivityCreator.getIntent(context, PokerTableActivity.class);
        intent.putExtra(NOTIFICATION_TABLE_ID, tableId);

        TaskStackBuilder builder = TaskStackBuilder.create(context);
        builder.addParentStack(LobbyActivity.class);
        builder.addNextIntent(intent);

        // The request code is fixed and FLAG_UPDATE_CURRENT is set. So if table 5 notifies and
        // then table 8 does, the existing PendingIntent is reused with its table extra replaced by
        // 8.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(context, PLAYER_TURN_CHANGE_NOTIFICATION_ID, intent, getFlags());

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.mipmap.notification_icon)
                .setContentIntent(pendingIntent)
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true)
                .setContentTitle("ExampleGame")
                .setContentText(context.getResources()
                        .getString(R.string.player_turn_notification_text, playerName));
        // The fixed id means each new turn alert replaces the previous one, so at most one is
        // shown.
        getNotificationManger(context).notify(PLAYER_TURN_CHANGE_NOTIFICATION_ID, notificationBuilder.build());
    }

    public void clearAllNotifications(@NonNull Context context) {
        context = context.getApplicationContext();
        NotificationManager notificationManager = getNotificationManger(context);
        // This removes every notification this app has posted, not only turn alerts.
        notificationManager.cancelAll();
    }

    public Notification getForegroundNotification(Context context) {
        context = context.getApplicationContext();
        String channelId = ChannelManager.getInstance().getChannelIdForForegroundNotification();
        Resources resources = context.getResources();
        Intent intent = new Intent(context, LauncherActivity.class);
        Intent killAppIntent = new Intent(context, GameService.class);
        killAppIntent.setAction(GameService.LOCAL_KILL_APP_NOTIFICATION);

        PendingIntent pendingIntent =
                PendingIntent.getActivity(context, FOREGROUND_NOTIFICATION_ID, intent, getFlags());
        PendingIntent killAppPendingIntent =
                PendingIntent.getService(context, KILL_ME_NOTIFICATION_ID, killAppIntent, getFlags());

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        // The notification is returned rather than posted; the caller decides how to show it.
        builder.setOngoing(true)
                .setSmallIcon(R.mipmap.notification_icon)
                .setContentIntent(pendingIntent)
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true)
                .setContentTitle("ExampleGame")
                .setContentText(
                        resources.getString(R.string.foreground_notification_text, "ExampleGame"))
                .addAction(0, resources.getString(R.string.foreground_notification_action_kill), killAppPendingIntent);

        return builder.build();

    }

    private int getFlags() {
        // From Android 12 (API 31, S) a PendingIntent must declare its mutability, so FLAG_MUTABLE
        // is added there. Older versions get FLAG_UPDATE_CURRENT alone.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags |= PendingIntent.FLAG_MUTABLE;
        }
        return flags;
    }


}
