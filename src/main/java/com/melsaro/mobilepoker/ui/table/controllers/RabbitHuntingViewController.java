package com.melsaro.mobilepoker.ui.table.controllers;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.requests.RabbitHuntRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.util.PokerUtil;

/**
 * The rabbit-hunt offer after a hand ends early, and the notice that a player asked for it. The
 * offer is not shown when the player chose "never rabbit hunt". A tap asks for the hunt and closes
 * the offer.
 */
public class RabbitHuntingViewController {

    private static final long ANNOUNCEMENT_MILLIS = 3000L;

    private View rabbitHuntingButton;
    private TextView announcementView;
    private int tableId;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * No-op variant used before the controllers are created.
     */
    public static class Null extends RabbitHuntingViewController {

        @Override
        public void init(StockActivity stockActivity) {
        }

        @Override
        public void handleRabbitHunting(StockActivity stockActivity, TableData tableData) {
        }

        @Override
        public void resetState() {
        }

        @Override
        public void announceRabbitHuntingRequest(PlayerData playerData) {
        }
    }

    public void init(StockActivity stockActivity) {
        rabbitHuntingButton = stockActivity.findViewById(R.id.table2_rabbit_hunting);
        announcementView = stockActivity.findViewById(R.id.table2_rabbit_announcement);
        rabbitHuntingButton.setOnClickListener(v -> {
            rabbitHuntingButton.setVisibility(View.GONE);
            stockActivity.sendMessage(RabbitHuntRequest.create(tableId));
        });
        resetState();
    }

    public void handleRabbitHunting(StockActivity stockActivity, TableData tableData) {
        tableId = tableData.getTableInformation().getId();
        boolean offer = tableData.isRabbitHuntingActive() && !PokerUtil.getNeverRabbitHuntStatus(stockActivity);
        rabbitHuntingButton.setVisibility(offer ? View.VISIBLE : View.GONE);
    }

    public void resetState() {
        handler.removeCallbacksAndMessages(null);
        rabbitHuntingButton.setVisibility(View.GONE);
        announcementView.setVisibility(View.GONE);
    }

    /**
     * Players are shown by seat number, since the player data carries no name.
     */
    public void announceRabbitHuntingRequest(PlayerData playerData) {
        rabbitHuntingButton.setVisibility(View.GONE);
        if (playerData == null) {
            return;
        }
        announcementView.setText(announcementView.getContext().getString(R.string.table2_rabbit_hunting_requested, playerData.getRank() + 1));
        announcementView.setVisibility(View.VISIBLE);
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> announcementView.setVisibility(View.GONE), ANNOUNCEMENT_MILLIS);
    }
}
