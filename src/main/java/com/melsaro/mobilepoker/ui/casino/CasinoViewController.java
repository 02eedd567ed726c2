package com.melsaro.mobilepoker.ui.casino;

import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CasinoInfoData;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

import java.util.List;

/**
 * The lobby's casino entry, shown only while the server lists a casino.
 */
public class CasinoViewController {

    public void init(StockActivity activity, List<CasinoInfoData> casinos) {
        View casinoEntry = activity.findViewById(R.id.lobby_casino);
        casinoEntry.setVisibility(casinos == null || casinos.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public static class Null extends CasinoViewController {
        @Override
        public void init(StockActivity activity, List<CasinoInfoData> casinos) {
        }
    }
}
