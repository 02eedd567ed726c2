package com.melsaro.mobilepoker.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.melsaro.mobilepoker.R;

/**
 * Single instance that owns the two notification channels: the quiet one of the foreground
 * service notification and the player-turn one. Channels exist from API 26 on; below that the
 * channel ids are ignored by NotificationCompat.
 */
public class ChannelManager {
    private static final String FOREGROUND_CHANNEL_ID = "foreground_channel";
    private static final String PLAYER_TURN_CHANNEL_ID = "player_turn_channel";

    private static ChannelManager channelManager;

    public static ChannelManager getInstance() {
        if (channelManager == null) {
            channelManager = new ChannelManager();
        }
        return channelManager;
    }

    public void applicationInit(Context context) {
        createChannels(context);
    }

    /**
     * Creating a channel again with the same id only updates its name and description, so this
     * applies the strings of the new language.
     */
    public void languageChanged(Context context) {
        createChannels(context);
    }

    public String getChannelIdForPlayerTurnNotification() {
        return PLAYER_TURN_CHANNEL_ID;
    }

    public String getChannelIdForForegroundNotification() {
        return FOREGROUND_CHANNEL_ID;
    }

    private void createChannels(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel foreground = new NotificationChannel(FOREGROUND_CHANNEL_ID,
                context.getString(R.string.notification_channel_foreground_name), NotificationManager.IMPORTANCE_LOW);
        foreground.setDescription(context.getString(R.string.notification_channel_foreground_description));
        NotificationChannel playerTurn = new NotificationChannel(PLAYER_TURN_CHANNEL_ID,
                context.getString(R.string.notification_channel_player_turn_name), NotificationManager.IMPORTANCE_HIGH);
        playerTurn.setDescription(context.getString(R.string.notification_channel_player_turn_description));
        manager.createNotificationChannel(foreground);
        manager.createNotificationChannel(playerTurn);
    }
}
