/*
 * Builds the table-info label from the table summaries and currency data, shows a jackpot label
 * while a prize exists, and shows a next-game notice that a main-thread Handler hides after three
 * seconds. init must run first, because every other method uses the three labels it finds. The
 * flag set by updateVisibility is remembered, so a later updateData won't show a label that was
 * hidden. resetState cancels a pending hide and clears all three labels.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;
import com.melsaro.mobilepoker.util.PokerUtil;

/**
 * The table-info label (name, stakes, ante, limit and game), the jackpot prize and the short
 * "next game" notice of mixed tables.
 */
public class TableInfoController {

    private static final long ANNOUNCEMENT_MILLIS = 3000L;

    private TextView tableInfoView;
    private TextView jackpotView;
    private TextView announcementView;
    /**
     * The handler is bound to the main looper so the delayed hide runs on the UI thread. The
     * announcement hide is the only thing posted to it, so removeCallbacksAndMessages(null)
     * cancels exactly that.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The flag starts true and is read by every updateData call.
     */
    private boolean visible = true;

    public void init(StockActivity stockActivity) {
        tableInfoView = stockActivity.findViewById(R.id.table2_table_info);
        jackpotView = stockActivity.findViewById(R.id.table2_jackpot);
        announcementView = stockActivity.findViewById(R.id.table2_variant_announcement);
    }

    public void resetState() {
        // A pending announcement hide is dropped here so it can't fire after the reset.
        handler.removeCallbacksAndMessages(null);
        tableInfoView.setText(null);
        jackpotView.setVisibility(View.GONE);
        announcementView.setVisibility(View.GONE);
    }

    public void updateData(TableData tableData) {
        TableSummariesData<?> summaries = tableData.getTableSummariesData();
        CurrencyData currencyData = tableData.getCurrencyData();
        // Without summaries the label keeps whatever text it had before.
        if (summaries == null) {
            return;
        }
        Context context = tableInfoView.getContext();
        StringBuilder info = new StringBuilder();
        // The name goes on a line of its own above the stakes, ante, limit and game line.
        if (summaries.getName() != null) {
            info.append(summaries.getName()).append('\n');
        }
        // Stakes and ante need the currency to be formatted. Without currency data only the limit
        // and game names are shown.
        if (currencyData != null) {
            info.append(currencyData.getStakeTitle(summaries.getBlind()));
            // The ante is added only when it is positive, so a table with an ante of 0 shows none.
            if (summaries.getAnte() > 0) {
                info.append(' ').append(context.getString(R.string.table2_ante,
                        currencyData.getUserFriendlyValueWitRespectToTournament(summaries.getAnte())));
            }
            // This trailing space separates the money part from the limit name that follows.
            info.append(' ');
        }
        info.append(getLimitName(context, summaries.getLimit())).append(' ')
                .append(getVariantName(context, tableData.getVariant()));
        tableInfoView.setText(info.toString());
        // The remembered flag is applied here so that a refresh doesn't undo
        // updateVisibility(false).
        tableInfoView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void updateVisibility(boolean visible) {
        this.visible = visible;
        tableInfoView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void announceChangingVariant(TableData tableData) {
        Context context = announcementView.getContext();
        announcementView.setText(context.getString(R.string.table2_next_game, getVariantName(context, tableData.getVariant())));
        announcementView.setVisibility(View.VISIBLE);
        // A new notice replaces an earlier one and restarts the 3000 ms timer, so the label stays
        // up for 3 s after the latest call.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> announcementView.setVisibility(View.GONE), ANNOUNCEMENT_MILLIS);
    }

    /**
     * Shown only while the table has a jackpot prize.
     */
    public void updateJackPot(TableData tableData) {
        long prize = tableData.getTableInformation().getJackPotPrize();
        // A prize of 0 or less hides the label, and so does missing currency data.
        if (prize > 0 && tableData.getCurrencyData() != null) {
            jackpotView.setText(jackpotView.getContext().getString(R.string.table2_jackpot,
                    tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(prize)));
            jackpotView.setVisibility(View.VISIBLE);
        } else {
            jackpotView.setVisibility(View.GONE);
        }
    }

    private static String getLimitName(Context context, int limit) {
        // No-limit is checked before pot-limit, and any limit that is neither gets the fixed-limit
        // label.
        if (PokerUtil.isLimitNoLimit(limit)) {
            return context.getString(R.string.table2_limit_no_limit);
        } else if (PokerUtil.isLimitPot(limit)) {
            return context.getString(R.string.table2_limit_pot_limit);
        }
        return context.getString(R.string.table2_limit_fixed);
    }

    private static String getVariantName(Context context, int variant) {
        if (PokerUtil.isHoldem(variant)) {
            return context.getString(R.string.table2_variant_holdem);
        } else if (PokerUtil.isOmahaOrOmaha5(variant)) {
            return context.getString(R.string.table2_variant_omaha);
        }
        // A variant that is neither hold'em nor an Omaha type gets the generic label, with the raw
        // variant number put into its format.
        return context.getString(R.string.table2_variant_other, variant);
    }
}
