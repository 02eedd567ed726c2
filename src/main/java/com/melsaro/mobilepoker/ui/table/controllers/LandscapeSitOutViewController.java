package com.melsaro.mobilepoker.ui.table.controllers;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

/**
 * Sit-out buttons of the table. Both table layouts have them under the same ids, so the activity
 * uses this controller in both orientations.
 */
public class LandscapeSitOutViewController extends SitOutViewController {

    @Override
    public void init(StockActivity stockActivity) {
        super.init(stockActivity);
        tableSeatOut = stockActivity.findViewById(R.id.table_seat_out);
        tableSeatOutIAmBack = stockActivity.findViewById(R.id.table_seat_out_i_am_back);
        tableSeatOut.setText(stockActivity.getString(R.string.sit_out));
        tableSeatOutIAmBack.setText(stockActivity.getString(R.string.i_am_back_single_row));
        tableSeatOut.setOnClickListener(clickListener);
        tableSeatOutIAmBack.setOnClickListener(clickListener);
    }
}
