package com.melsaro.mobilepoker.ui.jackpot;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.JackpotWinnerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.JackpotWonData;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

import java.util.Collections;
import java.util.List;

/**
 * Table overlay that announces a jackpot win, with each winner's nick and amount. A live win fades in and hides itself after a while;
 * a win restored from the table data is shown at once.
 */
public class JackpotViewController {

    private static final long LIVE_SHOW_MILLIS = 5000;

    private PokerTextView jackpotView;

    /**
     * Adds the overlay, hidden, on top of the activity's content.
     */
    public void init(StockActivity stockActivity) {
        jackpotView = new PokerTextView(stockActivity, null);
        jackpotView.setGravity(Gravity.CENTER);
        jackpotView.setBackgroundColor(ContextCompat.getColor(stockActivity, R.color.jackpot_background));
        jackpotView.setVisibility(View.GONE);
        ViewGroup content = stockActivity.findViewById(android.R.id.content);
        content.addView(jackpotView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void resetState() {
        if (jackpotView != null) {
            jackpotView.animate().cancel();
            jackpotView.removeCallbacks(hideRunnable);
            jackpotView.setVisibility(View.GONE);
        }
    }

    /**
     * @param live true for a win that just happened, false when it is restored from the table data
     */
    public void onJackpotWon(JackpotWonData data, CurrencyData currency, int id, boolean live) {
        if (jackpotView == null || data == null) {
            return;
        }
        List<JackpotWinnerData> winners = data.getJackpotWinners() == null
                ? Collections.emptyList() : data.getJackpotWinners();
        StringBuilder text = new StringBuilder(jackpotView.getContext().getString(R.string.jackpot_won_with_winners, winners.size()));
        for (JackpotWinnerData winner : winners) {
            String amount = currency != null ? currency.getUserFriendlyValue(winner.getAmount(), true)
                    : String.valueOf(winner.getAmount());
            text.append('\n').append(jackpotView.getContext().getString(R.string.jackpot_winner, winner.getNick(), amount));
        }
        jackpotView.setText(text);
        jackpotView.setVisibility(View.VISIBLE);
        if (live) {
            jackpotView.setAlpha(0f);
            jackpotView.animate().alpha(1f).setDuration(500);
            jackpotView.removeCallbacks(hideRunnable);
            jackpotView.postDelayed(hideRunnable, LIVE_SHOW_MILLIS);
        } else {
            jackpotView.setAlpha(1f);
        }
    }

    private final Runnable hideRunnable = this::resetState;
}
