package com.melsaro.mobilepoker.ui.casino;

import android.net.Uri;
import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CasinoInfoData;
import com.melsaro.mobilepoker.communication.server.messages.requests.CasinoTokenRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CasinoData;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.util.List;

/**
 * The lobby's casino entry, shown only while the server lists a casino. A tap asks for a token;
 * with the token the casino's page opens.
 */
public class CasinoViewController {

    private List<CasinoInfoData> casinos;

    public void init(StockActivity activity, List<CasinoInfoData> casinos) {
        this.casinos = casinos;
        View casinoEntry = activity.findViewById(R.id.lobby_casino);
        casinoEntry.setVisibility(casinos == null || casinos.isEmpty() ? View.GONE : View.VISIBLE);
        casinoEntry.setOnClickListener(v -> activity.sendMessage(CasinoTokenRequest.create(casinos.get(0).getId())));
    }

    /**
     * Opens the casino the token was given for, with the token as the "token" parameter. A token
     * for a casino not listed is dropped.
     */
    public void openCasino(StockActivity activity, CasinoData casinoData) {
        if (casinos == null) {
            return;
        }
        for (CasinoInfoData casino : casinos) {
            if (casino.getId() == casinoData.getValue()) {
                AndroidUtil.openUrl(activity, Uri.parse(casino.getUrl()).buildUpon()
                        .appendQueryParameter("token", casinoData.getText()).build().toString());
                return;
            }
        }
    }

    public static class Null extends CasinoViewController {
        @Override
        public void init(StockActivity activity, List<CasinoInfoData> casinos) {
        }

        @Override
        public void openCasino(StockActivity activity, CasinoData casinoData) {
        }
    }
}
