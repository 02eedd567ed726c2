/*
 * Fills a list of rakeback levels and a status line once the game service connects;
 * onDialogViewCreated only looks up the views. The member's level comes from the level status for
 * the default currency. It falls back to 0 when there is no currency or no status for it.
 */
package com.melsaro.mobilepoker.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerLevelStatusData;
import com.melsaro.mobilepoker.communication.server.messages.enums.RakebackLevel;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;

/**
 * The rakeback ladder, with the member's level, reward and progress for the default currency.
 */
public class RakebackLevelDialog extends StockAlertDialogFragment {

    private LinearLayout levelsContainer;
    private TextView statusView;

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle arguments) {
        levelsContainer = view.findViewById(R.id.rakeback_levels);
        statusView = view.findViewById(R.id.rakeback_status);
        view.findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        return builder.create();
    }

    @Override
    protected void onGameServiceConnected(@NonNull PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        CurrencyData currency = pokerData.getDefaultCurrency();
        PlayerLevelStatusData status = currency != null
                ? pokerData.getPlayerLevelStatusForCurrency(currency.getId()) : null;
        int myLevel = status != null ? status.getLevel() : 0;

        // Cleared first so that a repeated connection does not add every row twice.
        levelsContainer.removeAllViews();
        for (RakebackLevel level : RakebackLevel.values()) {
            TextView row = new TextView(requireContext());
            String name = level.getStringValue(requireContext());
            // Each level is compared with the single level looked up from myLevel, so at most one
            // row gets the "mine" text with its name filled in.
            row.setText(level == RakebackLevel.getByValue(myLevel)
                    ? getString(R.string.rakeback_level_mine, name) : name);
            row.setTextColor(level.getColor(requireContext()));
            levelsContainer.addView(row);
        }
        if (status != null) {
            // The three values fill the status string in order: the current reward percentage, the
            // progress, and the next level's reward percentage.
            statusView.setText(getString(R.string.rakeback_status, status.getRewardPercentage(),
                    status.getProgress(), status.getRewardPercentageNextLevel()));
        } else {
            // With no status, the ladder is still listed and a fixed text stands in for the
            // figures.
            statusView.setText(R.string.rakeback_no_status);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.rakeback_level_dialog_layout;
    }
}
