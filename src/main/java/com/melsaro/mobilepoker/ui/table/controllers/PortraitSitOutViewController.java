package com.melsaro.mobilepoker.ui.table.controllers;

import androidx.appcompat.widget.AppCompatTextView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

/**
 * Runs after super.init. Both buttons share the inherited clickListener, and the labels and
 * backgrounds are fixed here for the portrait layout.
 */
public class PortraitSitOutViewController extends SitOutViewController {

    @Override
    public void init(StockActivity stockActivity) {
        super.init(stockActivity);
        this.tableSeatOut = stockActivity.findViewById(R.id.table_seat_out);
        tableSeatOut.setBackgroundDrawable(stockActivity.getResources().getDrawable(R.drawable.leave_table_sitout));

        this.tableSeatOutIAmBack = stockActivity.findViewById(R.id.table_seat_out_i_am_back);
        tableSeatOutIAmBack.setBackgroundDrawable(stockActivity.getResources().getDrawable(R.drawable.im_back_frame_1));
        tableSeatOutIAmBack.setText(stockActivity.getString(R.string.i_am_back_single_row));

        tableSeatOut.setText(stockActivity.getString(R.string.sit_out));

        tableSeatOut.setOnClickListener(clickListener);
        tableSeatOutIAmBack.setOnClickListener(clickListener);
    }
}
