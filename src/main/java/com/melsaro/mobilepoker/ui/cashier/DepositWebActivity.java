package com.melsaro.mobilepoker.ui.cashier;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.WebViewActivity;

/**
 * The payment page of a deposit's gateway, whose address the cashier passes as PAYMENT_URL.
 */
public class DepositWebActivity extends WebViewActivity {

    public static final String PAYMENT_URL = "payment_url";

    @Override
    protected String getPokerTitle() {
        return getResources().getString(R.string.cashier_deposit);
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        loadWebView(getIntent().getStringExtra(PAYMENT_URL));
    }
}
