/*
 * Shows the sign-up web page. Login checking is disabled before the base creation runs. Once the
 * game service connects, the sign-up URL from the server settings is loaded into the base web
 * view, under the sign-up title string.
 */
package com.melsaro.mobilepoker.ui.login;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.WebViewActivity;

/**
 * Class handling the registration web page.
 */
public class SignUpWebActivity extends WebViewActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        disableLoginCheck();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getPokerTitle() {
        return getResources().getString(R.string.sign_up);
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        loadWebView(pokerData.getSettings().getWebSignUpUrl());
    }
}
