package com.melsaro.mobilepoker.ui.table.controllers;

import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.requests.StraddleRequest;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.data.TableData;

/**
 * The straddle on/off icon of straddle tables, shown to a seated player. Its state follows the
 * player's private data. A tap asks the server to turn the straddle the other way.
 */
public class StraddleViewController {

    private View straddleIcon;
    private TableData tableData;

    /**
     * No-op variant used before the controllers are created.
     */
    public static class Null extends StraddleViewController {

        @Override
        public void init(StockActivity stockActivity) {
        }

        @Override
        public void updateIconVisibility(boolean visible) {
        }

        @Override
        public void updateIconState(StockActivity stockActivity, TableData tableData) {
        }
    }

    public void init(StockActivity stockActivity) {
        straddleIcon = stockActivity.findViewById(R.id.table2_straddle);
        straddleIcon.setVisibility(View.GONE);
        straddleIcon.setOnClickListener(v -> {
            if (tableData != null) {
                stockActivity.sendMessage(StraddleRequest.create(tableData.getTableInformation().getId(), !tableData.isStraddleOn()));
            }
        });
    }

    public void updateIconVisibility(boolean visible) {
        straddleIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void updateIconState(StockActivity stockActivity, TableData tableData) {
        this.tableData = tableData;
        straddleIcon.setActivated(tableData.isStraddleOn());
        straddleIcon.setAlpha(tableData.isStraddleOn() ? 1f : 0.4f);
    }
}
