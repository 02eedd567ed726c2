/*
 * Counts down a player's turn on an Android Handler, sending a local update message about once per
 * second with the table, player, full turn time, time left and whether the time bank is in use.
 * One start overload takes the fast or normal turn length from settings; the other takes an
 * explicit time-bank length. Both overwrite the shared fields that the runnable reads on every
 * tick.
 */
package com.melsaro.mobilepoker.ui.service;

import android.os.Handler;

import com.melsaro.mobilepoker.communication.MessageHandler;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalUpdatePlayerTimeRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;

public class UpdatePlayerTimeController {
    private static final int UPDATE_INTERVAL = 1000;
    private final int timeToPlayFast;
    private final int timeToPlayNormal;

    private int tableId;
    private int idPlayer;
    private long timeLeft;
    private long time;

    private boolean isTimeBank;

    private final Handler handler;

    public UpdatePlayerTimeController (Handler handler, SettingsData settings) {
        this.handler = handler;

        // Multiplying by 1000 puts the settings values in the same unit as UPDATE_INTERVAL, which
        // postDelayed takes as milliseconds.
        timeToPlayFast = settings.getTimeToPlayFast() * 1000;
        timeToPlayNormal = settings.getTimeToPlayNormal() * 1000;
    }

    private final Runnable updateTime = new Runnable() {
        @Override
        public void run() {
            // The decrement comes before sending. For example, 15000 first reports 14000 and last
            // reports 0; the next tick reaches -1000 and stops without reposting.
            timeLeft -= UPDATE_INTERVAL;

            if (timeLeft < 0) {
                return;
            }

            MessageHandler messageHandler = MessageHandlerProvider.getLocalMessageHandler();
            messageHandler.sendMessage(LocalUpdatePlayerTimeRequest.create(tableId, idPlayer, time, timeLeft, isTimeBank));

            handler.postDelayed(this, UPDATE_INTERVAL);
        }
    };

    public void start(int tableId, int idPlayer, boolean isFast) {
        // Cancelling first keeps a single runnable scheduled, since two copies would share
        // timeLeft and double the countdown rate.
        stop();
        this.tableId = tableId;
        this.idPlayer = idPlayer;

        if (isFast) {
            timeLeft = timeToPlayFast;
            time = timeToPlayFast;
        } else {
            timeLeft = timeToPlayNormal;
            time = timeToPlayNormal;
        }

        isTimeBank = false;

        handler.post(updateTime);
    }

    public void start(int tableId, int idPlayer, long time) {
        stop();
        // A non-positive time bank leaves the timer stopped and sends no update.
        if (time <= 0) {
            return;
        }
        this.timeLeft = time;
        this.tableId = tableId;
        this.idPlayer = idPlayer;
        this.time = time;

        isTimeBank = true;

        handler.post(updateTime);
    }

    public void stop() {
        handler.removeCallbacks(updateTime);
    }
}
